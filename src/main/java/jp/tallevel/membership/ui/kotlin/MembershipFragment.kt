/*
 * Hosts the membership screen as a column of item views, each made from a class listed in the
 * membership service locator, and ties them to a MembershipPresenter. Lifecycle calls go to the
 * presenter, which drives setup, clearing and refresh through the View methods. Account-status and
 * point-merge events from the event bus start a full refresh. The fragment also controls window
 * brightness for showing codes, opens the dedicated barcode screen and starts login.
 */
package jp.tallevel.membership.ui.kotlin

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.app.event.AccountStatusChangeEvent
import jp.tallevel.app.event.PointMergeEvent
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.MembershipBinding
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.toolkit.sp.SharedPreferencesManager
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.toolkit.widget.AlertDialogFragment
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.membership.ui.DedicatedBarcodeActivity
import jp.tallevel.membership.ui.kotlin.customviews.MembershipViewInterface

class MembershipFragment : FragmentBase<MembershipContract.View, MembershipContract.Presenter, MembershipBinding>(),
        MembershipContract.View,
        MembershipViewInterface.ContainerListener {
    override val viewResourceId: Int = R.layout.membership
    /**
     * Kept in the same order as the views added to the container; setupViews and clearAll act on
     * every entry.
     */
    private val contentList = mutableListOf<MembershipViewInterface.ItemListener>()
    /**
     * Holds the event-bus subscriptions from construction until onDestroy clears them.
     */
    private val disposable = CompositeDisposable()

    companion object {
        private const val REQUEST_CODE_INTENT_FOR_LOGIN = 2638
    }

    init {
        setScreen(ScreenView(ResourceUtils.getString(R.string.ea_membership_index)))
        // Subscribes in the constructor, so events can arrive before any view exists.
        subscribeEvents()
    }

    override fun createPresenter(): MembershipContract.Presenter {
        return MembershipPresenter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Items are built only while the container is empty, so a view created again with existing
        // children does not add a second copy of every section.
        if (binding.membershipContainer.childCount == 0) {
            contentList.clear()
            MGReBaseApplication.instance
                    .membershipServiceLocator.membershipLayouts.forEach { item ->
                        (item.newInstance() as MembershipViewInterface.ItemListener).factory(requireActivity(), this, binding.membershipContainer).apply {
                            contentList.add(this)
                            binding.membershipContainer.addView(this.getView())
                        }
                    }

        }
        // Called after the items exist, so the presenter's setupViews call reaches all of them.
        presenter.onViewCreated()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        // The presenter stops before the base class stops, the reverse of onStart.
        presenter.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        disposable.clear()
        super.onDestroy()
    }

    override fun setupViews() {
        // When isViewRestored() is true, neither the refresh listener nor any item setup runs.
        if (isViewRestored()) return

        binding.swipeRefreshLayout.setOnRefreshListener {
            presenter.onRefresh()
        }
        contentList.forEach {
            it.setupViews()
        }
    }

    override fun clearAll() {
        contentList.forEach {
            it.clear()
        }
    }

    override fun toggleScreenBrightness() {
        activity?.let {
            val params = it.window.attributes
            // Toggles between full brightness, 1.0f, and -1f, which hands brightness back to the
            // system setting. The attributes must be assigned back to the window for the change to
            // take effect.
            if (params.screenBrightness == 1.0f) {
                params.screenBrightness = -1f
                it.window.attributes = params
            } else {
                params.screenBrightness = 1.0f
                it.window.attributes = params
            }
        }
    }

    override fun showDedicateBarcode() {

        // Does nothing when no members card is stored.
        SharedPreferencesManager.instance.membersCard?.let {
            startActivity(DedicatedBarcodeActivity.createIntent(it))
            // The new screen fades in with no exit animation for this one.
            activity?.overridePendingTransition(R.anim.frag_fade_in, 0)
        }
    }

    override fun resetScreenBrightness() {
        activity?.let {
            val params = it.window.attributes
            params.screenBrightness = -1f
            it.window.attributes = params
        }
    }

    override fun hideRefreshing() {
        // The presenter may call back after the fragment is detached; binding access is skipped
        // then.
        if (!isAdded) return
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun showLoginAlert(message: String) {
        if (!isAdded) return
        // The title is empty. Only the positive button leads anywhere, to login; cancel just
        // dismisses.
        val dialog = AlertDialogFragment.newInstance("", message,
                ResourceUtils.getString(R.string.login_request_alert_positive_button_label),
                ResourceUtils.getString(R.string.dialog_cancel),
                object: AlertDialogFragment.DialogListener {
                    override fun onPositiveButtonClick() {
                        showLogin()
                    }

                    override fun onNegativeButtonClick() {}
                })
        dialog.showDialog(parentFragmentManager, null)
    }

    override fun showLogin() {
        if (!isAdded) return
        // A boolean resource chooses web login or the account connection screen; both start with
        // the same request code.
        if (ResourceUtils.getBoolean(R.bool.walk_through_login_is_web)) {
            moveToWebLoginPage()
        } else {
            moveToLoginPage()
        }
    }

    override fun getContentList(): List<MembershipViewInterface.ItemListener> = this.contentList

    override fun getFragment(): Fragment = this

    override fun callOpenWebSite(uri: Uri) = openWebSite(uri)
    override fun callOpenUrlScheme(uri: Uri) = openUrlScheme(uri)

    private fun moveToWebLoginPage() {
        startActivityForResult(MGReBaseApplication.instance.activityLocator.webLoginIntent, REQUEST_CODE_INTENT_FOR_LOGIN)
    }

    private fun moveToLoginPage() {
        startActivityForResult(MGReBaseApplication.instance.activityLocator.accountConnectionIntent, REQUEST_CODE_INTENT_FOR_LOGIN)
    }

    /**
     * Both event types lead to refreshAll on the main thread, which is needed because refreshAll
     * touches the presenter and views.
     */
    private fun subscribeEvents() {
        RxEventBus.toFlowable(AccountStatusChangeEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    refreshAll()
                }.let {
                    disposable.add(it)
                }

        RxEventBus.toFlowable(PointMergeEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    refreshAll()
                }.let {
                    disposable.add(it)
                }
    }
    /**
     * The presenter is refreshed first, then onRefresh runs on it.
     */
    private fun refreshAll() {
        refreshPresenter()
        presenter.onRefresh()
    }
}

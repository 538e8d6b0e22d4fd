/*
 * Implements the re-login form. Taps hide the keyboard and pass the typed id and password, or a
 * reminder request, to ReLoginPresenter. The presenter calls back into this view to show progress,
 * send analytics events and, on success, show a non-cancelable confirmation dialog. Confirming
 * that dialog restarts the main activity in a fresh task and finishes the host activity. Presenter
 * work starts in onViewCreated, after super has run.
 */
package jp.tallevel.app.account.relogin

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import jp.co.brimetec.engagementanalytics.Event
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.app.MyApplication
import jp.tallevel.app.R
import jp.tallevel.app.databinding.FragmentReloginBinding
import jp.tallevel.app.ui.MainActivity
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.toolkit.widget.AlertDialogFragment
import jp.tallevel.core.ui.kotlin.CommonViewFeatureInterface
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.util.setOnDebounceClickListener
import jp.tallevel.webview.ui.MGReWebViewActivity

class ReLoginFragment: FragmentBase<ReLoginContract.View, ReLoginContract.Presenter, FragmentReloginBinding>(), ReLoginContract.View {
    override val viewResourceId = R.layout.fragment_relogin
    /**
     * Read once when the fragment is constructed, so it records whether the account was authorized
     * before this re-login attempt rather than after; closeReLoginView relies on that earlier
     * state.
     */
    private val isAuthenticated = AccountManager.isAuthorized()

    init {
        setScreen(ScreenView(
                ResourceUtils.getString(R.string.ea_membership_account_connection),
                ResourceUtils.getString(R.string.ea_membership_re_login_label)
        ))
    }
    override fun createPresenter(): ReLoginContract.Presenter = ReLoginPresenter(this)

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    override fun setupViews() {
        // Reads the fields exactly as typed, with no trimming or empty check here, and hides the
        // keyboard before the request starts.
        binding.registerButton.setOnDebounceClickListener {
            hideKeyboard(binding.mainLayout)
            presenter.register(binding.idEditText.text.toString(), binding.passwordEditText.text.toString())
        }
        binding.passwordRemainder.setOnDebounceClickListener { hideKeyboard(binding.mainLayout); presenter.passwordRemainder() }
        // Touching the background dismisses the keyboard; hideKeyboard's result is returned as
        // whether the touch was consumed.
        binding.mainLayout.setOnTouchListener { view, _ -> hideKeyboard(view) }
    }

    override fun accountConnectionSuccess() {
        // Success may be reported after the fragment is detached, when parentFragmentManager is
        // unavailable; in that case no dialog is shown and no navigation happens.
        if(!isAdded) return
        val alertDialog = AlertDialogFragment.newInstance("ログインしました", object: AlertDialogFragment.DialogListener {
            override fun onPositiveButtonClick() {
                closeReLoginView()
            }

            override fun onNegativeButtonClick() { }
        })
        // Non-cancelable so back or outside taps cannot bypass the positive button, the only path
        // to closeReLoginView.
        alertDialog.isCancelable = false
        alertDialog.showDialog(parentFragmentManager, alertDialog.tag)
    }

    override fun moveToAccountConnectionPasswordRemainder() {
        val url = Uri.parse(ResourceUtils.getString(R.string.account_connection_password_reminder_url))
        startActivity(MGReWebViewActivity.createIntent(url))
    }

    override fun showProgress(loading: Boolean) {
        // Prefers the host activity's overlay when attached to one implementing
        // CommonViewFeatureInterface, as ReLoginActivity does; otherwise it toggles the progress
        // views inside this layout.
        if(isAdded) {
            (activity as? CommonViewFeatureInterface)?.let {
                it.showProgress(loading)
                return
            }
        }
        // use inside Layout
        binding.progress.visibility = if(loading) View.VISIBLE else View.GONE
        binding.progressBase.visibility = if(loading) View.VISIBLE else View.GONE
    }

    override fun closeReLoginView() {
        MyApplication.instance.activityLocator.getMainActivityIntent().let {
            // NEW_TASK with CLEAR_TASK discards the existing back stack, so the main activity
            // becomes the task root.
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // Applied only for users who were not authorized when this fragment was created.
            if(!isAuthenticated) MainActivity.setShowLocationDialogFirst(it)
            startActivity(it)
        }
        activity?.finish()
    }

    override fun sendLoginButtonTapEvent() {
        val category = ResourceUtils.getString(R.string.ea_event_category_login)
        val action = ResourceUtils.getString(R.string.ea_event_action_tap_login)
        val event = Event(category, action)
        sendEvent(event)
    }

    override fun sendLoginSucceededEvent(isNewUser: Boolean) {
        val category = ResourceUtils.getString(R.string.ea_event_category_login)
        val action = ResourceUtils.getString(R.string.ea_event_action_login_succeed)
        val event = Event(category, action)
        sendEvent(event)
    }

    override fun sendLoginFailedEvent() {
        val category = ResourceUtils.getString(R.string.ea_event_category_login)
        val action = ResourceUtils.getString(R.string.ea_event_action_login_failed)
        val event = Event(category, action)
        sendEvent(event)
    }
}

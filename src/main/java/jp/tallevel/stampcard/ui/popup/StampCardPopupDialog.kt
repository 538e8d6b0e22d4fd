/*
 * Shows a stamp-card popup as a dialog built from a StampCardPopup, and forwards taps on detail,
 * close, the store-favorite button and links in text to a presenter made in createPresenter. The
 * presenter answers through the View contract. moveToDetail, close and onTapOkToClose dismiss the
 * dialog and then notify every StampCardPopupParentInterface fragment in the parent fragment
 * manager. updateStoreFavoriteState rebinds a copied popup, sends an analytics event and posts the
 * favorite store codes on the RxEventBus. setScreen picks the analytics screen view from the popup
 * type, and the error callbacks show snackbars or non-cancelable alerts only while the dialog is
 * attached.
 */
package jp.tallevel.stampcard.ui.popup

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import jp.co.brimetec.engagementanalytics.Event
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.co.brimetec.engagementanalytics.model.CustomFields
import jp.tallevel.app.event.RxFavoriteStoresChangeEvent
import jp.tallevel.app.ui.dialog.PopupDialog
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.RetryAction
import jp.tallevel.core.databinding.StampcardPopupDialogBinding
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.net.MGReWebHandler
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.toolkit.widget.AlertDialogFragment
import jp.tallevel.core.ui.ContentBindingAdapter
import jp.tallevel.core.ui.snackbar.SnackbarManager
import jp.tallevel.datamodel.StoreFavorite
import jp.tallevel.datamodel.extensions.isHttp
import jp.tallevel.datamodel.stampcard.StampCardPopup
import jp.tallevel.core.manager.AccountManager

class StampCardPopupDialog :
    PopupDialog<StampCardPopupDialogContract.View, StampCardPopupDialogContract.Presenter, StampcardPopupDialogBinding, StampCardPopup>(),
    StampCardGoalPopupInterface, StampCardPopupDialogContract.View {

    override val viewResourceId = R.layout.stampcard_popup_dialog

    override val popup: StampCardPopup
        get() = data

    /**
     * setScreen reads its strings through this property, while updateStoreFavoriteState and
     * showSnackbar call ResourceUtils directly.
     */
    var resourceUtils = ResourceUtils

    override fun setScreen() {
        // Only STAMP_GRANTED, INTERMEDIATE_GOAL_ACHIEVED and STAMP_COMPLETED yield a page name;
        // any other type returns early, so this method leaves screenView unassigned.
        val eaPage = when (popup.type) {
            StampCardPopup.Type.STAMP_GRANTED -> {
                // スタンプ付与ポップアップ表示時
                resourceUtils.getString(R.string.ea_stampcard_get_stamp)
            }
            StampCardPopup.Type.INTERMEDIATE_GOAL_ACHIEVED,
            StampCardPopup.Type.STAMP_COMPLETED -> {
                // マイルストーン達成ポップアップ表示時
                // スタンプコンプリートポップアップ表示時
                resourceUtils.getString(R.string.ea_stampcard_goal)
            }
            else -> {
                return
            }
        }
        // For an intermediate goal with number 5 this gives "5", or null if the goal or its number
        // is missing; a completed card always reports the fixed "99", and a granted stamp gives
        // null.
        val eaValue = when (popup.type) {
            StampCardPopup.Type.INTERMEDIATE_GOAL_ACHIEVED -> {
                popup.intermediateGoal?.number?.toString()    // マイルストーン値
            }
            StampCardPopup.Type.STAMP_COMPLETED -> {
                "99"    // スタンプコンプリート
            }
            else -> {
                null
            }
        }
        // The custom field is built only when the insight carries a store id; otherwise null is
        // passed to the screen view.
        val eaStoreCustom = popup.insight?.storeId?.let {
            CustomFields(
                listOf(
                    CustomFields.KeyValue(
                        resourceUtils.getString(R.string.ea_stampcard_custom_field_key_store), it
                    )
                )
            )
        }
        screenView = ScreenView(eaPage, eaValue, popup.insight?.stampCardId, eaStoreCustom)
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onDestroy() {
        // The presenter is torn down before the dialog's own destruction runs.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun setupViews() {
        // On a restored view, none of the listeners below are set here.
        if (isViewRestored) {
            return
        }

        binding.detailBtn.setOnClickListener {
            presenter.onClickDetail()
        }

        binding.storeFavoriteButton.setOnClickListener {
            // The tap is ignored unless both the store id and the favorited flag are present.
            popup.store?.id?.let { storeId ->
                (binding.popup ?: popup).storeFavoriteButton?.favorited?.let { favorited ->
                    presenter.onClickStoreFavorite(storeId, favorited)
                }
            }
        }

        binding.closeBtn.setOnClickListener {
            presenter.onClickClose()
        }

        binding.listener = object : ContentBindingAdapter.RegexLinkTextListener {
            override fun onClickUrl(url: String) {
                // A link tap with no context attached is dropped silently.
                val context = context ?: return
                try {
                    val dest = Uri.parse(url)
                    // http links go to the web handler and every other scheme is opened as an app
                    // URL; parse or open failures are logged as warnings instead of propagating.
                    if (dest.isHttp) {
                        MGReWebHandler.openWebSite(context, dest)
                    } else {
                        openUrlScheme(dest)
                    }
                } catch (e: Exception) {
                    MGReLogger.w(e)
                }
            }
        }
    }

    override fun moveToDetail() {
        dismiss()

        // map is used only for its side effect: each parent fragment implementing the interface is
        // told of the link tap after this dialog is dismissed.
        parentFragmentManager.fragments.map { fragment ->
            (fragment as? StampCardPopupParentInterface)?.onTapPopupLink()
        }
    }

    override fun close() {
        dismiss()

        // Same dismiss-then-notify order as moveToDetail, but reporting a close.
        parentFragmentManager.fragments.map { fragment ->
            (fragment as? StampCardPopupParentInterface)?.onTapPopupClose()
        }
    }

    override fun showConfirmDialog() {
        // Showing on a destroyed manager or from a detached dialog is skipped with a warning.
        if (parentFragmentManager.isDestroyed || !isAdded) {
            MGReLogger.w("parentFragment not available")
            return
        }
        StampCardPopupConfirmCloseDialog.create().apply {
            // Non-cancelable, so it can only be left through its own buttons.
            isCancelable = false
        }.show(parentFragmentManager)
    }

    override fun updateStoreFavoriteState(storeFavorite: StoreFavorite) {
        val fav = storeFavorite.changeStore
        // The popup is copied with the new favorited flag, so the button changes state while data
        // stays as it was. The next tap reads the flag from the bound popup.
        binding.popup = popup.copy(storeFavoriteButton = popup.storeFavoriteButton?.copy(favorited = fav.favorited))
        // analytics event
        val favOnOff = if (fav.favorited) R.string.ea_event_store_fav_store_on else R.string.ea_event_store_fav_store_off
        val event = Event(
            ResourceUtils.getString(R.string.ea_event_store_fav_store),
            ResourceUtils.getString(favOnOff),
            fav.name,
            fav.storeCode
        )
        sendEvent(event)
        // Subscribers receive the full list of favorite store codes, not just the store that
        // changed.
        val favoriteStoreCodes = storeFavorite.favoriteStores.map { it.storeCode }
        RxEventBus.post(RxFavoriteStoresChangeEvent(favoriteStoreCodes))
    }

    /**
     * Both PopupDialog and the View contract declare getContext, so the override picks
     * PopupDialog's implementation explicitly.
     */
    override fun getContext() = super<PopupDialog>.getContext()

    override fun bind() {
        // Binds the original popup; updateStoreFavoriteState later replaces the bound value with a
        // copy.
        binding.popup = popup
    }

    override fun createPresenter(): StampCardPopupDialogContract.Presenter {
        return StampCardPopupDialogPresenter(this)
    }

    /**
     * Has the same effect as close: dismiss, then report a close to the parent fragments.
     */
    override fun onTapOkToClose() {
        dismiss()

        parentFragmentManager.fragments.map { fragment ->
            (fragment as? StampCardPopupParentInterface)?.onTapPopupClose()
        }
    }

    override fun showSnackbar(message: String, retry: RetryAction?) {
        if (!isAdded) {
            return
        }
        // Without a retry action only the message is shown; otherwise a Retry action calls
        // retry.retry().
        if (retry == null) {
            SnackbarManager.getInstance().show(binding.dialogLayout, message)
        } else {
            SnackbarManager.getInstance().show(binding.dialogLayout, message,
                    SnackbarManager.Action(ResourceUtils.getString(R.string.retry)) {
                        retry.retry()
                    })
        }
    }

    override fun showAlert(message: String) {
        if (!isAdded) {
            MGReLogger.w("[showAlert] fragment is not attached: $message")
            return
        }
        val fragment = AlertDialogFragment.newInstance(message).apply {
            dialogListener = object : AlertDialogFragment.DialogListener {
                override fun onPositiveButtonClick() {
                    dismiss()
                }

                override fun onNegativeButtonClick() {
                }
            }

            // Non-cancelable, so the user must press a button to clear it.
            isCancelable = false
        }

        fragment.showDialog(childFragmentManager, fragment.tag)
    }

    override fun showMaintenanceAlert(message: String) {
        // Both buttons do nothing beyond closing the alert, and back cannot cancel it.
        if (!isAdded) return
        val fragment = AlertDialogFragment.newInstance(
            null, message, null, null,
            object : AlertDialogFragment.DialogListener {
                override fun onNegativeButtonClick() {}
                override fun onPositiveButtonClick() {}
            }).apply {
            isCancelable = false
        }
        fragment.showDialog(childFragmentManager, fragment.tag)
    }

    override fun showRestartApplicationAlert(message: String) {
        val activity = activity
        if (!isAdded || activity == null) {
            return
        }

        val fragment = AlertDialogFragment.newInstance(
            null, message, null, null,
            object : AlertDialogFragment.DialogListener {
                override fun onNegativeButtonClick() {
                }

                override fun onPositiveButtonClick() {
                    AccountManager.getInstance().onLogout()
                    val newIntent = MGReBaseApplication.getInstance().activityLocator.startingActivityIntent
                    // Assigning flags replaces any flags already on the intent with CLEAR_TOP
                    // alone.
                    newIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    // Logout runs first, then the current activity finishes and the starting
                    // activity is launched.
                    activity.finish()
                    activity.startActivity(newIntent)
                }
            }).apply {
            isCancelable = false
        }
        fragment.showDialog(childFragmentManager, fragment.tag)
    }

    override fun checkForceUpdate() {
        MGReBaseApplication.getInstance().checkForceUpdate()
    }

    override fun showReLogin() {
        val activity = activity
        if (!isAdded || activity == null) {
            return
        }

        val intent = MGReBaseApplication.getInstance().activityLocator.getReLoginIntent()
        // Without a re-login intent nothing is launched and only a warning is logged.
        if (intent == null) {
            MGReLogger.w("[warn] getReLoginIntent() returns null")
            return
        }

        activity.startActivity(intent)
    }

    companion object {
        /**
         * The popup travels in the arguments Bundle under the key "data", so it is kept when the
         * fragment is re-created.
         */
        fun create(popup: StampCardPopup): StampCardPopupDialog {
            return StampCardPopupDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("data", popup)
                }
            }
        }
    }
}

/*
 * Requests the popup for the signed-in account and routes it by action type to the matching
 * PopupReceiver method. The request runs on an io thread with results on the main thread. Nothing
 * is sent while loading, without authorization, or while a PopupDialog is already on screen.
 * onPopupNone runs when the server chooses no popup or sends the chosen kind without its content;
 * errors are only logged.
 */
package jp.tallevel.app.manager

import androidx.fragment.app.FragmentActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentSimpleObserver
import jp.tallevel.api.kotlin.ApiReceiver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.PopupApi
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.app.ui.dialog.PopupDialog
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.datamodel.Popup

/**
 * Fetches the start-up popup (news or information) once per start-up and hands it to the
 * receiver. DeviceRegisterManager waits while this is loading.
 */
object PopupManager : ApiReceiver {

    override var loading: Boolean = false

    fun fetchPopup(receiver: PopupReceiver, activity: FragmentActivity?) {
        // The popup API needs a token, and a popup already on screen is not covered by another.
        if (loading || !AccountManager.isAuthorized()) return
        // With a null activity this check is skipped and the request still goes out.
        if (activity != null && PopupDialog.isPresenting(activity.supportFragmentManager)) return

        ApiServiceFactory.createServiceFor(PopupApi::class.java).get()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : ApiResponseSingleContentSimpleObserver<Popup, ApiResponse<Popup>>(this) {
                    override fun onRequestSuccess(content: Popup) {
                        // shown is null for NONE or for missing content, otherwise the receiver's
                        // Boolean; for example, NEWS with news null gives null and so onPopupNone.
                        val shown = when (content.actionType) {
                            Popup.ActionType.NEWS -> content.news?.let { receiver.onPopup(it) }
                            Popup.ActionType.INFORMATION -> content.information?.let { receiver.onPopup(it) }
                            Popup.ActionType.NONE -> null
                        }
                        if (shown == null) {
                            receiver.onPopupNone()
                        } else if (!shown) {
                            MGReLogger.d("popup not shown: no activity")
                        }
                    }

                    override fun onRequestError(error: MGReError) {
                        // The receiver hears nothing on error.
                        MGReLogger.w("popup fetch failed: ${error.message}")
                    }
                })
    }
}

/*
 * Sends the logout request on an io thread and clears the local account on the main thread before
 * calling back, on success and on error alike. The callback methods run after
 * AccountManager.onLogout, so they already see the signed-out state.
 */
package jp.tallevel.app.manager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.tallevel.api.handler.kotlin.ApiResponseEmptyContentSimpleObserver
import jp.tallevel.api.kotlin.ApiReceiver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.app.api.repository.LogoutApi
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.manager.AccountManager

/**
 * Logs out on the server (POST v1/logout) and then drops the local account, also when the server
 * call fails, so the app never stays signed in after a logout.
 */
object LogoutApiManager : ApiReceiver {

    /**
     * onFail still follows a local logout; it only reports the server error.
     */
    interface Callback {
        fun onSuccess()
        fun onFail(errorMessage: String)
    }

    override var loading: Boolean = false

    fun logout(callback: Callback) {
        ApiServiceFactory.createServiceFor(LogoutApi::class.java).logout()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : ApiResponseEmptyContentSimpleObserver(this) {
                override fun onRequestSuccess() {
                    AccountManager.getInstance().onLogout()
                    callback.onSuccess()
                }

                override fun onRequestError(error: MGReError) {
                    AccountManager.getInstance().onLogout()
                    // A null error message is passed as an empty string.
                    callback.onFail(error.message ?: "")
                }
            })
    }
}

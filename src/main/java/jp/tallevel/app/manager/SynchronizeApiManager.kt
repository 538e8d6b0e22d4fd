/*
 * Starts a profile synchronization request for the signed-in user and reports the outcome to an
 * optional caller callback and to the shared SynchronizeHelper. If the auth and account checks
 * fail, the helper is told no sync is needed and no request is made. Otherwise the request runs on
 * the IO scheduler and its result comes back on the Android main thread.
 */
package jp.tallevel.app.manager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.tallevel.api.handler.kotlin.ApiResponseEmptyContentSimpleObserver
import jp.tallevel.api.kotlin.ApiReceiver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.app.api.repository.SynchronizeApi
import jp.tallevel.core.Auth
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.manager.synchronize.SynchronizeApiManagerInterface
import jp.tallevel.core.manager.synchronize.SynchronizeHelper

object SynchronizeApiManager : ApiReceiver, SynchronizeApiManagerInterface {

    interface Callback {
        fun onSuccess()
        fun onFail(error: MGReError)
    }

    /**
     * While true, synchronize returns at once, so no second request is started and neither
     * callback runs.
     */
    override var loading: Boolean = false
    /**
     * Set only for the lifetime of one request and cleared to null in onRequestComplete.
     */
    private var service: SynchronizeApi? = null

    /**
     * Interface entry point with no caller callback, so only the helper learns the result.
     */
    override fun synchronize() {
        synchronize(null)
    }

    fun synchronize(listener: Callback? = null) {
        if (loading) {
            return
        }

        // Returns before the service is created, so notRequired stands in for completed on this
        // path.
        if (!isAllowed()) {
            helper.notRequired()
            return
        }

        service = ApiServiceFactory.createServiceFor(SynchronizeApi::class.java)
        // Because observeOn targets the main thread, the listener and helper calls below run there
        // even though the request itself runs on the IO scheduler.
        service!!.synchronize()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : ApiResponseEmptyContentSimpleObserver(this) {
                    override fun onRequestComplete() {
                        service = null
                    }

                    // The caller's callback runs before the helper is marked completed; the same
                    // order holds on error.
                    override fun onRequestSuccess() {
                        listener?.onSuccess()

                        helper.completed()
                    }

                    override fun onRequestError(error: MGReError) {
                        listener?.onFail(error)

                        helper.completed(error)
                    }
                })
    }

    /**
     * True only if the auth type is guest-regular or provisional-regular and the account is also
     * regular; for example, a guest-regular user whose account is not regular gets false.
     */
    override fun isAllowed(): Boolean {
        return (Auth.isGuestRegularType() || Auth.isProvisionalRegularType()) && AccountManager.isRegular()
    }

    /**
     * Fetched from SynchronizeHelper.get() on every access rather than stored in a field.
     */
    private val helper: SynchronizeHelper
        get() = SynchronizeHelper.get()

}

/*
 * Checks whether the server demands an update and tells a ForceUpdateReceiver. The request runs on
 * an io thread and its answer arrives on the main thread. The observer is handed this object as
 * its ApiReceiver, which owns the loading flag read at the top of check. Only a response that
 * passes checkResponseResult reaches the receiver; errors are logged and the receiver hears
 * nothing.
 */
package jp.tallevel.app.manager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.tallevel.api.handler.kotlin.ApiResponseObserver
import jp.tallevel.api.kotlin.ApiReceiver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.ForceUpdateApi
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.datamodel.ForceUpdate

/**
 * Asks the server whether this app version must be updated. The server decides from the request
 * headers (x-app-version) and answers with ForceUpdate.forceUpdate.
 */
object ForceUpdateManager : ApiReceiver {

    /**
     * While true, check returns at once and the new receiver is never called.
     */
    override var loading: Boolean = false

    fun check(receiver: ForceUpdateReceiver) {
        // A check already running answers for this one too.
        if (loading) return

        ApiServiceFactory.createServiceFor(ForceUpdateApi::class.java).check()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : ApiResponseObserver<ForceUpdate, ApiResponse<ForceUpdate>>(this) {
                    override fun onSuccess(response: ApiResponse<ForceUpdate>) {
                        // A rejected result stops here, so neither receiver method runs.
                        if (!checkResponseResult(response.result)) {
                            return
                        }
                        onComplete()
                        val forceUpdate = response.content
                        // Null content counts as no forced update; only content with forceUpdate
                        // true calls onForceUpdate.
                        if (forceUpdate != null && forceUpdate.forceUpdate) {
                            receiver.onForceUpdate(forceUpdate)
                        } else {
                            receiver.onNoForceUpdate()
                        }
                    }

                    // A failed check must not block the app, so it is only logged.
                    override fun onRequestError(error: MGReError) {
                        // The receiver gets no call on error.
                        MGReLogger.w("force update check failed: ${error.message}")
                    }
                })
    }
}

/*
 * Forwards request errors to the ApiSingleReceiver's handleError together with the retry action
 * from onRetryAction. The default null passes no retry, so subclasses override it to offer one.
 */
package jp.tallevel.api.handler.kotlin

import jp.tallevel.api.kotlin.ApiSingleReceiver
import jp.tallevel.api.response.kotlin.ApiBaseResponse
import jp.tallevel.core.RetryAction
import jp.tallevel.core.data.DataModel
import jp.tallevel.core.error.MGReError

abstract class ApiResponseErrorReceivableObserver<D : DataModel, R : ApiBaseResponse<D>>
(
    override val apiReceiver: ApiSingleReceiver
) : ApiResponseObserver<D, R>(
    apiReceiver
) {

    override fun onRequestError(error: MGReError) {
        apiReceiver.handleError(error, onRetryAction())
    }

    open fun onRetryAction(): RetryAction? = null

}

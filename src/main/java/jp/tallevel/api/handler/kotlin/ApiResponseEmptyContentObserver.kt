/*
 * Handles responses that carry no payload: once the result check passes, it releases loading and
 * calls onRequestSuccess without looking at content, while errors go to the receiver through the
 * parent's handler.
 */
package jp.tallevel.api.handler.kotlin

import jp.tallevel.api.kotlin.ApiSingleReceiver
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.datamodel.Empty

abstract class ApiResponseEmptyContentObserver
(
    apiReceiver: ApiSingleReceiver
) : ApiResponseErrorReceivableObserver<Empty, ApiResponse<Empty>>(
    apiReceiver
) {

    override fun onSuccess(response: ApiResponse<Empty>) {
        if (!checkResponseResult(response.result)) {
            return
        }
        onComplete()
        onRequestSuccess()
    }

    abstract fun onRequestSuccess()

}

/*
 * Handles payload-free responses for a plain ApiReceiver. It does not use the error-receivable
 * parent, so errors reach only the onRequestError hook unless a subclass forwards them.
 */
package jp.tallevel.api.handler.kotlin

import jp.tallevel.api.kotlin.ApiReceiver
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.core.error.api.MGReAPIError
import jp.tallevel.core.error.api.MGReAPIErrorCase
import jp.tallevel.core.error.api.UNKNOWN
import jp.tallevel.datamodel.Empty

abstract class ApiResponseEmptyContentSimpleObserver
(
    apiReceiver: ApiReceiver
) : ApiResponseObserver<Empty, ApiResponse<Empty>>(
    apiReceiver
) {

    override fun onSuccess(response: ApiResponse<Empty>) {
        if (!checkResponseResult(response.result)) {
            return
        }
        val content = response.content
        // Even with Empty, a null content counts as a failure and is reported as an API UNKNOWN
        // error instead of a success.
        if (content != null) {
            onComplete()
            onRequestSuccess()
        } else {
            onError(MGReAPIError(MGReAPIErrorCase.UNKNOWN, "content is null"))
        }
    }

    abstract fun onRequestSuccess()

}

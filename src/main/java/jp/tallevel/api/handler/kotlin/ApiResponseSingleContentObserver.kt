/*
 * Validates single-payload responses for an ApiSingleReceiver. A result error or null content ends
 * in onError; otherwise loading is released and the payload is passed to onRequestSuccess.
 */
package jp.tallevel.api.handler.kotlin

import jp.tallevel.api.kotlin.ApiSingleReceiver
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.core.data.DataModel
import jp.tallevel.core.error.api.MGReAPIError
import jp.tallevel.core.error.api.MGReAPIErrorCase
import jp.tallevel.core.error.api.UNKNOWN

abstract class ApiResponseSingleContentObserver<D : DataModel, R : ApiResponse<D>>
(
    apiReceiver: ApiSingleReceiver
) : ApiResponseContentObserver<D, R>(
    apiReceiver
) {

    override fun onSuccess(response: R) {
        if (!checkResponseResult(response.result)) {
            return
        }
        val content = response.content
        if (content != null) {
            // onComplete comes first so that loading is false when the success callback runs.
            onComplete()
            onRequestSuccess(content)
        } else {
            onError(MGReAPIError(MGReAPIErrorCase.UNKNOWN, "content is null"))
        }
    }

}

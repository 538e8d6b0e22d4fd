/*
 * Handles paged responses: both paging and content must be present, or else an API UNKNOWN error
 * is reported instead of a success.
 */
package jp.tallevel.api.handler.kotlin

import jp.tallevel.api.kotlin.ApiPagingReceiver
import jp.tallevel.api.response.kotlin.ApiPagingResponse
import jp.tallevel.core.data.DataModel
import jp.tallevel.core.error.api.MGReAPIError
import jp.tallevel.core.error.api.MGReAPIErrorCase
import jp.tallevel.core.error.api.UNKNOWN

abstract class ApiResponsePagingContentObserver<D : DataModel, R : ApiPagingResponse<D>>
(
    override val apiReceiver: ApiPagingReceiver
) : ApiResponseContentObserver<D, R>(
    apiReceiver
) {

    override fun onSuccess(response: R) {
        if (!checkResponseResult(response.result)) {
            return
        }
        val paging = response.paging
        val content = response.content
        if (paging != null && content != null) {
            onComplete()
            // Paging is stored on the receiver after loading is released and before
            // onRequestSuccess, so the callback already sees the new page state.
            apiReceiver.paging = paging
            onRequestSuccess(content)
        } else {
            onError(MGReAPIError(MGReAPIErrorCase.UNKNOWN, "content or/and paging is/are null"))
        }
    }

}

/*
 * Applies the same result and null-content checks as the single-content observer, but for any
 * ApiReceiver and without the error-receivable parent. Errors therefore reach only the
 * onRequestError hook, whose default does nothing.
 */
package jp.tallevel.api.handler.kotlin

import jp.tallevel.api.kotlin.ApiReceiver
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.core.data.DataModel
import jp.tallevel.core.error.api.MGReAPIError
import jp.tallevel.core.error.api.MGReAPIErrorCase
import jp.tallevel.core.error.api.UNKNOWN

abstract class ApiResponseSingleContentSimpleObserver<D : DataModel, R : ApiResponse<D>>
(
    apiReceiver: ApiReceiver
) : ApiResponseObserver<D, R>(
    apiReceiver
) {

    override fun onSuccess(response: R) {
        if (!checkResponseResult(response.result)) {
            return
        }
        val content = response.content
        if (content != null) {
            onComplete()
            onRequestSuccess(content)
        } else {
            onError(MGReAPIError(MGReAPIErrorCase.UNKNOWN, "content is null"))
        }
    }

    /**
     * Receives the non-null payload after loading has been released.
     */
    abstract fun onRequestSuccess(content: D)

}

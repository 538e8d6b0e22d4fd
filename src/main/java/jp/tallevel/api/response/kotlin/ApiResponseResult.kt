/*
 * Models the status block of an API reply and turns any nonzero code into an error object that
 * carries that code and the message.
 */
package jp.tallevel.api.response.kotlin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.tallevel.core.error.api.MGReAPIError
import jp.tallevel.core.error.api.MGReAPIErrorID

@JsonClass(generateAdapter = true)
data class ApiResponseResult(
    // status_code
    @Json(name = "status_code")
    val statusCode: Int,
    val code: Int,
    val message: String?
) {
    companion object {
        private const val SUCCESS_CODE = 0
    }

    /**
     * Only code decides failure, and statusCode is never consulted.
     */
    val isError: Boolean
        get() = code != ApiResponseResult.SUCCESS_CODE

    val error: MGReAPIError?
        get() = if (this.isError) MGReAPIError(MGReAPIErrorID(this.code), this.message) else null
}

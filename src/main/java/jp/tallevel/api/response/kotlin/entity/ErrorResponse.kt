/*
 * Moshi-readable error payload holding one required result value.
 */
package jp.tallevel.api.response.kotlin.entity

import com.squareup.moshi.JsonClass
import jp.tallevel.api.response.kotlin.ApiResponseResult

@JsonClass(generateAdapter = true)
data class ErrorResponse(
    val result: ApiResponseResult
)

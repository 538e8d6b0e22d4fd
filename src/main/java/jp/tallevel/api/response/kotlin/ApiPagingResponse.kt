/*
 * Reply wrapper that adds nullable paging to the required result and nullable content of
 * ApiBaseResponse.
 */
package jp.tallevel.api.response.kotlin

import com.squareup.moshi.JsonClass

import jp.tallevel.core.data.DataModel

@JsonClass(generateAdapter = true)
data class ApiPagingResponse<T : DataModel>(
    override val result: ApiResponseResult,
    val paging: ApiResponsePaging?,
    override val content: T?
) : ApiBaseResponse<T>

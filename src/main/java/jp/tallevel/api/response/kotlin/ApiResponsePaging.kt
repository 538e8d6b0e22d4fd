/*
 * Describes one page of a list result and works out where the next page starts.
 */
package jp.tallevel.api.response.kotlin

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiResponsePaging(
    val total: Int,
    val offset: Int,
    val limit: Int,
    val count: Int
) {
    val isFirst: Boolean
        get() = offset == 0

    /**
     * Example: offset 20, count 20, total 40 gives 40 < 40, which is false, so there is no next
     * page.
     */
    val hasNext: Boolean
        get() = offset + count < total

    fun nextPageParameters(): Map<String, Int> {

        return mapOf(
            "offset" to this.offset + this.count
        )
    }
}

/*
 * Parses response envelopes with Moshi's reflective Kotlin adapter and checks what they derive:
 * the result's error state, the typed content, and the paging arithmetic for the next page. It
 * also checks that an API error code maps to an error case and that a body without result cannot
 * be read. Unknown keys such as extra do not stop parsing.
 */
package jp.tallevel.api.response

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jp.tallevel.api.response.kotlin.ApiPagingResponse
import jp.tallevel.api.response.kotlin.entity.ErrorResponse
import jp.tallevel.core.data.DataModel
import jp.tallevel.core.error.api.MGReAPIErrorCase
import jp.tallevel.core.error.api.INVALID_BEARER_TOKEN
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The response envelope and its paging, read through the checked-in adapters. */
class ApiResponseEnvelopeTest {

    /**
     * A minimal DataModel used as the content type argument.
     */
    data class Names(val names: List<String>) : DataModel

    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    /**
     * The generic type is built with Types so the adapter knows the content class inside
     * ApiPagingResponse.
     */
    private val pagingAdapter = moshi.adapter<ApiPagingResponse<Names>>(
        Types.newParameterizedType(ApiPagingResponse::class.java, Names::class.java))

    @Test
    fun pagedBodyGivesContentAndNextOffset() {
        val body = """{"result":{"status_code":200,"code":0,"message":null},"extra":1,
            "paging":{"total":35,"offset":20,"limit":10,"count":10},"content":{"names":["a","b"]}}"""
        val response = pagingAdapter.fromJson(body)!!
        assertFalse(response.result.isError)
        assertNull(response.result.error)
        assertEquals(listOf("a", "b"), response.content!!.names)
        // Offset 20 plus count 10 gives 30, which is below the total of 35, so there is a next
        // page at offset 30. With offset 25 the page ends at 35, which equals the total, so
        // hasNext is false.
        assertTrue(response.paging!!.hasNext)
        assertFalse(response.paging!!.isFirst)
        assertEquals(mapOf("offset" to 30), response.paging!!.nextPageParameters())
        assertFalse(response.paging!!.copy(offset = 25).hasNext)
    }

    @Test
    fun errorCodeBecomesApiErrorAndMissingResultFails() {
        val error = moshi.adapter(ErrorResponse::class.java)
            .fromJson("""{"result":{"status_code":401,"code":41201,"message":"bad token"}}""")!!
        assertTrue(error.result.isError)
        assertEquals(MGReAPIErrorCase.INVALID_BEARER_TOKEN, error.result.error!!.id)
        // The numeric code appears in brackets as the prefix, while the message text is kept as
        // given.
        assertEquals("[41201]", error.result.error!!.errorCodePrefix)
        assertEquals("bad token", error.result.error!!.message)
        try {
            // A body without result must throw JsonDataException. The AssertionError is not of the
            // caught type, so it still fails the test if parsing succeeds.
            pagingAdapter.fromJson("""{"content":null}""")
            throw AssertionError("a body without result must fail")
        } catch (expected: JsonDataException) {
        }
    }
}

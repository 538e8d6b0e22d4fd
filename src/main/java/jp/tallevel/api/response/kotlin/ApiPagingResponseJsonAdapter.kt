/*
 * Reads and writes ApiPagingResponse with Moshi for one concrete content type. The constructor
 * checks that exactly one type argument was passed, then builds nested adapters for the result,
 * for paging and for that content type. fromJson and toJson delegate each field to those adapters.
 * Unknown keys are skipped and paging or content may be missing, but result must be present and
 * not null.
 */
package jp.tallevel.api.response.kotlin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Type

import jp.tallevel.core.data.DataModel

/**
 * Creating JsonAdapter by generics extending DataModel.
 */
class ApiPagingResponseJsonAdapter<T : DataModel>(
    moshi: Moshi,
    types: Array<out Type>
) : JsonAdapter<ApiPagingResponse<T>>() {

    /**
     * This block sits above the property initializers because Kotlin runs them in order, so a
     * wrong count fails here before types[0] is read.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * The indexes 0, 1 and 2 that selectName returns below follow this key order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "paging", "content")
    private val apiResponseResultAdapter: JsonAdapter<ApiResponseResult> =
        moshi.adapter(ApiResponseResult::class.java, emptySet(), "result")
    private val nullableApiResponsePagingAdapter: JsonAdapter<ApiResponsePaging?> =
        moshi.adapter(ApiResponsePaging::class.java, emptySet(), "paging")
    private val nullableTDataModelAdapter: JsonAdapter<T?> =
        moshi.adapter(types[0], emptySet(), "content")

    /**
     * The capacity of 39 is the exact length of the text: 21 for the prefix, 17 for the class name
     * and 1 for the parenthesis.
     */
    override fun toString(): String =
        StringBuilder(39).apply {
            append("GeneratedJsonAdapter(").append("ApiPagingResponse").append(')')
        }.toString()

    override fun fromJson(reader: JsonReader): ApiPagingResponse<T>? {
        reader.beginObject()
        var result: ApiResponseResult? = null
        var paging: ApiResponsePaging? = null
        var model: T? = null
        while (reader.hasNext()) {
            // Example: for {"result":{...},"extra":1,"paging":null}, result is parsed, extra is
            // skipped via -1, and paging and content stay null. A repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> result = apiResponseResultAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("result", "result", reader)
                1 -> paging = nullableApiResponsePagingAdapter.fromJson(reader)
                2 -> model = nullableTDataModelAdapter.fromJson(reader)
                -1 -> reader.run {
                    skipName()
                    skipValue()
                }
            }
        }
        reader.endObject()
        // A JSON null for result throws while reading, whereas a result that is absent throws
        // here, after the whole object has been consumed.
        return ApiPagingResponse(
            result ?: throw Util.missingProperty("result", "result", reader),
            paging, model
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiPagingResponse<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        apiResponseResultAdapter.toJson(writer, value_.result)
        writer.name("paging")
        nullableApiResponsePagingAdapter.toJson(writer, value_.paging)
        writer.name("content")
        nullableTDataModelAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}

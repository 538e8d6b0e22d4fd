/*
 * Reads and writes ApiResponse with Moshi for one concrete content type. The constructor checks
 * that exactly one type argument was given and builds nested adapters for the result and for that
 * type, then delegates to them field by field. Unknown keys are skipped and content may be null or
 * absent, but result must be present and not null.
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
class ApiResponseJsonAdapter<T : DataModel>(
    moshi: Moshi,
    types: Array<out Type>
) : JsonAdapter<ApiResponse<T>>() {

    /**
     * This block runs before the initializers below, so types[0] is never read from an array of
     * the wrong size.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("result", "content")
    private val apiResponseResultAdapter: JsonAdapter<ApiResponseResult> =
        moshi.adapter(ApiResponseResult::class.java, emptySet(), "result")
    private val nullableTDataModelAdapter: JsonAdapter<T?> =
        moshi.adapter(types[0], emptySet(), "content")

    /**
     * The capacity of 33 matches the text: 21 for the prefix, 11 for ApiResponse and 1 for the
     * parenthesis.
     */
    override fun toString(): String =
        StringBuilder(33).apply {
            append("GeneratedJsonAdapter(").append("ApiResponse").append(')')
        }.toString()

    override fun fromJson(reader: JsonReader): ApiResponse<T>? {
        reader.beginObject()
        var result: ApiResponseResult? = null
        var model: T? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result = apiResponseResultAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("result", "result", reader)
                1 -> model = nullableTDataModelAdapter.fromJson(reader)
                -1 -> reader.run {
                    skipName()
                    skipValue()
                }
            }
        }
        reader.endObject()
        // For {"result":null} the throw happens inside the loop. For {"content":{...}} alone, the
        // loop ends normally and the missing result throws here.
        return ApiResponse(
            result ?: throw Util.missingProperty("result", "result", reader),
            model
        )
    }

    /**
     * Names both keys on every call and hands a null content to the content adapter as it is.
     */
    override fun toJson(writer: JsonWriter, value_: ApiResponse<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        apiResponseResultAdapter.toJson(writer, value_.result)
        writer.name("content")
        nullableTDataModelAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}

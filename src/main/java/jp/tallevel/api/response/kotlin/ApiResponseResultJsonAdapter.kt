/*
 * Converts ApiResponseResult to and from JSON with the keys status_code, code and message. Reading
 * collects the values into locals by options index and builds the object after endObject.
 * statusCode and code must be present and non-null, while message may be null or absent. Writing
 * emits status_code, code and message in that order, and message goes through the nullable String
 * adapter.
 */
package jp.tallevel.api.response.kotlin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [ApiResponseResult].
 */
@Suppress("DEPRECATION", "unused")
class ApiResponseResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiResponseResult>() {
    /**
     * The JSON name status_code maps to the property statusCode, and index 0 here matches case 0
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "status_code",
            "code",
            "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "statusCode")
    /**
     * message has its own nullable adapter, while the two Int fields share intAdapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("ApiResponseResult")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ApiResponseResult {
        reader.beginObject() 
        var statusCode: Int? = null
        var code: Int? = null
        var message: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    statusCode = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("statusCode", "status_code", reader)
                }
                1 -> {
                    code = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("code", "code", reader)
                }
                // There is no null check here, so a JSON null and a missing message key both leave
                // message null.
                2 -> message = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"code":3} with no status_code throws missingProperty for statusCode, even
        // though code was read.
        return ApiResponseResult(
                statusCode= statusCode ?: throw Util.missingProperty("statusCode", "status_code", reader),
                code= code ?: throw Util.missingProperty("code", "code", reader),
                message= message 
        )    
    }

    override fun toJson(writer: JsonWriter, value_: ApiResponseResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject() 
        writer.name("status_code") 
        intAdapter.toJson(writer, value_.statusCode) 
        writer.name("code") 
        intAdapter.toJson(writer, value_.code) 
        writer.name("message") 
        nullableStringAdapter.toJson(writer, value_.message) 
        writer.endObject()    
    }
}

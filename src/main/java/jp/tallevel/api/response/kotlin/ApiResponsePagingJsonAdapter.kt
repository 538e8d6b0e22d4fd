/*
 * Converts ApiResponsePaging to and from a JSON object with the four integer keys total, offset,
 * limit and count. Reading matches each key against a prebuilt options table and stores the values
 * in nullable locals. It builds the object only after the whole object is consumed, so key order
 * in the input does not matter. Writing emits the same four keys in a fixed order. Both directions
 * share one Int adapter obtained from the Moshi instance.
 */
package jp.tallevel.api.response.kotlin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [ApiResponsePaging].
 */
@Suppress("DEPRECATION", "unused")
class ApiResponsePagingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiResponsePaging>() {
    /**
     * The position of each name here is the case number used in fromJson's when, so reordering
     * these names means renumbering those cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "total",
            "offset",
            "limit",
            "count")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("ApiResponsePaging")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ApiResponsePaging {
        reader.beginObject() 
        var total: Int? = null
        var offset: Int? = null
        var limit: Int? = null
        var count: Int? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, and that name and value are
            // skipped, so extra fields in the input are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here with unexpectedNull, while a key that is
                    // absent fails later with missingProperty.
                    total = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("total", "total", reader)
                }
                1 -> {
                    offset = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("offset", "offset", reader)
                }
                2 -> {
                    limit = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("limit", "limit", reader)
                }
                3 -> {
                    count = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("count", "count", reader)
                }
            }
        }
        reader.endObject()
        // If a key appears more than once in the input, its last value wins, because each case
        // simply overwrites its local.
        return ApiResponsePaging(
                total= total ?: throw Util.missingProperty("total", "total", reader),
                offset= offset ?: throw Util.missingProperty("offset", "offset", reader),
                limit= limit ?: throw Util.missingProperty("limit", "limit", reader),
                count= count ?: throw Util.missingProperty("count", "count", reader)
        )    
    }

    override fun toJson(writer: JsonWriter, value_: ApiResponsePaging?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject() 
        writer.name("total") 
        intAdapter.toJson(writer, value_.total) 
        writer.name("offset") 
        intAdapter.toJson(writer, value_.offset) 
        writer.name("limit") 
        intAdapter.toJson(writer, value_.limit) 
        writer.name("count") 
        intAdapter.toJson(writer, value_.count) 
        writer.endObject()    
    }
}

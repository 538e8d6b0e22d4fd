/*
 * Converts SideMenuPosition.Position to and from a JSON object with integer "offset" and "size"
 * fields. Both directions share a single Int adapter obtained from the Moshi instance. Reading
 * matches each key against a prebuilt Options table and branches on the returned index. Unknown
 * keys are skipped. A null value for either field, or a missing field, ends the read with an
 * exception.
 */
package jp.tallevel.sidemenu.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SideMenuPosition_PositionJsonAdapter(moshi: Moshi) : JsonAdapter<SideMenuPosition.Position>() {
    override fun toJson(writer: JsonWriter, value_: SideMenuPosition.Position?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offset")
        this.intAdapter.toJson(writer, value_.offset)
        writer.name("size")
        this.intAdapter.toJson(writer, value_.size)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SideMenuPosition.Position {
        var offset: Int? = null
        var size: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options (0 for offset, 1 for size), or -1 for
            // any other key.
            when (reader.selectName(this.options)) {
                0 -> offset = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "offset", reader)
                1 -> size = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "size",
                    "size",
                    reader,
                )

                -1 -> {
                    // Skipping both the name and its value keeps the reader aligned, so
                    // {"offset":2,"extra":true,"size":5} still yields Position(offset = 2, size =
                    // 5).
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each field must have appeared; if one is absent, missingProperty builds the exception
        // that is thrown here, after the whole object has been consumed.
        return SideMenuPosition.Position(
            offset = offset ?: throw Util.missingProperty("offset", "offset", reader),
            size = size ?: throw Util.missingProperty("size", "size", reader),
        )
    }

    /**
     * The order of these names sets the indices the when in fromJson checks, so reordering them
     * swaps the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("offset", "size")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "offset")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "SideMenuPosition.Position" + ')'
    }
}

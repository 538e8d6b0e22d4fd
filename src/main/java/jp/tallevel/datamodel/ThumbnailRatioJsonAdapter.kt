/*
 * Reads and writes ThumbnailRatio as a JSON object with width and height keys, using one Int
 * delegate for both. fromJson accepts the keys in any order and ignores extra ones, so
 * {"height":9,"extra":1,"width":16} yields ThumbnailRatio(16, 9). An explicit null fails at once,
 * and a missing key fails after the object closes.
 */
package jp.tallevel.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ThumbnailRatioJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ThumbnailRatio>() {
    /**
     * Index 0 is width and 1 is height, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("width",
        "height")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "width")

    /**
     * The capacity 36 is the exact length of the text: 20 + 1 + 14 + 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ThumbnailRatio").append(')')
    }

    override fun fromJson(reader: JsonReader): ThumbnailRatio = reader.run<JsonReader, ThumbnailRatio> {
        beginObject()
        var width: Int? = null
        var height: Int? = null
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    width = intAdapter.fromJson(reader)
                    if (width == null) {
                        throw Util.unexpectedNull("width", "width", reader)
                    }
                }
                1 -> {
                    height = intAdapter.fromJson(reader)
                    if (height == null) {
                        throw Util.unexpectedNull("height", "height", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        ThumbnailRatio(
            width = width ?: throw Util.missingProperty("width", "width", reader),
            height = height ?: throw Util.missingProperty("height", "height", reader)
        )
    }

    /**
     * Throws on a null value; wrap with nullSafe() to write JSON null. Both keys are always
     * written, width first.
     */
    override fun toJson(writer: JsonWriter, value_: ThumbnailRatio?) {
        value_.let {
            if (it == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.run {
                beginObject()
                name("width")
                intAdapter.toJson(writer, it.width)
                name("height")
                intAdapter.toJson(writer, it.height)
                endObject()
            }
        }
    }
}

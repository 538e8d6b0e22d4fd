/*
 * Converts Account.Point.Gauge to and from a JSON object with the keys percentage,
 * background_color and drawing_color. Reading matches each key against a prebuilt options table
 * and hands the value to a shared int or string adapter. Unknown keys are skipped. The Gauge is
 * built only after the object closes, so all three keys must appear with non-null values. Writing
 * emits the same three keys in a fixed order.
 */
package jp.tallevel.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Account_Point_GaugeJsonAdapter(moshi: Moshi) : JsonAdapter<Account.Point.Gauge>() {
    /**
     * The order here sets the indexes that selectName returns (0 percentage, 1 background_color, 2
     * drawing_color), so it must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("percentage", "background_color", "drawing_color")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "percentage")

    /**
     * A single adapter serves both colour fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "backgroundColor")

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("Account.Point.Gauge").append(')')
        }

    override fun fromJson(reader: JsonReader): Account.Point.Gauge {
        var percentage: Int? = null
        var backgroundColor: String? = null
        var drawingColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present with a JSON null fails here with unexpectedNull,
                    // rather than later as a missing property.
                    percentage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percentage", "percentage",
                        reader)
                }
                1 -> {
                    backgroundColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundColor",
                            "background_color", reader)
                }
                2 -> {
                    drawingColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drawingColor",
                        "drawing_color", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // A -1 result leaves the name unread, so both the name and its value must be
                    // consumed to move on to the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, the last value read wins; if a key never appears, missingProperty
        // reports both its Kotlin and JSON names.
        return Account.Point.Gauge(
            percentage = percentage ?: throw Util.missingProperty("percentage", "percentage", reader),
            backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor", "background_color",
            reader),
            drawingColor = drawingColor ?: throw Util.missingProperty("drawingColor", "drawing_color", reader)
        )
    }

    /**
     * A null value throws instead of writing JSON null, so callers that need null support must
     * wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Account.Point.Gauge?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("percentage")
        intAdapter.toJson(writer, value_.percentage)
        writer.name("background_color")
        stringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("drawing_color")
        stringAdapter.toJson(writer, value_.drawingColor)
        writer.endObject()
    }
}

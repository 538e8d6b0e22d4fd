/*
 * Converts Stamp to and from a JSON object with an id, a stamped_at date and three integers:
 * rotation, x_shift and y_shift. One Long, one Date and one Int adapter are fetched from Moshi at
 * construction, and the Int adapter serves all three integer keys. fromJson collects values in any
 * key order into nullable locals, skips unknown keys and constructs the Stamp only once the object
 * is closed. Every field is required and non-null. toJson writes the five keys in the order listed
 * in options.
 */
package jp.tallevel.datamodel.stampcard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class StampJsonAdapter(moshi: Moshi) : JsonAdapter<Stamp>() {
    /**
     * Indices 0 to 4 in this list are the case numbers in fromJson, so the two must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "stamped_at", "rotation",
            "x_shift", "y_shift")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * How stamped_at text maps to a Date depends on the Date adapter that the given Moshi
     * supplies, since none is defined here.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "stampedAt")

    /**
     * Shared by rotation, x_shift and y_shift, which all read and write through this single
     * instance.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "rotation")

    /**
     * The capacity 27 is the exact length: 21 prefix characters, 5 for Stamp and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(27) {
            append("GeneratedJsonAdapter(").append("Stamp").append(')') }

    override fun fromJson(reader: JsonReader): Stamp {
        var id: Long? = null
        var stampedAt: Date? = null
        var rotation: Int? = null
        var xShift: Int? = null
        var yShift: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> stampedAt = dateAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("stampedAt", "stamped_at", reader)
                2 -> rotation = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("rotation", "rotation", reader)
                3 -> xShift = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("xShift", "x_shift", reader)
                4 -> yShift = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("yShift", "y_shift", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so an object missing both rotation and y_shift reports
        // rotation.
        return Stamp(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                stampedAt = stampedAt ?: throw Util.missingProperty("stampedAt", "stamped_at",
                        reader),
                rotation = rotation ?: throw Util.missingProperty("rotation", "rotation", reader),
                xShift = xShift ?: throw Util.missingProperty("xShift", "x_shift", reader),
                yShift = yShift ?: throw Util.missingProperty("yShift", "y_shift", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Stamp?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("stamped_at")
        dateAdapter.toJson(writer, value.stampedAt)
        writer.name("rotation")
        intAdapter.toJson(writer, value.rotation)
        writer.name("x_shift")
        intAdapter.toJson(writer, value.xShift)
        writer.name("y_shift")
        intAdapter.toJson(writer, value.yShift)
        writer.endObject()
    }
}

/*
 * Converts StampCard.IntermediateGoal to and from a JSON object with the keys id, offset,
 * area_color and area_image. It gets one Moshi adapter per value type once, in the constructor.
 * fromJson fills nullable locals as keys arrive in any order and builds the goal only after the
 * object closes, so an absent required key fails at that point rather than mid-read. toJson writes
 * all four keys in a fixed order.
 */
package jp.tallevel.datamodel.stampcard

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StampCard_IntermediateGoalJsonAdapter(moshi: Moshi) : JsonAdapter<StampCard.IntermediateGoal>() {
    /**
     * Each name's index in this list is the case number matched in fromJson, so reordering the
     * list must be mirrored in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "offset", "area_color",
            "area_image")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "offset")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "areaColor")

    /**
     * This adapter is declared with nullable Uri, so area_image is the only value read without a
     * null check.
     */
    private val uriAdapter: JsonAdapter<Uri?> = moshi.adapter(Uri::class.java, emptySet(),
            "areaImage")

    /**
     * The capacity 48 is the exact length: 21 characters of prefix, 26 of class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("StampCard.IntermediateGoal").append(')') }

    override fun fromJson(reader: JsonReader): StampCard.IntermediateGoal {
        var id: Long? = null
        var offset: Int? = null
        var areaColor: String? = null
        var areaImage: Uri? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. An explicit null for id, offset or
            // area_color throws at once, while area_image keeps whatever uriAdapter returns.
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset",
                        "offset", reader)
                2 -> areaColor = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("areaColor", "area_color", reader)
                3 -> areaImage = uriAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":1,"offset":2,"area_color":"red"} yields a goal whose areaImage is
        // null, because area_image is optional.
        return StampCard.IntermediateGoal(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                offset = offset ?: throw Util.missingProperty("offset", "offset", reader),
                areaColor = areaColor ?: throw Util.missingProperty("areaColor", "area_color",
                        reader),
                areaImage = areaImage
        )
    }

    override fun toJson(writer: JsonWriter, value: StampCard.IntermediateGoal?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("offset")
        intAdapter.toJson(writer, value.offset)
        writer.name("area_color")
        stringAdapter.toJson(writer, value.areaColor)
        writer.name("area_image")
        uriAdapter.toJson(writer, value.areaImage)
        writer.endObject()
    }
}

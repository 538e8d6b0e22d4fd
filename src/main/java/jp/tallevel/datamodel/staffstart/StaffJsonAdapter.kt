/*
 * Maps the JSON object for a Staff to and from Staff with Moshi. Its six keys are id, image,
 * label_name, name, personal_info and rank_number. fromJson matches keys through the options table
 * and skips unrecognised ones, and only id and name are required. toJson writes all six keys in
 * the same order. Each value type goes through a sub-adapter that is looked up once in the
 * constructor.
 */
package jp.tallevel.datamodel.staffstart

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StaffJsonAdapter(moshi: Moshi) : JsonAdapter<Staff>() {
    /**
     * Index order is what selectName returns and must match fromJson's branches; for example
     * "rank_number" is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "image", "label_name",
        "name", "personal_info", "rank_number")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val nullableUriAdapter: JsonAdapter<Uri?> = moshi.adapter(Uri::class.java, emptySet(),
        "image")

    /**
     * Shared by label_name and personal_info despite the single name passed here.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "labelName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * Boxed Integer, so a null or absent rank_number stays null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "rankNumber")

    /**
     * 21 characters of prefix, 5 for Staff and 1 for the parenthesis give the capacity of 27.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Staff").append(')')
    }

    /**
     * For {"id":1,"name":"A","extra":true} the "extra" pair is skipped and image, labelName,
     * personalInfo and rankNumber stay null. For {"id":1} the loop ends without a name, and
     * missingProperty is thrown after endObject. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): Staff {
        var id: Long? = null
        var image: Uri? = null
        var labelName: String? = null
        var name: String? = null
        var personalInfo: String? = null
        var rankNumber: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> image = nullableUriAdapter.fromJson(reader)
                2 -> labelName = nullableStringAdapter.fromJson(reader)
                3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                4 -> personalInfo = nullableStringAdapter.fromJson(reader)
                5 -> rankNumber = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Staff(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            image = image,
            labelName = labelName,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            personalInfo = personalInfo,
            rankNumber = rankNumber
        )
    }

    /**
     * Null input throws; wrap with nullSafe() for nullable use. The keys mirror the options table,
     * so fromJson can read the output back.
     */
    override fun toJson(writer: JsonWriter, value_: Staff?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("image")
        nullableUriAdapter.toJson(writer, value_.image)
        writer.name("label_name")
        nullableStringAdapter.toJson(writer, value_.labelName)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("personal_info")
        nullableStringAdapter.toJson(writer, value_.personalInfo)
        writer.name("rank_number")
        nullableIntAdapter.toJson(writer, value_.rankNumber)
        writer.endObject()
    }
}

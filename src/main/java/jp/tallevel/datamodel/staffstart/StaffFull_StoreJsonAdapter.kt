/*
 * Reads and writes the JSON form of StaffFull.Store, an object with a required numeric id and a
 * required string name. fromJson accepts the keys in any order, skips unknown ones and builds the
 * Store only after the closing brace. toJson writes id and then name.
 */
package jp.tallevel.datamodel.staffstart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StaffFull_StoreJsonAdapter(moshi: Moshi) : JsonAdapter<StaffFull.Store>() {
    /**
     * selectName returns 0 for "id" and 1 for "name"; these indices must stay in step with the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * The capacity is the exact length: 21 characters of prefix, 15 for StaffFull.Store and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("StaffFull.Store").append(')')
    }

    /**
     * An explicit null for either key fails at once with unexpectedNull. A key that never appears
     * fails with missingProperty after the object closes, so {"id": 3} is rejected on name.
     */
    override fun fromJson(reader: JsonReader): StaffFull.Store {
        var id: Long? = null
        var name: String? = null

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
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
            }
        }
        reader.endObject()
        return StaffFull.Store(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    /**
     * Null input throws rather than producing JSON null, so nullable Store positions must use
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: StaffFull.Store?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}

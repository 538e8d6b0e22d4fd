/*
 * Parses any JSON object into a new Empty, skipping every key and value, and writes every Empty as
 * an empty object.
 */
package jp.tallevel.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EmptyJsonAdapter(moshi: Moshi) : JsonAdapter<Empty>() {
    /**
     * With no names listed, selectName returns -1 for every key, so each key and its value are
     * skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    /**
     * Input that is not a JSON object, such as an array, fails at beginObject.
     */
    override fun fromJson(reader: JsonReader): Empty {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return Empty()
    }

    /**
     * A null value throws instead of writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Empty?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(27) {
            append("GeneratedJsonAdapter(").append("Empty").append(')')
        }
    }
}

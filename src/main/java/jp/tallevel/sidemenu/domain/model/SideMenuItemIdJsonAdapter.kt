/*
 * Reads and writes SideMenuItemId as a JSON object with an integer ordinal and a string name,
 * handing each value to adapters obtained from the given Moshi. fromJson accepts the keys in any
 * order and skips unknown keys, then fails if either field was null or absent. toJson rejects a
 * null value and always writes ordinal before name.
 */
package jp.tallevel.sidemenu.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [SideMenuItemId] の JSON アダプター
 */
@OptIn(ExperimentalStdlibApi::class)
class SideMenuItemIdJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SideMenuItemId>() {
    /**
     * selectName returns the position in this list (0 for ordinal, 1 for name), or -1 for any
     * other key, which the else branch skips.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ordinal", "name")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "ordinal")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): SideMenuItemId {
        var ordinal: Int? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value; an explicit JSON null throws
                // instead of being stored.
                0 -> ordinal = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ordinal", "ordinal", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                else -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked only after the whole object is read, so {"name":"login"} fails here for the
        // missing ordinal.
        return SideMenuItemId(
            ordinal = ordinal ?: throw Util.missingProperty("ordinal", "ordinal", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SideMenuItemId?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("ordinal")
        intAdapter.toJson(writer, value_.ordinal)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
            .append("SideMenuItemId")
            .append(')')
    }
}

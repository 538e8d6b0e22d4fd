/*
 * Converts CouponSetting.Multiple to and from JSON, mapping the JSON key "confirm_text" to
 * confirmText. fromJson accepts the members in any order, matches each name to an index through
 * options, and skips unknown keys. An explicit JSON null fails immediately, while a missing key
 * fails only after the object has been closed. toJson always writes both keys in a fixed order.
 */
package jp.tallevel.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CouponSetting_MultipleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CouponSetting.Multiple>() {
    /**
     * The position of each name is the index that selectName returns, so this order must match
     * branches 0 and 1 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("use", "confirm_text")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "use")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "confirmText")

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("CouponSetting.Multiple").append(')') }

    override fun fromJson(reader: JsonReader): CouponSetting.Multiple {
        var use: Boolean? = null
        var confirmText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"confirm_text":"x","use":true}, this yields 1 and then 0.
            when (reader.selectName(this.options)) {
                0 -> use = this.booleanAdapter.fromJson(reader)?:
                        throw Util.unexpectedNull("use", "use", reader)
                1 -> confirmText = this.stringAdapter.fromJson(reader)?:
                        throw Util.unexpectedNull("confirmText", "confirm_text", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing fields are checked here, after the whole object is read. For example,
        // {"use":true} throws missingProperty for confirmText.
        return CouponSetting.Multiple(
            use = use ?: throw Util.missingProperty("use", "use", reader),
            confirmText = confirmText ?: throw Util.missingProperty("confirmText", "confirm_text",
                    reader)
        )
    }

    /**
     * A null value throws; callers need nullSafe() to write a null.
     */
    override fun toJson(writer: JsonWriter, value_: CouponSetting.Multiple?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("use")
        this.booleanAdapter.toJson(writer, value_.use)
        writer.name("confirm_text")
        this.stringAdapter.toJson(writer, value_.confirmText)
        writer.endObject()
    }
}

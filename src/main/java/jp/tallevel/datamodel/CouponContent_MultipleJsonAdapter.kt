/*
 * Converts CouponContent.Multiple to and from a JSON object with the keys "use" and "button_text",
 * delegating each value to Moshi's Boolean and String adapters, which are fetched once at
 * construction. fromJson gathers the values into nullable locals while it scans, so key order in
 * the input does not matter. It builds the object only after endObject has been called.
 */
package jp.tallevel.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CouponContent_MultipleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CouponContent.Multiple>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is "use" and 1 is
   * "button_text".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("use", "button_text")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "use")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "buttonText")

  override fun toString(): String = "GeneratedJsonAdapter(CouponContent.Multiple)"

  override fun fromJson(reader: JsonReader): CouponContent.Multiple {
    reader.beginObject()
    var use: Boolean? = null
    var buttonText: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once with unexpectedNull, while an absent key fails
        // only after the loop with missingProperty. If a key appears twice, the later value
        // overwrites the earlier one.
        0 -> use = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("use", "use", reader)
        1 -> buttonText = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("buttonText", "button_text", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned, so an extra key such as
          // "x": {...} is ignored whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CouponContent.Multiple(
        use = use ?: throw Util.missingProperty("use", "use", reader),
        buttonText = buttonText ?: throw Util.missingProperty("buttonText", "button_text", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CouponContent.Multiple?) {
    // A null top-level value is rejected, so a nullable multiple field needs this adapter wrapped
    // in nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("use")
    booleanAdapter.toJson(writer, value_.use)
    writer.name("button_text")
    stringAdapter.toJson(writer, value_.buttonText)
    writer.endObject()
  }
}

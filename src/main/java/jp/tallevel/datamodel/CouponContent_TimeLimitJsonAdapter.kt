/*
 * Converts CouponContent.TimeLimit to and from a JSON object with the keys "time", "text" and
 * "time_over_text". A single String adapter serves both text fields. As with the other coupon
 * adapters, fromJson scans the keys in any order into nullable locals. It then checks that every
 * field was supplied before it constructs the value, and toJson writes the keys back in a fixed
 * order.
 */
package jp.tallevel.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CouponContent_TimeLimitJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CouponContent.TimeLimit>() {
  /**
   * Indices 0, 1 and 2 map to time, text and time_over_text, and the when branches below rely on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("time", "text", "time_over_text")

  /**
   * Long::class.java is the primitive long type, so "time" must be an integral JSON number. A
   * value such as 1.5 is rejected by the reader.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "time")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  override fun toString(): String = "GeneratedJsonAdapter(CouponContent.TimeLimit)"

  override fun fromJson(reader: JsonReader): CouponContent.TimeLimit {
    reader.beginObject()
    var time: Long? = null
    var text: String? = null
    var timeOverText: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time",
            reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        // Repeated keys overwrite earlier values, so the last occurrence wins.
        2 -> timeOverText = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("timeOverText", "time_over_text", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every field is required. For example, {"time":60,"text":"a"} reaches this point with
    // timeOverText still null and throws missingProperty for "time_over_text".
    return CouponContent.TimeLimit(
        time = time ?: throw Util.missingProperty("time", "time", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        timeOverText = timeOverText ?: throw Util.missingProperty("timeOverText", "time_over_text",
            reader)
    )
  }

  /**
   * Output always contains all three keys in the order time, text, time_over_text, whatever order
   * the input had.
   */
  override fun toJson(writer: JsonWriter, value_: CouponContent.TimeLimit?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("time")
    longAdapter.toJson(writer, value_.time)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("time_over_text")
    stringAdapter.toJson(writer, value_.timeOverText)
    writer.endObject()
  }
}

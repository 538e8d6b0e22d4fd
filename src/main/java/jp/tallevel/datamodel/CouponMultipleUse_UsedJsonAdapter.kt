/*
 * Converts CouponMultipleUse.Used to and from JSON with Moshi. It reads id, user_coupon_id and
 * title into nullable locals, builds the object once all three have been seen, and writes them
 * back in that same order.
 */
package jp.tallevel.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CouponMultipleUse_UsedJsonAdapter(moshi: Moshi) : JsonAdapter<CouponMultipleUse.Used>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "user_coupon_id", "title")

  /**
   * One Long adapter serves both id and user_coupon_id, because both are plain numbers.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * The capacity of 44 is the exact length: 21 for the prefix, 22 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CouponMultipleUse.Used").append(')') }

  override fun fromJson(reader: JsonReader): CouponMultipleUse.Used {
    var id: Long? = null
    var userCouponId: Long? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null for any field throws unexpectedNull with both the Kotlin and JSON names, so no
        // field defaults to zero or to an empty string.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> userCouponId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userCouponId", "user_coupon_id",
            reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If any of the three keys never appeared, missingProperty throws instead of building a
    // partial object; unknown keys were already skipped in the loop above.
    return CouponMultipleUse.Used(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        userCouponId = userCouponId ?: throw Util.missingProperty("userCouponId", "user_coupon_id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CouponMultipleUse.Used?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("user_coupon_id")
    longAdapter.toJson(writer, value_.userCouponId)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}

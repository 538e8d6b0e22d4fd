/*
 * Converts CouponMultipleUse to and from JSON with Moshi, mapping its snake_case keys to Kotlin
 * properties. Reading walks the object once, keeps each recognised value in a nullable local, and
 * builds the object only if all three keys were present. Writing emits the three keys in a fixed
 * order, with each value handled by a child adapter taken from the Moshi instance when this
 * adapter is built.
 */
package jp.tallevel.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CouponMultipleUseJsonAdapter(moshi: Moshi) : JsonAdapter<CouponMultipleUse>() {
  /**
   * selectName returns a key's index in this list, so the order here must match the 0, 1 and 2
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("use_completed", "completed_message", "coupons")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
      "useCompleted")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "completedMessage")

  /**
   * The parameterised List<Used> type makes Moshi supply an adapter that reads a JSON array item
   * by item with the adapter for Used.
   */
  private val listOfUsedAdapter: JsonAdapter<List<CouponMultipleUse.Used>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CouponMultipleUse.Used::class.java), emptySet(),
      "coupons")

  /**
   * The capacity of 39 is the exact length: 21 for the prefix, 17 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CouponMultipleUse").append(')') }

  override fun fromJson(reader: JsonReader): CouponMultipleUse {
    var useCompleted: Boolean? = null
    var completedMessage: String? = null
    var coupons: List<CouponMultipleUse.Used>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, while an absent key is reported only after the loop
        // by missingProperty; a repeated key simply overwrites the earlier value.
        0 -> useCompleted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useCompleted",
            "use_completed", reader)
        1 -> completedMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completedMessage",
            "completed_message", reader)
        2 -> coupons = listOfUsedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coupons", "coupons", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CouponMultipleUse(
        useCompleted = useCompleted ?: throw Util.missingProperty("useCompleted", "use_completed", reader),
        completedMessage = completedMessage ?: throw Util.missingProperty("completedMessage", "completed_message",
            reader),
        coupons = coupons ?: throw Util.missingProperty("coupons", "coupons", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CouponMultipleUse?) {
    // The adapter does not accept null itself; callers holding a nullable value need the nullSafe
    // wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("use_completed")
    booleanAdapter.toJson(writer, value_.useCompleted)
    writer.name("completed_message")
    stringAdapter.toJson(writer, value_.completedMessage)
    writer.name("coupons")
    listOfUsedAdapter.toJson(writer, value_.coupons)
    writer.endObject()
  }
}

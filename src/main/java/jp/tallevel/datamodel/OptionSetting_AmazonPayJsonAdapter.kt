/*
 * Reads and writes OptionSetting.AmazonPay as JSON keyed "enabled", "estimate_url" and
 * "error_url". Because enabled has a Kotlin default, fromJson records in a bit mask whether that
 * key was seen. If it was seen, fromJson calls the ordinary constructor. If it was not, fromJson
 * uses reflection to call the constructor that takes the mask and fills in the default. That
 * reflective constructor is looked up on first need and cached in a volatile field shared by all
 * later calls.
 */
package jp.tallevel.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import jp.tallevel.datamodel.OptionSetting.AmazonPay

class OptionSetting_AmazonPayJsonAdapter(moshi: Moshi) : JsonAdapter<AmazonPay>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enabled",
      "estimate_url", "error_url")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "enabled")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "estimateUrl")

  @Volatile
  private var constructorRef: Constructor<AmazonPay>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("OptionSetting.AmazonPay").append(')') }

  override fun fromJson(reader: JsonReader): AmazonPay {
    // This false is only a starting value. Whether it is used as given or replaced by the default
    // depends on the mask.
    var enabled: Boolean? = false
    var estimateUrl: String? = null
    var errorUrl: String? = null
    // Bit 0 set means "enabled was not read, so apply its default". Starting at -1 leaves every
    // bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
              "enabled", reader)
          // For example, -1 and 1.inv() gives 1.inv(), which is -2: only bit 0 is cleared.
          mask0 = mask0 and 1.inv()
        }
        // A null value and an absent key both leave estimateUrl as null, so no missing-property
        // check is needed.
        1 -> estimateUrl = nullableStringAdapter.fromJson(reader)
        2 -> errorUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 1.inv() exactly when enabled was read, since no other bit is ever cleared.
    if (mask0 == 1.inv()) {
      return AmazonPay(
          enabled = enabled!!,
          estimateUrl = estimateUrl,
          errorUrl = errorUrl
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AmazonPay> = this.constructorRef ?:
          AmazonPay::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Here the mask is still -1, so bit 0 tells the constructor to ignore the passed false and
      // use the declared default instead.
      return localConstructor.newInstance(
          enabled,
          estimateUrl,
          errorUrl,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AmazonPay?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("estimate_url")
    nullableStringAdapter.toJson(writer, value_.estimateUrl)
    writer.name("error_url")
    nullableStringAdapter.toJson(writer, value_.errorUrl)
    writer.endObject()
  }
}

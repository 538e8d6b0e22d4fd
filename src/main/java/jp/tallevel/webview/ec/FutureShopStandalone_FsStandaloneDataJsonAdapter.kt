/*
 * Moshi JSON adapter for FsStandaloneData, which Moshi finds by name for the data class marked
 * @JsonClass(generateAdapter = true). fromJson reads one object and matches keys against options
 * by index. It skips unknown keys, so absent keys leave their fields null. toJson writes both keys
 * in a fixed order.
 */
package jp.tallevel.webview.ec

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FutureShopStandalone_FsStandaloneDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FutureShopStandalone.FsStandaloneData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "membership_card_no")

  /**
   * One nullable String adapter serves both fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Capacity 59 is the exact length: 21 for the prefix, 37 for the class name, 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("FutureShopStandalone.FsStandaloneData").append(')') }

  override fun fromJson(reader: JsonReader): FutureShopStandalone.FsStandaloneData {
    var id: String? = null
    var membershipCardNo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for "id", 1 for "membership_card_no" and -1 for any other key.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> membershipCardNo = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FutureShopStandalone.FsStandaloneData(
        id = id,
        membershipCardNo = membershipCardNo)
  }

  override fun toJson(writer: JsonWriter, value_: FutureShopStandalone.FsStandaloneData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("membership_card_no")
    nullableStringAdapter.toJson(writer, value_.membershipCardNo)
    writer.endObject()
  }
}

/*
 * Turns Item.Category into a JSON object of id, code and name and back, using Long and String
 * adapters taken from Moshi. fromJson accepts the keys in any order and skips unknown ones. id and
 * name must be present and non-null, while code may be null or absent. toJson writes the three
 * keys in the same fixed order as the table.
 */
package jp.tallevel.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Item.Category を JSON と相互変換するアダプタ。
 **/
class Item_CategoryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Item.Category>() {
  /**
   * selectName gives id 0, code 1 and name 2, matching the branches in fromJson, so this order
   * must not change on its own.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "name")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * The capacity 35 is 21 for "GeneratedJsonAdapter(", 13 for "Item.Category" and 1 for ")".
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("Item.Category").append(')')
  }

  override fun fromJson(reader: JsonReader): Item.Category {
    var id: Long? = null
    var code: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null id or name fails right away. If a key is absent, its local stays null
        // and fails when the Category is built.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> code = nullableStringAdapter.fromJson(reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The id check runs before the name check, so a body with neither key reports id as missing.
    return Item.Category(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        code = code,
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  /**
   * The same null-rejection rule as in ItemSummaryJsonAdapter applies: nothing is written when
   * value_ is null.
   */
  override fun toJson(writer: JsonWriter, value_: Item.Category?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}

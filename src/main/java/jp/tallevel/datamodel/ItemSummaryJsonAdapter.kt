/*
 * Turns ItemSummary into a JSON object and back, passing each field to an adapter for its type
 * that it gets once from the given Moshi instance. fromJson reads keys in any order and matches
 * each one against a fixed table, where a key's position picks the field. toJson writes the same
 * ten keys in that table's order. id, categories, name and labels are required and fail when null
 * or absent, while the other fields fall back to null. The class name matches the one Moshi looks
 * up for a type marked @JsonClass(generateAdapter = true), so renaming it breaks that lookup.
 */
package jp.tallevel.datamodel

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ItemSummary を JSON と相互変換するアダプタ。
 **/
class ItemSummaryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ItemSummary>() {
  /**
   * selectName returns a key's position in this list, and the numbered branches in fromJson depend
   * on it. For example, "name" is 5 and "thumbnail" is 9. Inserting or reordering entries means
   * renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "item_code",
      "jan_code",
      "external_link_url",
      "categories",
      "name",
      "sub_text",
      "price",
      "labels",
      "thumbnail")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  /**
   * This one adapter serves all four optional strings (itemCode, janCode, externalLinkUrl and
   * subText), even though it is labelled itemCode.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "itemCode")

  private val listOfCategoryAdapter: JsonAdapter<List<Item.Category>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Item.Category::class.java), emptySet(), "categories")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullablePriceAdapter: JsonAdapter<Item.Price?> =
      moshi.adapter(Item.Price::class.java, emptySet(), "price")

  private val listOfLabelAdapter: JsonAdapter<List<Item.Label>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Item.Label::class.java), emptySet(), "labels")

  private val nullableUriAdapter: JsonAdapter<Uri?> = moshi.adapter(Uri::class.java,
      emptySet(), "thumbnail")

  /**
   * The capacity 33 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 11 for
   * "ItemSummary" and 1 for ")".
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("ItemSummary").append(')')
  }

  /**
   * Each local starts as null, so after the loop a null required value means its key never
   * appeared.
   */
  override fun fromJson(reader: JsonReader): ItemSummary {
    var id: Long? = null
    var itemCode: String? = null
    var janCode: String? = null
    var externalLinkUrl: String? = null
    var categories: List<Item.Category>? = null
    var name: String? = null
    var subText: String? = null
    var price: Item.Price? = null
    var labels: List<Item.Label>? = null
    var thumbnail: Uri? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for id fails here as unexpectedNull, while a missing id fails only
        // after the loop as missingProperty. If a key repeats, the last value wins.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // Optional fields just take whatever the adapter returns, null included, with no check.
        1 -> itemCode = nullableStringAdapter.fromJson(reader)
        2 -> janCode = nullableStringAdapter.fromJson(reader)
        3 -> externalLinkUrl = nullableStringAdapter.fromJson(reader)
        4 -> categories = listOfCategoryAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("categories", "categories", reader)
        5 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        6 -> subText = nullableStringAdapter.fromJson(reader)
        7 -> price = nullablePriceAdapter.fromJson(reader)
        8 -> labels = listOfLabelAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("labels", "labels", reader)
        9 -> thumbnail = nullableUriAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName returned -1 without using up the name, so the name is skipped first.
          // skipValue then drops the whole value, nested objects or arrays included, so unknown
          // keys never cause a failure.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required fields are checked in argument order. With both id and name absent, the
    // error names id.
    return ItemSummary(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        itemCode = itemCode,
        janCode = janCode,
        externalLinkUrl = externalLinkUrl,
        categories = categories ?: throw Util.missingProperty("categories", "categories",
            reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        subText = subText,
        price = price,
        labels = labels ?: throw Util.missingProperty("labels", "labels", reader),
        thumbnail = thumbnail
    )
  }

  /**
   * A null value is rejected before anything is written, so the writer gets no partial object.
   */
  override fun toJson(writer: JsonWriter, value_: ItemSummary?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("item_code")
    nullableStringAdapter.toJson(writer, value_.itemCode)
    writer.name("jan_code")
    nullableStringAdapter.toJson(writer, value_.janCode)
    writer.name("external_link_url")
    nullableStringAdapter.toJson(writer, value_.externalLinkUrl)
    writer.name("categories")
    listOfCategoryAdapter.toJson(writer, value_.categories)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("sub_text")
    nullableStringAdapter.toJson(writer, value_.subText)
    writer.name("price")
    // A null price or other optional field goes to its nullable adapter as is, and the writer
    // decides how to output it.
    nullablePriceAdapter.toJson(writer, value_.price)
    writer.name("labels")
    listOfLabelAdapter.toJson(writer, value_.labels)
    writer.name("thumbnail")
    nullableUriAdapter.toJson(writer, value_.thumbnail)
    writer.endObject()
  }
}

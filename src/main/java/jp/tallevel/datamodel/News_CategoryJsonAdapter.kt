/*
 * Converts News.Category objects to and from JSON objects keyed "id", "icon" and "name", handing
 * each value to an adapter that the Moshi instance supplies at construction. fromJson reads the
 * keys in any order into local nullable slots and skips unknown keys. It then builds the object,
 * failing if id or name is absent or explicitly null, while icon may be missing or null. toJson
 * always writes all three names in a fixed order.
 */
package jp.tallevel.datamodel

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class News_CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<News.Category>() {
  /**
   * The position of each name here is the index selectName returns, so this order must match the
   * 0, 1 and 2 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "icon", "name")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  private val nullableUriAdapter: JsonAdapter<Uri?> = moshi.adapter(Uri::class.java,
      emptySet(), "icon")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("News.Category").append(')') }

  override fun fromJson(reader: JsonReader): News.Category {
    var id: Long? = null
    var icon: Uri? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull, while a key that never appears
        // fails after the loop with missingProperty.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> icon = nullableUriAdapter.fromJson(reader)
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
    // If a key appears more than once, the later value overwrites the earlier one, so the last
    // occurrence wins.
    return News.Category(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        icon = icon,
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: News.Category?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("icon")
    nullableUriAdapter.toJson(writer, value_.icon)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}

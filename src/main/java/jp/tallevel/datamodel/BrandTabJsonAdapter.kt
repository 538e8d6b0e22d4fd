/*
 * Converts BrandSetting.BrandTab to and from a JSON object with the keys id, name, url and image.
 * id and name are required and reject JSON null, while url and image accept null or absence and
 * stay null. Unknown keys are skipped, and toJson writes all four keys, including null URIs.
 */
package jp.tallevel.datamodel

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
public class BrandSetting_BrandTabJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BrandSetting.BrandTab>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "url", "image")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * This adapter is shared by url and image; its nullable type lets JSON null pass through as a
   * null Uri.
   */
  private val nullableUriAdapter: JsonAdapter<Uri?> = moshi.adapter(Uri::class.java, emptySet(),
      "url")

  /**
   * 43 is the exact length: 21 characters of prefix, 21 of BrandSetting.BrandTab and one
   * parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("BrandSetting.BrandTab").append(')') }

  public override fun fromJson(reader: JsonReader): BrandSetting.BrandTab {
    var id: Long? = null
    var name: String? = null
    var url: Uri? = null
    var image: Uri? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null id fails here with unexpectedNull, which is distinct from a missing id
        // reported after the loop.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> url = nullableUriAdapter.fromJson(reader)
        3 -> image = nullableUriAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No defaults apply here: a missing id or name throws missingProperty, while url and image are
    // passed as read.
    return BrandSetting.BrandTab(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        url = url,
        image = image
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BrandSetting.BrandTab?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)

    writer.name("name")
    stringAdapter.toJson(writer, value_.name)

    writer.name("url")
    nullableUriAdapter.toJson(writer, value_.url)

    writer.name("image")
    nullableUriAdapter.toJson(writer, value_.image)

    writer.endObject()
  }
}

/*
 * Converts CoordinatesSearchParam.Height to and from a JSON object with a string title and integer
 * min_height and max_height, all three required. fromJson collects the fields into nullable locals
 * and builds the Height only after endObject, so the keys may arrive in any order.
 */
package jp.tallevel.datamodel.staffstart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoordinatesSearchParam_HeightJsonAdapter(moshi: Moshi) :
    JsonAdapter<CoordinatesSearchParam.Height>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("title", "min_height", "max_height")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * A single Int adapter serves both min_height and max_height; the "minHeight" argument only
   * labels it.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "minHeight")

  override fun toString(): String = buildString(
      capacity = 51) {
    append("GeneratedJsonAdapter(")
    append("CoordinatesSearchParam.Height")
    append(')')
  }

  override fun fromJson(reader: JsonReader): CoordinatesSearchParam.Height {
    // Each local stays null until its key is read, so a null after the loop means the key was
    // absent.
    var title: String? = null
    var minHeight: Int? = null
    var maxHeight: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any of the three keys fails immediately through
        // unexpectedNull, before the rest of the object is read.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> minHeight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minHeight", "min_height",
            reader)
        2 -> maxHeight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxHeight", "max_height",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared fails here through missingProperty. For example,
    // {"title":"S","min_height":150} gets through the loop but throws for max_height.
    return CoordinatesSearchParam.Height(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        minHeight = minHeight ?: throw Util.missingProperty("minHeight", "min_height", reader),
        maxHeight = maxHeight ?: throw Util.missingProperty("maxHeight", "max_height", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CoordinatesSearchParam.Height?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys go out under their snake_case names, in the same order as the options table.
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("min_height")
    intAdapter.toJson(writer, value_.minHeight)
    writer.name("max_height")
    intAdapter.toJson(writer, value_.maxHeight)
    writer.endObject()
  }
}

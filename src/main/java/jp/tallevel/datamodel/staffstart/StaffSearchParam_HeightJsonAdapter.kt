/*
 * Converts StaffSearchParam.Height to and from a JSON object with the keys title, min_height and
 * max_height, using Moshi. fromJson reads the keys in any order into nullable locals and skips
 * unknown keys. It builds the value only after the object closes, so every key must be present and
 * non-null. toJson writes the three keys in a fixed order. One String adapter and one Int adapter
 * are shared by both directions.
 */
package jp.tallevel.datamodel.staffstart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class StaffSearchParam_HeightJsonAdapter(moshi: Moshi) :
    JsonAdapter<StaffSearchParam.Height>() {
  /**
   * The indices 0, 1 and 2 that selectName returns follow this name order, so reordering these
   * names means reordering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "min_height",
      "max_height")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Used for both min_height and max_height.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "minHeight")

  public override fun toString(): String {
    return buildString(45) {
        append("GeneratedJsonAdapter(").append("StaffSearchParam.Height").append(')') }
  }

  public override fun fromJson(reader: JsonReader): StaffSearchParam.Height {
    var title: String? = null
    var minHeight: Int? = null
    var maxHeight: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here rather than counting as absent; a repeated key
        // overwrites the earlier value.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        1 -> minHeight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minHeight",
            "min_height", reader)
        2 -> maxHeight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxHeight",
            "max_height", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any absent key throws; for example, {"title":"a","min_height":150} fails on maxHeight.
    return StaffSearchParam.Height(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        minHeight = minHeight ?: throw Util.missingProperty("minHeight", "min_height", reader),
        maxHeight = maxHeight ?: throw Util.missingProperty("maxHeight", "max_height", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: StaffSearchParam.Height?) {
    // This adapter needs a non-null value, so nullable writes need the nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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

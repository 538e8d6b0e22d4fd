/*
 * Converts Coordinates.Staff to and from JSON, where id and name are required and image,
 * label_name and personal_info may be absent or null. Each value type gets one adapter from the
 * supplied Moshi, and the nullable String adapter is shared by label_name and personal_info.
 * fromJson gathers fields into locals in any key order and builds the Staff only after the object
 * closes.
 */
package jp.tallevel.datamodel.staffstart

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Coordinates_StaffJsonAdapter(moshi: Moshi) : JsonAdapter<Coordinates.Staff>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "image", "label_name",
      "name", "personal_info")

  /**
   * A JSON null for id throws unexpectedNull rather than leaving id null.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * android.net.Uri is an Android type, so this lookup depends on the given Moshi supplying an
   * adapter for it. Because image is optional, it may stay null.
   */
  private val nullableUriAdapter: JsonAdapter<Uri?> = moshi.adapter(Uri::class.java, emptySet(),
      "image")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "labelName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = buildString(
      capacity = 39) {
    append("GeneratedJsonAdapter(")
    append("Coordinates.Staff")
    append(')')
  }

  override fun fromJson(reader: JsonReader): Coordinates.Staff {
    // These locals are declared in a different order from the options table. Only the index
    // mapping in the when below matters: 2 is label_name and 4 is personal_info.
    var id: Long? = null
 var image: Uri? = null
 var personalInfo: String? = null
 var labelName: String? = null
 var name: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> image = nullableUriAdapter.fromJson(reader)
        2 -> labelName = nullableStringAdapter.fromJson(reader)
        3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // This uses the same nullable adapter as label_name, so a JSON null here just leaves
        // personalInfo null.
        4 -> personalInfo = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // id and name throw missingProperty if their keys never appeared; for example, {"name":"A"}
    // throws for id. The three optional fields pass through as read and are null when absent.
    return Coordinates.Staff(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        image = image,
        labelName = labelName,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        personalInfo = personalInfo
    )
  }

  override fun toJson(writer: JsonWriter, value_: Coordinates.Staff?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five keys are written on every call, in the same order as the options table, including
    // the optional ones.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("image")
    nullableUriAdapter.toJson(writer, value_.image)
    writer.name("label_name")
    nullableStringAdapter.toJson(writer, value_.labelName)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("personal_info")
    nullableStringAdapter.toJson(writer, value_.personalInfo)
    writer.endObject()
  }
}

/*
 * Converts Coordinates to and from a five-key JSON object with the same read-then-build pattern as
 * the detail adapter. Only id and image are required, both as present keys and as non-null values.
 * favorite_count, staff and rank_number may be absent or null, and the two integer keys share one
 * nullable Int adapter.
 */
package jp.tallevel.datamodel.staffstart

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoordinatesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Coordinates>() {
  /**
   * Positions 0 to 4 here must match the numbered when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "image", "favorite_count", "staff", "rank_number")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val uriAdapter: JsonAdapter<Uri> = moshi.adapter(Uri::class.java, emptySet(), "image")

  /**
   * The same boxed Int adapter serves both favorite_count and rank_number, so a change to it
   * affects both keys.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "favoriteCount")

  /**
   * Because staff is read through a nullable adapter, explicit null and a missing key both produce
   * a null staff.
   */
  private val nullableStaffAdapter: JsonAdapter<Coordinates.Staff?> =
      moshi.adapter(Coordinates.Staff::class.java, emptySet(), "staff")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Coordinates").append(')') }

  override fun fromJson(reader: JsonReader): Coordinates {
    var id: Long? = null
    var image: Uri? = null
    var favoriteCount: Int? = null
    var staff: Coordinates.Staff? = null
    var rankNumber: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> {
        id = longAdapter.fromJson(reader)
        if (id == null) {
          throw Util.unexpectedNull("id", "id", reader)
        }
      }
      1 -> {
        // Image text is turned into a Uri by whatever Uri adapter the Moshi instance provides; a
        // JSON null is rejected here.
        image = uriAdapter.fromJson(reader)
        if (image == null) {
          throw Util.unexpectedNull("image", "image", reader)
        }
      }
      2 -> favoriteCount = nullableIntAdapter.fromJson(reader)
      3 -> staff = nullableStaffAdapter.fromJson(reader)
      4 -> rankNumber = nullableIntAdapter.fromJson(reader)
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
    }
    }
    reader.endObject()
    // Only id and image can fail at this point; the three optional locals pass through even when
    // still null.
    return Coordinates(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        image = image ?: throw Util.missingProperty("image", "image", reader),
        favoriteCount = favoriteCount,
        staff = staff,
        rankNumber = rankNumber
    )
  }

  /**
   * Writing requires a non-null Coordinates; nullable use goes through nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: Coordinates?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("image")
    uriAdapter.toJson(writer, value.image)
    writer.name("favorite_count")
    nullableIntAdapter.toJson(writer, value.favoriteCount)
    writer.name("staff")
    nullableStaffAdapter.toJson(writer, value.staff)
    writer.name("rank_number")
    nullableIntAdapter.toJson(writer, value.rankNumber)
    writer.endObject()
  }
}

/*
 * Converts CoordinatesDetail to and from a JSON object through Moshi, handing each property to a
 * per-type adapter fetched from the Moshi instance once, at construction. fromJson reads keys in
 * any order into nullable locals, throws as soon as a required key holds JSON null, and builds the
 * object only after the whole object is read, throwing then for required keys that never appeared.
 * Only favorite_count and comment may be absent or null. toJson emits the ten names in one fixed
 * order, passing optional nulls through to their nullable adapters.
 */
package jp.tallevel.datamodel.staffstart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class CoordinatesDetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CoordinatesDetail>() {
  /**
   * selectName returns a key's position in this list (0 to 9) or -1, and fromJson's when branches
   * are numbered by that position, so reordering or inserting a name here without renumbering
   * those branches sends values to the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "media", "favorite_count", "favorited", "published_at", "comment", "tags", "item_headline",
      "items", "staff")

  /**
   * The trailing name argument only labels the property for Moshi; the JSON key actually read
   * comes from options and the written key from toJson.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val listOfMediaAdapter: JsonAdapter<List<CoordinatesDetail.Media>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CoordinatesDetail.Media::class.java),
      emptySet(), "media")

  /**
   * javaObjectType asks for the boxed Integer adapter, which can yield null, so favorite_count may
   * be explicit null as well as absent.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "favoriteCount")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "favorited")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "publishedAt")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "comment")

  private val listOfTagAdapter: JsonAdapter<List<Tag>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Tag::class.java), emptySet(),
      "tags")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "itemHeadline")

  private val listOfItemAdapter: JsonAdapter<List<Item>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Item::class.java), emptySet(),
      "items")

  private val staffFullAdapter: JsonAdapter<StaffFull> = moshi.adapter(StaffFull::class.java,
      emptySet(), "staff")

  /**
   * The capacity equals the final length: 21 characters for the prefix and parenthesis, 17 for the
   * class name, and 1 for the closing parenthesis, 39 in all.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CoordinatesDetail").append(')') }

  /**
   * Each local stays null until its key is seen; a repeated key simply overwrites the earlier
   * value, so the last occurrence wins.
   */
  override fun fromJson(reader: JsonReader): CoordinatesDetail {
    var id: Long? = null
    var media: List<CoordinatesDetail.Media>? = null
    var favoriteCount: Int? = null
    var favorited: Boolean? = null
    var publishedAt: Date? = null
    var comment: String? = null
    var tags: List<Tag>? = null
    var itemHeadline: String? = null
    var items: List<Item>? = null
    var staff: StaffFull? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName consumes the name only when it matches; on -1 the name is still pending, which
      // is why the unknown branch calls skipName before skipValue.
      when (reader.selectName(options)) {
        0 -> {
          id = longAdapter.fromJson(reader)
          // Throwing here reports an explicit JSON null, while an absent key is only caught after
          // the loop by missingProperty, so the two cases give different errors.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          media = listOfMediaAdapter.fromJson(reader)
          if (media == null) {
            throw Util.unexpectedNull("media", "media", reader)
          }
        }
        2 -> {
          // No null check, because favoriteCount is optional and a JSON null is kept as null.
          favoriteCount = nullableIntAdapter.fromJson(reader)
        }
        3 -> {
          favorited = booleanAdapter.fromJson(reader)
          if (favorited == null) {
              throw Util.unexpectedNull("favorited", "favorited", reader)
          }
        }
        4 -> {
            publishedAt = dateAdapter.fromJson(reader)
            if (publishedAt == null) {
                throw Util.unexpectedNull("publishedAt", "published_at", reader)
            }
        }
        // comment is the other optional field, so a JSON null or an absent key both leave it null.
        5 -> comment = nullableStringAdapter.fromJson(reader)
        6 -> {
            tags = listOfTagAdapter.fromJson(reader)
            if (tags == null) {
                throw Util.unexpectedNull("tags", "tags", reader)
            }
        }
        7 -> {
            itemHeadline = stringAdapter.fromJson(reader)
            if (itemHeadline == null) {
                throw Util.unexpectedNull("itemHeadline", "item_headline", reader)
            }
        }
        8 -> {
            items = listOfItemAdapter.fromJson(reader)
            if (items == null) {
                throw Util.unexpectedNull("items", "items", reader)
            }
        }
        9 -> {
            staff = staffFullAdapter.fromJson(reader)
            if (staff == null) {
                throw Util.unexpectedNull("staff", "staff", reader)
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required local still null here means its key never appeared; for example, {"id":1} fails
    // on media first, since the named arguments are evaluated in order.
    return CoordinatesDetail(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        media = media ?: throw Util.missingProperty("media", "media", reader),
        favoriteCount = favoriteCount,
        favorited = favorited
            ?: throw Util.missingProperty("favorited", "favorited", reader),
        publishedAt = publishedAt ?: throw Util.missingProperty("publishedAt", "published_at",
            reader),
        comment = comment,
        tags = tags ?: throw Util.missingProperty("tags", "tags", reader),
        itemHeadline = itemHeadline ?: throw Util.missingProperty("itemHeadline", "item_headline",
            reader),
        items = items ?: throw Util.missingProperty("items", "items", reader),
        staff = staff ?: throw Util.missingProperty("staff", "staff", reader)
    )
  }

  /**
   * The non-null CoordinatesDetail parameter type cannot itself accept null, so a null value must
   * be handled by a nullSafe wrapper around this adapter.
   */
  override fun toJson(writer: JsonWriter, value: CoordinatesDetail?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("media")
    listOfMediaAdapter.toJson(writer, value.media)
    writer.name("favorite_count")
    nullableIntAdapter.toJson(writer, value.favoriteCount)
    writer.name("favorited")
    booleanAdapter.toJson(writer, value.favorited)
    writer.name("published_at")
    dateAdapter.toJson(writer, value.publishedAt)
    writer.name("comment")
    nullableStringAdapter.toJson(writer, value.comment)
    writer.name("tags")
    listOfTagAdapter.toJson(writer, value.tags)
    writer.name("item_headline")
    stringAdapter.toJson(writer, value.itemHeadline)
    writer.name("items")
    listOfItemAdapter.toJson(writer, value.items)
    writer.name("staff")
    staffFullAdapter.toJson(writer, value.staff)
    writer.endObject()
  }
}

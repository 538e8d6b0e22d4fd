/*
 * Converts News objects to and from JSON objects with snake_case keys, passing each field to a
 * Moshi adapter that is looked up once in the constructor. fromJson reads keys in any order into
 * local nullable variables, matching each key by its index in options. It then builds News, and
 * fails for any required field that was absent or null. toJson writes all fifteen keys in one
 * fixed order through the same adapters, so both directions share one key set.
 */
package jp.tallevel.datamodel

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.util.Date

class NewsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<News>() {
    /**
     * The position of each name here is the number that selectName returns, so the when branches
     * in fromJson must keep this exact order; inserting a key shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "brand",
            "description", "view_type", "url", "link_label", "published_at", "new", "media",
            "category", "picture_card_style", "external_content", "item_headline", "items")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    /**
     * One adapter serves title, description and link_label, since all three are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    private val nullableBrandAdapter: JsonAdapter<Brand?> = moshi.adapter(Brand::class.java,
            emptySet(), "brand")

    private val viewTypeAdapter: JsonAdapter<ViewType> = moshi.adapter(ViewType::class.java,
            emptySet(), "viewType")

    private val nullableUriAdapter: JsonAdapter<Uri?> = moshi.adapter(Uri::class.java,
            emptySet(), "url")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "publishedAt")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isNew")

    private val listOfMediaAdapter: JsonAdapter<List<Media>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Media::class.java), emptySet(),
            "media")

    private val nullableCategoryAdapter: JsonAdapter<News.Category?> =
            moshi.adapter(News.Category::class.java, emptySet(), "category")

    private val nullablePictureCardStyleAdapter: JsonAdapter<PictureCardStyle?> =
            moshi.adapter(PictureCardStyle::class.java, emptySet(), "pictureCardStyle")

    private val nullableExternalContentAdapter: JsonAdapter<ExternalContent?> =
            moshi.adapter(ExternalContent::class.java, emptySet(), "externalContent")

    /**
     * Same String type as nullableStringAdapter, but typed non-null because item_headline must not
     * be null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "itemHeadline")

    private val listOfItemSummaryAdapter: JsonAdapter<List<ItemSummary>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ItemSummary::class.java), emptySet(),
            "items")

    /**
     * The capacity 26 is the exact length of the built label: 21 characters before the name, 4 for
     * News and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("News").append(')')
    }

    override fun fromJson(reader: JsonReader): News {
        // Every slot starts null, so after the loop a null means either the key never appeared or
        // a nullable field was read as JSON null; a repeated key overwrites the earlier value.
        var id: Long? = null
        var title: String? = null
        var brand: Brand? = null
        var description: String? = null
        var viewType: ViewType? = null
        var url: Uri? = null
        var linkLabel: String? = null
        var publishedAt: Date? = null
        var isNew: Boolean? = null
        var media: List<Media>? = null
        var category: News.Category? = null
        var pictureCardStyle: PictureCardStyle? = null
        var externalContent: ExternalContent? = null
        var itemHeadline: String? = null
        var items: List<ItemSummary>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required fields reject an explicit JSON null here with unexpectedNull, which
                // reports both the Kotlin name and the JSON key.
                0 -> id = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> brand = nullableBrandAdapter.fromJson(reader)
                3 -> description = nullableStringAdapter.fromJson(reader)
                4 -> viewType = viewTypeAdapter.fromJson(reader) ?: throw unexpectedNull("viewType",
                        "view_type", reader)
                5 -> url = nullableUriAdapter.fromJson(reader)
                6 -> linkLabel = nullableStringAdapter.fromJson(reader)
                7 -> publishedAt = dateAdapter.fromJson(reader) ?: throw unexpectedNull("publishedAt",
                        "published_at", reader)
                8 -> isNew = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isNew",
                        "new", reader)
                9 -> media = listOfMediaAdapter.fromJson(reader) ?: throw unexpectedNull("media",
                        "media", reader)
                10 -> category = nullableCategoryAdapter.fromJson(reader)
                11 -> pictureCardStyle = nullablePictureCardStyleAdapter.fromJson(reader)
                12 -> externalContent = nullableExternalContentAdapter.fromJson(reader)
                13 -> itemHeadline = stringAdapter.fromJson(reader) ?: throw unexpectedNull("itemHeadline",
                        "item_headline", reader)
                14 -> items = listOfItemSummaryAdapter.fromJson(reader) ?: throw unexpectedNull("items",
                        "items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed, or the next hasNext and
                    // selectName would land on the value instead of the following key.
                    reader.skipValue()
                }
            }
        }
        // Nullable fields such as title simply pass through as null. Each required field throws
        // missingProperty if it never appeared, and id is checked first, so an empty object
        // reports id.
        reader.endObject()
        return News(
            id = id ?: throw missingProperty("id", "id", reader),
            title = title,
            brand = brand,
            description = description,
            viewType = viewType ?: throw missingProperty("viewType", "view_type", reader),
            url = url,
            linkLabel = linkLabel,
            publishedAt = publishedAt ?: throw missingProperty("publishedAt", "published_at",
                    reader),
            isNew = isNew ?: throw missingProperty("isNew", "new", reader),
            media = media ?: throw missingProperty("media", "media", reader),
            category = category,
            pictureCardStyle = pictureCardStyle,
            externalContent = externalContent,
            itemHeadline = itemHeadline ?: throw missingProperty("itemHeadline", "item_headline",
                    reader),
            items = items ?: throw missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: News?) {
        // A null News cannot be written as an object here; callers wanting a JSON null must use
        // the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the same order as options, and each value uses the adapter that reads it
        // back.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("brand")
        nullableBrandAdapter.toJson(writer, value_.brand)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("view_type")
        viewTypeAdapter.toJson(writer, value_.viewType)
        writer.name("url")
        nullableUriAdapter.toJson(writer, value_.url)
        writer.name("link_label")
        nullableStringAdapter.toJson(writer, value_.linkLabel)
        writer.name("published_at")
        dateAdapter.toJson(writer, value_.publishedAt)
        writer.name("new")
        booleanAdapter.toJson(writer, value_.isNew)
        writer.name("media")
        listOfMediaAdapter.toJson(writer, value_.media)
        writer.name("category")
        nullableCategoryAdapter.toJson(writer, value_.category)
        writer.name("picture_card_style")
        nullablePictureCardStyleAdapter.toJson(writer, value_.pictureCardStyle)
        writer.name("external_content")
        nullableExternalContentAdapter.toJson(writer, value_.externalContent)
        writer.name("item_headline")
        stringAdapter.toJson(writer, value_.itemHeadline)
        writer.name("items")
        listOfItemSummaryAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}

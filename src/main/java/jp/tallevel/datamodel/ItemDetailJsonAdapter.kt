/*
 * Converts between ItemDetail values and JSON objects with snake_case keys using Moshi. Each
 * per-field adapter is resolved once from the Moshi instance in the constructor and shared by both
 * directions. fromJson matches each key by its position in the options table, stores the value in
 * a local, and then builds ItemDetail, requiring id, categories, name, labels and media. toJson
 * writes all thirteen keys in the same order as the table.
 */
package jp.tallevel.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ItemDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ItemDetail>() {

    /**
     * The position of each name here is what selectName returns in fromJson, so this order must
     * match the when branches: "price" is index 6, which is handled by branch 6. A new key must be
     * appended here and given a matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "item_code",
        "jan_code",
        "categories",
        "name",
        "sub_text",
        "price",
        "labels",
        "media",
        "description",
        "note",
        "store_link",
        "spec")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * This one instance serves five fields: item_code, jan_code, sub_text, description and note.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "itemCode")

    private val listOfCategoryAdapter: JsonAdapter<List<Item.Category>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Item.Category::class.java),
            emptySet(), "categories")

    /**
     * Only name reads through this adapter, and fromJson rejects a null result from it, unlike the
     * string fields that share the adapter above.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val nullablePriceAdapter: JsonAdapter<Item.Price?> = moshi.adapter(Item.Price::class.java,
        emptySet(), "price")

    private val listOfLabelAdapter: JsonAdapter<List<Item.Label>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Item.Label::class.java),
            emptySet(), "labels")

    private val listOfMediaAdapter: JsonAdapter<List<Media>> = moshi.adapter(Types.newParameterizedType(List::class.java, Media::class.java), emptySet(), "media")

    private val nullableStoreLinkAdapter: JsonAdapter<ItemDetail.StoreLink?> =
        moshi.adapter(ItemDetail.StoreLink::class.java, emptySet(), "storeLink")

    private val nullableSpecAdapter: JsonAdapter<ItemDetail.Spec?> =
        moshi.adapter(ItemDetail.Spec::class.java,
            emptySet(), "spec")

    /**
     * The capacity fits the result exactly: 21 characters for the prefix, 10 for ItemDetail and 1
     * for the closing parenthesis make 32.
     */
    override fun toString(): String = buildString(32) {
        this.append("GeneratedJsonAdapter(").append("ItemDetail").append(')')
    }

    /**
     * Locals start as null so that a key never seen can be told apart afterwards. A required key
     * sent as JSON null fails at once with unexpectedNull, while a required key that never appears
     * fails later with missingProperty. If a key occurs twice, the later value overwrites the
     * earlier one.
     */
    override fun fromJson(reader: JsonReader): ItemDetail {
        var id: Long? = null
        var itemCode: String? = null
        var janCode: String? = null
        var categories: List<Item.Category>? = null
        var name: String? = null
        var subText: String? = null
        var price: Item.Price? = null
        var labels: List<Item.Label>? = null
        var media: List<Media>? = null
        var description: String? = null
        var note: String? = null
        var storeLink: ItemDetail.StoreLink? = null
        var spec: ItemDetail.Spec? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // For example, {"id": null} fails here while the object is still being read,
                    // rather than when ItemDetail is constructed.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }

                // The optional fields accept JSON null, and a missing key leaves them null too.
                1 -> itemCode = nullableStringAdapter.fromJson(reader)
                2 -> janCode = nullableStringAdapter.fromJson(reader)
                3 -> {
                    categories = listOfCategoryAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("categories",
                            "categories", reader)
                }

                4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)

                5 -> subText = nullableStringAdapter.fromJson(reader)
                6 -> price = nullablePriceAdapter.fromJson(reader)
                7 -> labels = listOfLabelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("labels",
                        "labels", reader)
                8 -> media = listOfMediaAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("media",
                        "media", reader)
                9 -> description = nullableStringAdapter.fromJson(reader)
                10 -> note = nullableStringAdapter.fromJson(reader)
                11 -> storeLink = nullableStoreLinkAdapter.fromJson(reader)
                12 -> spec = nullableSpecAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped along with the name, or the next selectName would
                    // land on that value instead of on a key.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the required-field checks, so every key has been read before
        // any missingProperty error is raised.
        reader.endObject()
        val creator = ItemDetail.CREATOR
        // If the JSON lacks "media", the call fails with missingProperty for media, even when
        // every other field is present.
        return ItemDetail(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            itemCode = itemCode,
            janCode = janCode,
            categories = categories ?: throw Util.missingProperty("categories", "categories",
                reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            subText = subText,
            price = price,
            labels = labels ?: throw Util.missingProperty("labels", "labels", reader),
            media = media ?: throw Util.missingProperty("media", "media", reader),
            description = description,
            note = note,
            storeLink = storeLink,
            spec = spec
        )
    }

    /**
     * A null value is rejected here, so callers that need to write null must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ItemDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, and each nullable property is
        // passed to its adapter even when it is null.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("item_code")
        nullableStringAdapter.toJson(writer, value_.itemCode)
        writer.name("jan_code")
        nullableStringAdapter.toJson(writer, value_.janCode)
        writer.name("categories")
        listOfCategoryAdapter.toJson(writer, value_.categories)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("sub_text")
        nullableStringAdapter.toJson(writer, value_.subText)
        writer.name("price")
        nullablePriceAdapter.toJson(writer, value_.price)
        writer.name("labels")
        listOfLabelAdapter.toJson(writer, value_.labels)
        writer.name("media")
        listOfMediaAdapter.toJson(writer, value_.media)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("note")
        nullableStringAdapter.toJson(writer, value_.note)
        writer.name("store_link")
        nullableStoreLinkAdapter.toJson(writer, value_.storeLink)
        writer.name("spec")
        nullableSpecAdapter.toJson(writer, value_.spec)
        writer.endObject()
    }
}

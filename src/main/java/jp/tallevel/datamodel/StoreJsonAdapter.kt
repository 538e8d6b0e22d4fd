/*
 * Converts between Store objects and JSON objects with Moshi, using snake_case keys on the JSON
 * side. The constructor builds the key table and every delegate adapter once, and each fromJson
 * and toJson call reuses them. fromJson matches each incoming key to an index in options, decodes
 * its value into a local nullable variable, and then builds the Store once the object is closed.
 * toJson writes the same 24 keys in a fixed order. Either direction rejects a null where a
 * required field is expected.
 */
package jp.tallevel.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StoreJsonAdapter(moshi: Moshi) : JsonAdapter<Store>() {
    /**
     * The position of each name here is the index that fromJson's when branches match, from 0 for
     * "id" to 23 for "staff_start". Inserting a key in the middle shifts every later index, so the
     * branches must be renumbered to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "store_code", "name", "brands", "zip_code", "address", "lat", "lng",
        "labels", "description", "tel", "fax", "business_hours", "regular_holiday",
        "access", "link", "free_text", "favorited", "status", "status_text",
        "images", "news", "favorite_button", "staff_start")

    /**
     * The third argument to moshi.adapter names the field in Moshi's lookup error messages; it
     * does not change how values are read.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet<Annotation>(), "id")

    /**
     * Shared by storeCode, name, zipCode, address, status and statusText. These are all required
     * fields, so fromJson checks each result for null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet<Annotation>(), "storeCode")

    private val listOfBrandAdapter: JsonAdapter<List<Brand>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Brand::class.java),
            emptySet<Annotation>(), "brands")

    /**
     * Used for both lat and lng.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet<Annotation>(), "lat")

    private val listOfLabelAdapter: JsonAdapter<List<Item.Label>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Item.Label::class.java),
                    emptySet<Annotation>(), "labels")

    /**
     * The lookup is the same as stringAdapter's and only the declared type differs. fromJson
     * stores this adapter's results without a null check, so description, tel, fax, businessHours,
     * regularHoliday, access and freeText may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java,
            emptySet<Annotation>(), "description")

    private val nullableLinkAdapter: JsonAdapter<Store.Link?> =
            moshi.adapter(Store.Link::class.java, emptySet<Annotation>(), "link")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet<Annotation>(), "favorited")

    private val listOfImageAdapter: JsonAdapter<List<Store.Image>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Store.Image::class.java),
            emptySet<Annotation>(), "images")

    private val listOfNewsAdapter: JsonAdapter<List<News>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, News::class.java),
            emptySet<Annotation>(), "news")

    private val nullableFavoriteButtonAdapter: JsonAdapter<Store.FavoriteButton?> =
            moshi.adapter(Store.FavoriteButton::class.java,
            emptySet<Annotation>(), "favoriteButton")

    private val nullableStaffStartAdapter: JsonAdapter<Store.StaffStart?> =
            moshi.adapter(Store.StaffStart::class.java,
            emptySet<Annotation>(), "staffStart")

    override fun toString(): String {
        // The capacity of 27 is exactly the length of "GeneratedJsonAdapter(Store)", so the
        // builder never grows.
        val builder = StringBuilder(27)
        builder.append("GeneratedJsonAdapter(").append("Store").append(')')
        return builder.toString()
    }

    /**
     * Each local starts as null, meaning the key has not been seen yet. A required key that is
     * present with JSON null throws unexpectedNull at once. A required key that is absent throws
     * missingProperty only after the whole object is read. Optional keys stay null whether absent
     * or null. If a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): Store {
        reader.beginObject()
        var id: Long? = null
        var storeCode: String? = null
        var name: String? = null
        var brands: List<Brand>? = null
        var zipCode: String? = null
        var address: String? = null
        var lat: Double? = null
        var lng: Double? = null
        var labels: List<Item.Label>? = null
        var description: String? = null
        var tel: String? = null
        var fax: String? = null
        var businessHours: String? = null
        var regularHoliday: String? = null
        var access: String? = null
        var link: Store.Link? = null
        var freeText: String? = null
        var favorited: Boolean? = null
        var status: String? = null
        var statusText: String? = null
        var images: List<Store.Image>? = null
        var news: List<News>? = null
        var favoriteButton: Store.FavoriteButton? = null
        var staffStart: Store.StaffStart? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key returns -1. Its name and its whole value, including any
                    // nested object or array, must both be skipped to keep the reader aligned on
                    // the next key. For example, in {"foo":[1,2],"id":5}, "foo" is skipped and
                    // then "id" is read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = longAdapter.fromJson(reader)
                    // For {"id": null}, the error carries both the Kotlin name and the JSON name
                    // ("id" and "id"). For store_code, these would be "storeCode" and
                    // "store_code".
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    storeCode = stringAdapter.fromJson(reader)
                    if (storeCode == null) {
                        throw Util.unexpectedNull("storeCode", "store_code", reader)
                    }
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                3 -> {
                    brands = listOfBrandAdapter.fromJson(reader)
                    if (brands == null) {
                        throw Util.unexpectedNull("brands", "brands", reader)
                    }
                }
                4 -> {
                    zipCode = stringAdapter.fromJson(reader)
                    if (zipCode == null) {
                        throw Util.unexpectedNull("zipCode", "zip_code", reader)
                    }
                }
                5 -> {
                    address = stringAdapter.fromJson(reader)
                    if (address == null) {
                        throw Util.unexpectedNull("address", "address", reader)
                    }
                }
                6 -> {
                    lat = doubleAdapter.fromJson(reader)
                    if (lat == null) {
                        throw Util.unexpectedNull("lat", "lat", reader)
                    }
                }
                7 -> {
                    lng = doubleAdapter.fromJson(reader)
                    if (lng == null) {
                        throw Util.unexpectedNull("lng", "lng", reader)
                    }
                }
                8 -> {
                    labels = listOfLabelAdapter.fromJson(reader)
                    if (labels == null) {
                        throw Util.unexpectedNull("labels", "labels", reader)
                    }
                }
                // JSON null and an absent key both leave these optional values as null, with no
                // error.
                9 -> description = nullableStringAdapter.fromJson(reader)
                10 -> tel = nullableStringAdapter.fromJson(reader)
                11 -> fax = nullableStringAdapter.fromJson(reader)
                12 -> businessHours = nullableStringAdapter.fromJson(reader)
                13 -> regularHoliday = nullableStringAdapter.fromJson(reader)
                14 -> access = nullableStringAdapter.fromJson(reader)
                15 -> link = nullableLinkAdapter.fromJson(reader)
                16 -> freeText = nullableStringAdapter.fromJson(reader)
                // A Boolean is required: favorited must be present and non-null.
                17 -> {
                    favorited = booleanAdapter.fromJson(reader)
                    if (favorited == null) {
                        throw Util.unexpectedNull("favorited", "favorited", reader)
                    }
                }
                18 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                19 -> {
                    statusText = stringAdapter.fromJson(reader)
                    if (statusText == null) {
                        throw Util.unexpectedNull("statusText", "status_text", reader)
                    }
                }
                20 -> {
                    images = listOfImageAdapter.fromJson(reader)
                    if (images == null) {
                        throw Util.unexpectedNull("images", "images", reader)
                    }
                }
                21 -> {
                    news = listOfNewsAdapter.fromJson(reader)
                    if (news == null) {
                        throw Util.unexpectedNull("news", "news", reader)
                    }
                }
                // The last two optional nested objects; absence or JSON null leaves them null.
                22 -> favoriteButton = nullableFavoriteButtonAdapter.fromJson(reader)
                23 -> staffStart = nullableStaffStartAdapter.fromJson(reader)
            }
        }
        // The object must be closed before the Store is built, so every key has been seen when the
        // missing-property checks run.
        reader.endObject()
        // The arguments follow the Store constructor's parameter order. When several required keys
        // are missing, the first one in this order is reported. For example, with both id and name
        // absent, the error names id.
        val result = Store(id ?: throw Util.missingProperty("id", "id", reader),
                storeCode ?: throw Util.missingProperty("storeCode", "store_code",
                        reader),
                name ?: throw Util.missingProperty("name", "name", reader), brands
         ?: throw Util.missingProperty("brands", "brands", reader), zipCode ?:
            throw Util.missingProperty("zipCode", "zip_code", reader), address
         ?: throw Util.missingProperty("address", "address", reader), lat ?:
            throw Util.missingProperty("lat", "lat", reader), lng ?: throw
            Util.missingProperty("lng", "lng", reader), labels ?: throw
            Util.missingProperty("labels", "labels", reader), description,
                tel, fax,
                businessHours, regularHoliday, access, link, freeText, favorited ?:
            throw Util.missingProperty("favorited", "favorited",
                reader), status ?: throw
            Util.missingProperty("status", "status", reader), statusText ?:
            throw Util.missingProperty("statusText", "status_text", reader),
                images
         ?: throw Util.missingProperty("images", "images", reader), news ?:
            throw Util.missingProperty("news", "news", reader), favoriteButton,
                staffStart)
        return result
    }

    /**
     * Writes all 24 keys in the same order as options, so the output reads back through fromJson.
     * Null optional values are passed to their nullable adapters. Whether the key then appears as
     * null or is dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Store?) {
        // A null Store cannot be written directly. Callers that need null must use this adapter
        // through nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }

        writer.beginObject()
        // Each name must match its options entry exactly, or the written JSON will not map back to
        // the same field.
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("store_code")
        stringAdapter.toJson(writer, value_.storeCode)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("brands")
        listOfBrandAdapter.toJson(writer, value_.brands)
        writer.name("zip_code")
        stringAdapter.toJson(writer, value_.zipCode)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("lat")
        doubleAdapter.toJson(writer, value_.lat)
        writer.name("lng")
        doubleAdapter.toJson(writer, value_.lng)
        writer.name("labels")
        listOfLabelAdapter.toJson(writer, value_.labels)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("tel")
        nullableStringAdapter.toJson(writer, value_.tel)
        writer.name("fax")
        nullableStringAdapter.toJson(writer, value_.fax)
        writer.name("business_hours")
        nullableStringAdapter.toJson(writer, value_.businessHours)
        writer.name("regular_holiday")
        nullableStringAdapter.toJson(writer, value_.regularHoliday)
        writer.name("access")
        nullableStringAdapter.toJson(writer, value_.access)
        writer.name("link")
        nullableLinkAdapter.toJson(writer, value_.link)
        writer.name("free_text")
        nullableStringAdapter.toJson(writer, value_.freeText)
        writer.name("favorited")
        // Non-null required values are written through the same non-null adapters that fromJson
        // uses to read them.
        booleanAdapter.toJson(writer, value_.favorited)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("status_text")
        stringAdapter.toJson(writer, value_.statusText)
        writer.name("images")
        listOfImageAdapter.toJson(writer, value_.images)
        writer.name("news")
        listOfNewsAdapter.toJson(writer, value_.news)
        writer.name("favorite_button")
        nullableFavoriteButtonAdapter.toJson(writer, value_.favoriteButton)
        writer.name("staff_start")
        nullableStaffStartAdapter.toJson(writer, value_.staffStart)
        writer.endObject()
    }
}

/*
 * Converts StoreLocationWithOptionalDistance to and from JSON objects. The constructor gets one
 * delegate adapter per field type from the Moshi instance, and both directions reuse them.
 * fromJson matches each key against a fixed name table, keeps decoded values in nullable locals,
 * then builds the object. toJson writes every field in the same order as that table. Every field
 * except distance must be present and non-null when reading.
 */
package jp.tallevel.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * All delegate lookups happen once here, so fromJson and toJson do no type resolution per call.
 */
class StoreLocationWithOptionalDistanceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StoreLocationWithOptionalDistance>() {
    /**
     * A key's position here is the branch number in fromJson's when, so reordering or inserting
     * names shifts every later branch; for example "prefecture_code" is index 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id", "store_code", "name", "brands", "prefecture_code", "prefecture", "city",
            "address", "lat", "lng", "distance",
        )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    /**
     * The same String adapter also serves name, prefecture, city and address, just as
     * doubleAdapter serves both lat and lng.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "storeCode")
    private val listOfBrandAdapter: JsonAdapter<List<Brand>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Brand::class.java), emptySet(), "brands")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "prefectureCode")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "lat")
    /**
     * javaObjectType asks for the boxed Integer adapter, which yields null for a JSON null instead
     * of throwing, unlike intAdapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "distance")

    override fun toString(): String = "GeneratedJsonAdapter(${"StoreLocationWithOptionalDistance"})"

    /**
     * Duplicate keys keep the last value read, because each branch simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): StoreLocationWithOptionalDistance {
        // Each local stays null until its key is read, so a null after the loop means the key
        // never appeared.
        var id: Long? = null
        var storeCode: String? = null
        var name: String? = null
        var brands: List<Brand>? = null
        var prefectureCode: Int? = null
        var prefecture: String? = null
        var city: String? = null
        var address: String? = null
        var lat: Double? = null
        var lng: Double? = null
        var distance: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a key not in the table, whose
            // name and value are then skipped.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field throws at once, naming both the
                // Kotlin property and the JSON key.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> storeCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeCode", "store_code", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> brands = listOfBrandAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brands", "brands", reader)
                4 -> prefectureCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prefectureCode", "prefecture_code", reader)
                5 -> prefecture = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prefecture", "prefecture", reader)
                6 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
                7 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address", reader)
                8 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
                9 -> lng = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng", "lng", reader)
                // With no null check here, a null distance and an absent distance both end up as
                // null.
                10 -> distance = nullableIntAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Any required local still null here throws missingProperty; for example an object without
        // "lat" fails even if every other key is valid.
        return StoreLocationWithOptionalDistance(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            storeCode = storeCode ?: throw Util.missingProperty("storeCode", "store_code", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            brands = brands ?: throw Util.missingProperty("brands", "brands", reader),
            prefectureCode = prefectureCode ?: throw Util.missingProperty("prefectureCode", "prefecture_code", reader),
            prefecture = prefecture ?: throw Util.missingProperty("prefecture", "prefecture", reader),
            city = city ?: throw Util.missingProperty("city", "city", reader),
            address = address ?: throw Util.missingProperty("address", "address", reader),
            lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
            lng = lng ?: throw Util.missingProperty("lng", "lng", reader),
            distance = distance,
        )
    }

    /**
     * Keys are written in the same order as options, and distance goes through the nullable
     * adapter, so a null distance does not throw.
     */
    override fun toJson(writer: JsonWriter, value_: StoreLocationWithOptionalDistance?) {
        // A null value is rejected rather than written as JSON null, so callers with nullable
        // values need the nullSafe() wrapper.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id"); longAdapter.toJson(writer, value_.id)
        writer.name("store_code"); stringAdapter.toJson(writer, value_.storeCode)
        writer.name("name"); stringAdapter.toJson(writer, value_.name)
        writer.name("brands"); listOfBrandAdapter.toJson(writer, value_.brands)
        writer.name("prefecture_code"); intAdapter.toJson(writer, value_.prefectureCode)
        writer.name("prefecture"); stringAdapter.toJson(writer, value_.prefecture)
        writer.name("city"); stringAdapter.toJson(writer, value_.city)
        writer.name("address"); stringAdapter.toJson(writer, value_.address)
        writer.name("lat"); doubleAdapter.toJson(writer, value_.lat)
        writer.name("lng"); doubleAdapter.toJson(writer, value_.lng)
        writer.name("distance"); nullableIntAdapter.toJson(writer, value_.distance)
        writer.endObject()
    }
}

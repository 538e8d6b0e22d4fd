/*
 * Converts StoreLocationWithDistance to and from a JSON object whose keys are snake_case. The
 * constructor gets one delegate adapter per value type from the Moshi instance. fromJson matches
 * each key against the options table by index and stores the value in a nullable local. It then
 * builds the object, throwing if a value is JSON null or a key never appeared. toJson writes every
 * property under its JSON key in a fixed order. The order of names in options must agree with the
 * numbered branches in fromJson.
 */
package jp.tallevel.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StoreLocationWithDistanceJsonAdapter(moshi: Moshi) : JsonAdapter<StoreLocationWithDistance>() {
    /**
     * The position of each name here is the index selectName returns, from 0 for "id" to 10 for
     * "distance". Reordering this list means renumbering the when branches in fromJson to match.
     */
    private val options = JsonReader.Options.of("id",
            "store_code",
            "name",
            "brands",
            "prefecture_code",
            "prefecture",
            "city",
            "address",
            "lat",
            "lng",
            "distance")

    /**
     * Each delegate is shared by every property of its type. For example, stringAdapter reads
     * storeCode, name, prefecture, city and address. The name given here only labels the lookup
     * and does not limit which fields use the adapter.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, setOf(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "storeCode")

    private val listOfBrandAdapter = moshi.adapter<List<Brand>>(Types.newParameterizedType(List::class.java, Brand::class.java), setOf(), "brands")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "prefectureCode")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, setOf(), "lat")

    override fun toString() = "GeneratedJsonAdapter(StoreLocationWithDistance)"

    override fun fromJson(reader: JsonReader): StoreLocationWithDistance {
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
            when (reader.selectName(options)) {
                // A JSON null for any key throws unexpectedNull, naming both the Kotlin property
                // and the JSON key. If a key appears twice, the later value overwrites the earlier
                // one.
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
                10 -> distance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distance", "distance", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed along with the name. Otherwise the next
                    // selectName would find the unknown value where it expects a key.
                    reader.skipValue()
                }
            }
        }
        // Reaching here means every key/value pair has been consumed, so closing the object leaves
        // the reader just past it.
        reader.endObject()
        // No property has a default. An object with all keys but "distance" still throws
        // missingProperty("distance", "distance", reader), and the first missing key in this list
        // is the one reported.
        return StoreLocationWithDistance(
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
                distance = distance ?: throw Util.missingProperty("distance", "distance", reader)
        )
    }

    /**
     * value_ is the object to serialize. A null is rejected here rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: StoreLocationWithDistance?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is always written, in the same order as the options table, so the output
        // always carries all eleven keys.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("store_code")
        stringAdapter.toJson(writer, value_.storeCode)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("brands")
        listOfBrandAdapter.toJson(writer, value_.brands)
        writer.name("prefecture_code")
        intAdapter.toJson(writer, value_.prefectureCode)
        writer.name("prefecture")
        stringAdapter.toJson(writer, value_.prefecture)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("lat")
        doubleAdapter.toJson(writer, value_.lat)
        writer.name("lng")
        doubleAdapter.toJson(writer, value_.lng)
        writer.name("distance")
        intAdapter.toJson(writer, value_.distance)
        writer.endObject()
    }
}

/*
 * Converts StoreLocationWithoutDistance to and from a JSON object with Moshi. fromJson streams the
 * object's keys, matches each against a fixed option list and hands the value to a per-type child
 * adapter. Those child adapters are fetched once from the Moshi instance at construction and
 * shared by both directions. toJson writes every property back under the same keys in a fixed
 * order, so the Moshi passed in must be able to build an adapter for Brand.
 */
package jp.tallevel.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StoreLocationWithoutDistanceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoreLocationWithoutDistance>() {
    /**
     * Position in this list is the index selectName returns, so the order must stay in step with
     * branches 0 to 9 in fromJson; for example "prefecture_code" sits at index 4 and lands in
     * prefectureCode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "store_code", "name", "brands", "prefecture_code", "prefecture", "city", "address", "lat",
            "lng")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "storeCode")

    /**
     * The list is decoded element by element through whatever adapter the Moshi instance supplies
     * for Brand.
     */
    private val listOfBrandAdapter: JsonAdapter<List<Brand>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Brand::class.java), emptySet(),
            "brands")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "prefectureCode")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "lat")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("StoreLocationWithoutDistance")
        append(')') }

    /**
     * Each local starts as null to mean "not seen yet"; after the loop any that is still null
     * raises a missing-property error naming both the Kotlin and JSON names, so all ten keys are
     * required although their order is free.
     */
    override fun fromJson(reader: JsonReader): StoreLocationWithoutDistance {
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

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, e.g. {"id":1,"id":2,...} yields id 2. A
            // JSON null for a known key fails at once rather than counting as absent. Unknown keys
            // return -1, and both the name and its value are skipped, so extra fields are
            // tolerated.
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)

                1 -> storeCode = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("storeCode", "store_code", reader)

                2 -> name = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("name", "name", reader)

                3 -> brands = listOfBrandAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("brands", "brands", reader)

                4 -> prefectureCode = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("prefectureCode", "prefecture_code", reader)

                5 -> prefecture = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("prefecture", "prefecture", reader)

                6 -> city = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("city", "city", reader)

                7 -> address = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("address", "address", reader)

                8 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat",
                        "lat", reader)

                9 -> lng = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng",
                        "lng", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Reached only once hasNext reports no further keys; it consumes the closing brace before
        // the object is built.
        reader.endObject()
        return StoreLocationWithoutDistance(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            storeCode = storeCode ?: throw Util.missingProperty("storeCode", "store_code", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            brands = brands ?: throw Util.missingProperty("brands", "brands", reader),
            prefectureCode = prefectureCode ?: throw Util.missingProperty("prefectureCode",
                    "prefecture_code", reader),
            prefecture = prefecture ?: throw Util.missingProperty("prefecture", "prefecture",
                    reader),
            city = city ?: throw Util.missingProperty("city", "city", reader),
            address = address ?: throw Util.missingProperty("address", "address", reader),
            lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
            lng = lng ?: throw Util.missingProperty("lng", "lng", reader)
        )
    }

    /**
     * All ten keys are written every time, so the output reads back through fromJson; a null value
     * is refused here, and callers must wrap the adapter with nullSafe to emit JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: StoreLocationWithoutDistance?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
        writer.endObject()
    }
}

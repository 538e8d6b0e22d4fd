/*
 * Converts a BrandList to and from a JSON object with the keys "select_required" and "brands",
 * handing the boolean and the list of Brand to adapters taken from the Moshi instance. Reading
 * accepts the keys in any order, skips unknown keys, and throws if either key is absent or null.
 * Writing emits both keys in a fixed order.
 */
package jp.tallevel.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BrandListJsonAdapter(moshi: Moshi) : JsonAdapter<BrandList>() {
    /**
     * selectName returns 0 for "select_required" and 1 for "brands", so this order must match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("select_required", "brands")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "selectRequired")
    /**
     * The parameterized List<Brand> type lets Moshi supply an adapter that also handles each Brand
     * element.
     */
    private val listOfBrandAdapter: JsonAdapter<List<Brand>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Brand::class.java), emptySet(),
            "brands")

    override fun toString(): String {
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("BrandList")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): BrandList {
        // Null here means the key has not been seen yet; if a key appears twice, the later value
        // replaces the earlier one.
        var selectRequired: Boolean? = null
        var brands: List<Brand>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either key throws at once rather than leaving the
                // local unset.
                0 -> selectRequired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selectRequired", "select_required", reader)
                1 -> brands = listOfBrandAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brands", "brands", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are only detected after the whole object is consumed, so {"brands": []} is
        // read completely and then throws for select_required.
        return BrandList(
            selectRequired = selectRequired ?: throw Util.missingProperty("selectRequired", "select_required", reader),
            brands = brands ?: throw Util.missingProperty("brands", "brands", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BrandList?) {
        // A null value is refused here instead of being written as JSON null; nullSafe() adds that
        // handling.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("select_required")
        booleanAdapter.toJson(writer, value_.selectRequired)
        writer.name("brands")
        listOfBrandAdapter.toJson(writer, value_.brands)
        writer.endObject()
    }
}

/*
 * Reads and writes BarcodeType as a plain JSON string for Moshi. The companion's INSTANCE factory
 * returns a fresh adapter only when the requested type is exactly BarcodeType and returns null for
 * every other type, so Moshi keeps looking elsewhere for those. JSON null maps to Kotlin null in
 * both directions.
 */
package jp.tallevel.api.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import jp.tallevel.membership.domain.model.BarcodeType

class BarcodeTypeAdapterFactory: JsonAdapter<BarcodeType>() {

    companion object {
        val INSTANCE: JsonAdapter.Factory = object : JsonAdapter.Factory {
            override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
                if (type == BarcodeType::class.java) {
                    return BarcodeTypeAdapterFactory()
                } else {
                    return null
                }
            }
        }
    }

    override fun fromJson(reader: JsonReader): BarcodeType? {
        // A null token must still be consumed with nextNull so the reader moves past it before
        // null is returned.
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull() as BarcodeType?
        }
        // nextString also accepts a number token and throws for objects, arrays and booleans.
        val value = reader.nextString()
        return BarcodeType.of(value)
    }

    override fun toJson(writer: JsonWriter, value: BarcodeType?) {
        // Writing null gives JSON null, otherwise the toString text, which reads back to the same
        // value only if BarcodeType.of maps that text back.
        writer.value(value?.toString())
    }
}

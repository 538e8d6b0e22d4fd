/*
 * Moshi adapter that keeps LayoutType as a JSON string. The companion's INSTANCE factory answers
 * only for the exact LayoutType class and creates a new adapter each time it is asked. fromJson
 * passes the text through LayoutType.of, and toJson writes the value's toString text.
 */
package jp.tallevel.api.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import jp.tallevel.membership.domain.model.LayoutType

class LayoutTypeAdapterFactory: JsonAdapter<LayoutType>() {

    companion object {
        val INSTANCE: JsonAdapter.Factory = object : JsonAdapter.Factory {
            override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
                if (type == LayoutType::class.java) {
                    return LayoutTypeAdapterFactory()
                } else {
                    return null
                }
            }
        }
    }

    override fun fromJson(reader: JsonReader): LayoutType? {
        // Consuming the null token with nextNull keeps the reader in step before null is returned.
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull() as LayoutType?
        }
        val value = reader.nextString()
        return LayoutType.of(value)
    }

    override fun toJson(writer: JsonWriter, value: LayoutType?) {
        // A null LayoutType is written as JSON null rather than being skipped.
        writer.value(value?.toString())
    }
}

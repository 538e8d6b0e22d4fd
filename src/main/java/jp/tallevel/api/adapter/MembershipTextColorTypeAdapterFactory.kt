/*
 * Converts MembershipTextColorType to and from a JSON string when the companion's INSTANCE factory
 * is registered with Moshi. The factory hands out a new adapter only for that exact class and
 * returns null for any other type. Reading looks the string up through MembershipTextColorType.of,
 * and writing emits toString. A JSON null becomes a Kotlin null and a null value is written back
 * as a JSON null.
 */
package jp.tallevel.api.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import jp.tallevel.membership.domain.model.MembershipTextColorType

class MembershipTextColorTypeAdapterFactory: JsonAdapter<MembershipTextColorType>() {

    companion object {
        val INSTANCE: JsonAdapter.Factory = object : JsonAdapter.Factory {
            override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
                if (type == MembershipTextColorType::class.java) {
                    return MembershipTextColorTypeAdapterFactory()
                } else {
                    return null
                }
            }
        }
    }

    override fun fromJson(reader: JsonReader): MembershipTextColorType? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull() as MembershipTextColorType?
        }
        // A number token is read as its text, and any non-scalar token makes nextString throw.
        val value = reader.nextString()
        return MembershipTextColorType.of(value)
    }

    override fun toJson(writer: JsonWriter, value: MembershipTextColorType?) {
        writer.value(value?.toString())
    }
}

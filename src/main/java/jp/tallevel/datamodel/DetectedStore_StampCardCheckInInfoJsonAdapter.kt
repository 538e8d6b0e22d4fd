/*
 * Reads and writes StampCardCheckInInfo as a JSON object with the keys "stamped",
 * "local_push_message" and "stamp_cards". Unlike the outer adapter, this one requires all three
 * fields. fromJson gathers them into nullable locals while it scans the object, and it builds the
 * instance only after endObject. An explicit JSON null fails as soon as it is read, while a key
 * that never appears fails only once the whole object has been consumed.
 */
package jp.tallevel.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import jp.tallevel.datamodel.stampcard.StampCardPostResult

class DetectedStore_StampCardCheckInInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DetectedStore.StampCardCheckInInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("stamped", "local_push_message", "stamp_cards")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "stamped")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "localPushMessage")

    /**
     * Types.newParameterizedType describes List<Card>, so Moshi returns a list adapter that
     * decodes each element as a Card.
     */
    private val listOfCardAdapter: JsonAdapter<List<StampCardPostResult.Card>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StampCardPostResult.Card::class.java), emptySet(), "stampCards")

    override fun fromJson(reader: JsonReader): DetectedStore.StampCardCheckInInfo {
        // Null here means the key has not been seen yet. A repeated key overwrites the earlier
        // value.
        var stamped: Boolean? = null
        var localPushMessage: String? = null
        var stampCards: List<StampCardPostResult.Card>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    stamped = booleanAdapter.fromJson(reader)
                    // For example, {"stamped": null} fails here, and the error names both the
                    // Kotlin property and the JSON key.
                    if (stamped == null) {
                        throw Util.unexpectedNull("stamped", "stamped", reader)
                    }
                }
                1 -> {
                    localPushMessage = stringAdapter.fromJson(reader)
                    if (localPushMessage == null) {
                        throw Util.unexpectedNull("localPushMessage", "local_push_message", reader)
                    }
                }
                2 -> {
                    stampCards = listOfCardAdapter.fromJson(reader)
                    if (stampCards == null) {
                        throw Util.unexpectedNull("stampCards", "stamp_cards", reader)
                    }
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order. For {"stamp_cards": []}, the first error
        // raised is for "stamped", even though "local_push_message" is also missing.
        return DetectedStore.StampCardCheckInInfo(
            stamped = stamped ?: throw Util.missingProperty("stamped", "stamped", reader),
            localPushMessage = localPushMessage ?: throw Util.missingProperty("localPushMessage", "local_push_message", reader),
            stampCards = stampCards ?: throw Util.missingProperty("stampCards", "stamp_cards", reader)
        )
    }

    /**
     * Writes all three keys in a fixed order, and each value goes through its own adapter.
     */
    override fun toJson(writer: JsonWriter, value_: DetectedStore.StampCardCheckInInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stamped")
        booleanAdapter.toJson(writer, value_.stamped)
        writer.name("local_push_message")
        stringAdapter.toJson(writer, value_.localPushMessage)
        writer.name("stamp_cards")
        listOfCardAdapter.toJson(writer, value_.stampCards)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(56) {
            append("GeneratedJsonAdapter(").append("DetectedStore.StampCardCheckInInfo").append(')')
        }
    }
}

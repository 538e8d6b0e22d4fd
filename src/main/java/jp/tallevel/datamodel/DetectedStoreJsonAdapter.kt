/*
 * Converts DetectedStore to and from a JSON object with the keys "store" and "check_in", handing
 * each value to an adapter taken from the given Moshi instance. Both fields are optional: a
 * missing key or a JSON null leaves the field null, and unknown keys are skipped. toJson writes
 * both keys every time and lets the value adapters write the absent values.
 */
package jp.tallevel.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DetectedStoreJsonAdapter(moshi: Moshi) : JsonAdapter<DetectedStore>() {
    /**
     * The order here sets the indexes that selectName returns: 0 for "store" and 1 for "check_in".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("store", "check_in")

    private val nullableStoreLocationWithDistanceAdapter: JsonAdapter<StoreLocationWithDistance?> =
        moshi.adapter(StoreLocationWithDistance::class.java, emptySet(), "store")

    private val nullableStampCardCheckInInfoAdapter: JsonAdapter<DetectedStore.StampCardCheckInInfo?> =
        moshi.adapter(DetectedStore.StampCardCheckInInfo::class.java, emptySet(), "stampCardCheckInInfo")

    override fun fromJson(reader: JsonReader): DetectedStore {
        var store: StoreLocationWithDistance? = null
        var stampCardCheckInInfo: DetectedStore.StampCardCheckInInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name not in options gives -1, and its name and value are both skipped, so extra
            // server fields do not stop parsing.
            when (reader.selectName(options)) {
                0 -> store = nullableStoreLocationWithDistanceAdapter.fromJson(reader)
                1 -> stampCardCheckInInfo = nullableStampCardCheckInInfoAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return DetectedStore(
            store = store,
            stampCardCheckInInfo = stampCardCheckInInfo
        )
    }

    /**
     * A null DetectedStore is rejected; callers that may pass null need the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: DetectedStore?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("store")
        nullableStoreLocationWithDistanceAdapter.toJson(writer, value_.store)
        writer.name("check_in")
        nullableStampCardCheckInInfoAdapter.toJson(writer, value_.stampCardCheckInInfo)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("DetectedStore").append(')')
        }
    }
}

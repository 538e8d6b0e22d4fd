/*
 * Converts StampCard.QrReader to and from a JSON object holding a gps_check flag and two alert
 * objects, gps_alert and location_alert. Both alerts go through the same
 * StampCard.StampCardAlertInfo adapter, fetched once from Moshi, so any change in how that type is
 * read affects both keys. fromJson accepts keys in any order and skips unknown ones. All three
 * keys are required and non-null, so the object is built only after endObject, once every local
 * has been set.
 */
package jp.tallevel.datamodel.stampcard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StampCard_QrReaderJsonAdapter(moshi: Moshi) : JsonAdapter<StampCard.QrReader>() {
    /**
     * Positions 0 to 2 in this list must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gps_check", "gps_alert",
            "location_alert")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "gpsCheck")

    private val stampCardAlertInfoAdapter: JsonAdapter<StampCard.StampCardAlertInfo> =
            moshi.adapter(StampCard.StampCardAlertInfo::class.java, emptySet(), "gpsAlert")

    /**
     * The capacity 40 is the exact length: 21 characters of prefix, 18 of class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("StampCard.QrReader").append(')') }

    override fun fromJson(reader: JsonReader): StampCard.QrReader {
        var gpsCheck: Boolean? = null
        var gpsAlert: StampCard.StampCardAlertInfo? = null
        var locationAlert: StampCard.StampCardAlertInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit null throws immediately, naming both the property and the JSON key. A
            // missing key throws only after the whole object has been read.
            when (reader.selectName(options)) {
                0 -> gpsCheck = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("gpsCheck", "gps_check", reader)
                1 -> gpsAlert = stampCardAlertInfoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("gpsAlert", "gps_alert", reader)
                2 -> locationAlert = stampCardAlertInfoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("locationAlert", "location_alert", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StampCard.QrReader(
                gpsCheck = gpsCheck ?: throw Util.missingProperty("gpsCheck", "gps_check", reader),
                gpsAlert = gpsAlert ?: throw Util.missingProperty("gpsAlert", "gps_alert", reader),
                locationAlert = locationAlert ?: throw Util.missingProperty("locationAlert",
                        "location_alert", reader)
        )
    }

    /**
     * Null is refused here rather than written as JSON null, so callers that need nullable output
     * must use the nullSafe wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value: StampCard.QrReader?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gps_check")
        booleanAdapter.toJson(writer, value.gpsCheck)
        writer.name("gps_alert")
        stampCardAlertInfoAdapter.toJson(writer, value.gpsAlert)
        writer.name("location_alert")
        stampCardAlertInfoAdapter.toJson(writer, value.locationAlert)
        writer.endObject()
    }
}

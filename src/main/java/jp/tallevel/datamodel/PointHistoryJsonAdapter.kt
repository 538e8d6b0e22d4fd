/*
 * Converts PointHistory to and from a JSON object with snake_case keys, getting one adapter per
 * value type from Moshi. fromJson reads the keys in any order into nullable locals. It builds the
 * PointHistory only after the object closes, and it throws if a required field is null or missing.
 * toJson always writes all seven keys in a fixed order.
 */
package jp.tallevel.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * PointHistoryのJsonAdapterです
 */
internal class PointHistoryJsonAdapter(moshi: Moshi) : JsonAdapter<PointHistory>() {
    /**
     * selectName returns the index of a name in this list, so 0 is "id" and 6 is "description";
     * the branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "changed_at", "store_id", "action_code", "action_code_text", "point", "description")
    /**
     * Used for both id and point.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "changedAt")
    /**
     * Asks for the boxed Long type so that a JSON null gives null rather than an error; store_id
     * is the only optional field.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "storeId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "actionCode")
    /**
     * Also used for description.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "actionCodeText")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PointHistory").append(')')
    }

    override fun fromJson(reader: JsonReader): PointHistory {
        var id: Long? = null
        var changedAt: Date? = null
        var storeId: Long? = null
        var actionCode: Int? = null
        var actionCodeText: String? = null
        var point: Long? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns -1 for any name not in options.
            when (reader.selectName(options)) {
                // A null value throws at once; if a key appears twice, the later value replaces
                // the earlier one.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> changedAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("changedAt", "changed_at", reader)
                // A missing key and an explicit null both leave storeId null.
                2 -> storeId = nullableLongAdapter.fromJson(reader)
                3 -> actionCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionCode", "action_code", reader)
                4 -> actionCodeText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionCodeText", "action_code_text", reader)
                5 -> point = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("point", "point", reader)
                6 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value has to be skipped as well as the name, or the next read would
                    // start in the middle of that value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are found only here, after the whole object is read. For example, {"id":1}
        // fails on changed_at, the first missing field in this order.
        return PointHistory(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                changedAt = changedAt ?: throw Util.missingProperty("changedAt", "changed_at", reader),
                storeId = storeId,
                actionCode = actionCode ?: throw Util.missingProperty("actionCode", "action_code", reader),
                actionCodeText = actionCodeText ?: throw Util.missingProperty("actionCodeText", "action_code_text", reader),
                point = point ?: throw Util.missingProperty("point", "point", reader),
                description = description ?: throw Util.missingProperty("description", "description", reader)
        )
    }

    /**
     * A null value throws; callers wrap this adapter in nullSafe() to write nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: PointHistory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("changed_at")
        dateAdapter.toJson(writer, value_.changedAt)
        writer.name("store_id")
        // storeId may be null here, so it goes through the nullable adapter.
        nullableLongAdapter.toJson(writer, value_.storeId)
        writer.name("action_code")
        intAdapter.toJson(writer, value_.actionCode)
        writer.name("action_code_text")
        stringAdapter.toJson(writer, value_.actionCodeText)
        writer.name("point")
        longAdapter.toJson(writer, value_.point)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}

/*
 * Converts Account.Point values to and from JSON objects with Moshi, delegating to nested adapters
 * for balance, gauge and history and to one shared String adapter for the three message fields.
 * Reading matches each name against the options table by index and stores the decoded value in a
 * local variable; unknown names are skipped with their values. Because all six fields are
 * nullable, no field is required and the Point is built from whatever was found. Writing emits the
 * six names in the same order as the options table.
 */
package jp.tallevel.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Account_PointJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Account.Point>() {
    /**
     * Index order must line up with the when branches in fromJson, from 0 for balance to 5 for
     * history.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("balance",
            "gauge",
            "expiration_message",
            "next_rank_message",
            "extra_message",
            "history")

    private val nullableBalanceAdapter: JsonAdapter<Account.Point.Balance?> = moshi.adapter<Account.Point.Balance?>(Account.Point.Balance::class.java, emptySet(), "balance")

    private val nullableGaugeAdapter: JsonAdapter<Account.Point.Gauge?> = moshi.adapter<Account.Point.Gauge?>(Account.Point.Gauge::class.java, emptySet(), "gauge")

    /**
     * This one nullable String adapter is shared by expiration_message, next_rank_message and
     * extra_message.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "expirationMessage")

    private val nullableHistoryAdapter: JsonAdapter<Account.Point.History?> = moshi.adapter<Account.Point.History?>(Account.Point.History::class.java, emptySet(), "history")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("Account.Point").append(')')
    }

    override fun fromJson(reader: JsonReader): Account.Point {
        var balance: Account.Point.Balance? = null
        var gauge: Account.Point.Gauge? = null
        var expirationMessage: String? = null
        var nextRankMessage: String? = null
        var extraMessage: String? = null
        var history: Account.Point.History? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            // No branch checks for null, so an explicit null and an absent name both leave the
            // field null; a repeated name keeps the later value.
            0 -> balance = nullableBalanceAdapter.fromJson(reader)
            1 -> gauge = nullableGaugeAdapter.fromJson(reader)
            2 -> expirationMessage = nullableStringAdapter.fromJson(reader)
            3 -> nextRankMessage = nullableStringAdapter.fromJson(reader)
            4 -> extraMessage = nullableStringAdapter.fromJson(reader)
            5 -> history = nullableHistoryAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value of an unknown name is consumed too, keeping the reader aligned on
                    // the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With every field optional, an empty object {} yields a Point whose six properties are
        // all null.
        return Account.Point(
                balance = balance,
                gauge = gauge,
                expirationMessage = expirationMessage,
                nextRankMessage = nextRankMessage,
                extraMessage = extraMessage,
                history = history
        )
    }

    override fun toJson(writer: JsonWriter, value_: Account.Point?) {
        // Null is rejected here instead of being written as a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("balance")
        nullableBalanceAdapter.toJson(writer, value_.balance)
        writer.name("gauge")
        nullableGaugeAdapter.toJson(writer, value_.gauge)
        writer.name("expiration_message")
        // The three messages are written in the same order in which the options table lists them.
        nullableStringAdapter.toJson(writer, value_.expirationMessage)
        writer.name("next_rank_message")
        nullableStringAdapter.toJson(writer, value_.nextRankMessage)
        writer.name("extra_message")
        nullableStringAdapter.toJson(writer, value_.extraMessage)
        writer.name("history")
        nullableHistoryAdapter.toJson(writer, value_.history)
        writer.endObject()
    }
}

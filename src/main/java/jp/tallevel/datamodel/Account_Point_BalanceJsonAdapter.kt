/*
 * Converts Account.Point.Balance values to and from JSON objects holding an integer amount and a
 * string unit, both required. Reading fails at once on an explicit null for either field and fails
 * after the object closes if either name is absent; unknown names are skipped.
 */
package jp.tallevel.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Account_Point_BalanceJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Account.Point.Balance>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount",
            "unit")

    /**
     * Non-null Int adapter; a value such as 1.5 or one beyond Int range fails inside this adapter
     * before the null check runs.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "unit")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("Account.Point.Balance").append(')')
    }

    override fun fromJson(reader: JsonReader): Account.Point.Balance {
        var amount: Int? = null
        var unit: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            // A null amount or unit throws unexpectedNull immediately rather than being treated as
            // absent.
            0 -> amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
            1 -> unit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit", "unit", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown name's value is skipped as well, so the loop resumes on the next
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"amount":100} throws missingProperty for unit, while
        // {"amount":100,"unit":"pt"} yields Balance(amount = 100, unit = "pt").
        return Account.Point.Balance(
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                unit = unit ?: throw Util.missingProperty("unit", "unit", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Account.Point.Balance?) {
        // Null is rejected rather than written; both fields are always written in the fixed order
        // amount, then unit.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        intAdapter.toJson(writer, value_.amount)
        writer.name("unit")
        stringAdapter.toJson(writer, value_.unit)
        writer.endObject()
    }
}

/*
 * Converts Account values to and from JSON objects with Moshi, handing each of the five fields to
 * a nested adapter fetched from the Moshi instance at construction. Reading walks the object's
 * names once, matches each by index against the options table and keeps each decoded value in a
 * local variable. The Account is built only after the object closes, so required fields are
 * checked at the end. Writing sends the five names in a fixed order through the same nested
 * adapters.
 */
package jp.tallevel.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AccountJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Account>() {
    /**
     * Index order must match the when branches in fromJson: 0 is members_card through 4 is
     * cpfs_response, and selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("members_card",
            "point",
            "account",
            "original_response",
            "cpfs_response")

    private val membersCardAdapter: JsonAdapter<Account.MembersCard> = moshi.adapter<Account.MembersCard>(Account.MembersCard::class.java, emptySet(), "membersCard")

    private val nullablePointAdapter: JsonAdapter<Account.Point?> = moshi.adapter<Account.Point?>(Account.Point::class.java, emptySet(), "point")

    private val authAccountAdapter: JsonAdapter<AuthAccount> = moshi.adapter<AuthAccount>(AuthAccount::class.java, emptySet(), "account")

    /**
     * original_response is read as an untyped value, so any JSON shape is accepted and comes back
     * as Moshi's plain maps, lists, strings, numbers or booleans.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter<Any?>(Any::class.java, emptySet(), "originalResponse")

    private val nullableCpFsResponseAdapter: JsonAdapter<Account.CpFsResponse?> = moshi.adapter<Account.CpFsResponse?>(Account.CpFsResponse::class.java, emptySet(), "cpFsResponse")

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Account").append(')')
    }

    override fun fromJson(reader: JsonReader): Account {
        var membersCard: Account.MembersCard? = null
        var point: Account.Point? = null
        var account: AuthAccount? = null
        var originalResponse: Any? = null
        var cpFsResponse: Account.CpFsResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            // A members_card that is present but null fails at once, while a missing one fails
            // only after the loop; if a name repeats, the later value overwrites the earlier one.
            0 -> membersCard = membersCardAdapter.fromJson(reader) ?: throw Util.unexpectedNull("membersCard", "members_card", reader)
            // For the optional fields, an explicit null and an absent name both leave the local as
            // null.
            1 -> point = nullablePointAdapter.fromJson(reader)
            2 -> account = authAccountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("account", "account", reader)
            3 -> originalResponse = nullableAnyAdapter.fromJson(reader)
            4 -> cpFsResponse = nullableCpFsResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped together with the unknown name so the reader stays
                    // positioned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked here, so {"account":{...}} without members_card throws
        // missingProperty for members_card even though account was parsed.
        return Account(
                membersCard = membersCard ?: throw Util.missingProperty("membersCard", "members_card", reader),
                point = point,
                account = account ?: throw Util.missingProperty("account", "account", reader),
                originalResponse = originalResponse,
                cpFsResponse = cpFsResponse
        )
    }

    override fun toJson(writer: JsonWriter, value_: Account?) {
        // Null is rejected rather than written as a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("members_card")
        membersCardAdapter.toJson(writer, value_.membersCard)
        writer.name("point")
        nullablePointAdapter.toJson(writer, value_.point)
        writer.name("account")
        authAccountAdapter.toJson(writer, value_.account)
        writer.name("original_response")
        nullableAnyAdapter.toJson(writer, value_.originalResponse)
        writer.name("cpfs_response")
        nullableCpFsResponseAdapter.toJson(writer, value_.cpFsResponse)
        writer.endObject()
    }
}

/*
 * Converts Provision to and from JSON with Moshi, using one sub-adapter per property fetched once
 * from the Moshi instance at construction. fromJson walks the object's keys and matches each
 * against the options table by index. It keeps values in local nullable variables and builds
 * Provision only after the closing brace, which is when required properties are checked. toJson
 * writes all seven keys in a fixed order through the same sub-adapters. The options order, the
 * when branches and the JSON names must stay aligned, because selectName returns a position in
 * that list.
 */
package jp.tallevel.app.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import jp.tallevel.datamodel.AppConfigurations
import jp.tallevel.datamodel.AuthAccount
import jp.tallevel.datamodel.Authorization
import jp.tallevel.datamodel.FaceResponse

class ProvisionJsonAdapter(moshi: Moshi) : JsonAdapter<Provision>() {
    /**
     * selectName returns the position of a matching name: 0 for authorization through 6 for
     * face_response, and -1 for any other key.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("authorization", "account", "new_user", "app_configurations",
                    "sso", "original_response", "face_response")

    private val authorizationAdapter: JsonAdapter<Authorization> = moshi.adapter(Authorization::class.java,
            emptySet(), "authorization")

    private val authAccountAdapter: JsonAdapter<AuthAccount> = moshi.adapter(AuthAccount::class.java,
            emptySet(), "account")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "newUser")

    private val appConfigurationsAdapter: JsonAdapter<AppConfigurations> =
            moshi.adapter(AppConfigurations::class.java, emptySet(), "appConfigurations")

    /**
     * Built as a parameterized List<Sso> type, so each entry is handled by the adapter for Sso.
     */
    private val nullableListOfSsoAdapter: JsonAdapter<List<Sso>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Sso::class.java), emptySet(), "sso")

    private val nullableOriginalResponseAdapter: JsonAdapter<OriginalResponse?> = moshi.adapter(OriginalResponse::class.java,
            emptySet(), "originalResponse")

    private val nullableFaceResponseAdapter: JsonAdapter<FaceResponse?> = moshi.adapter(FaceResponse::class.java,
            emptySet(), "faceResponse")

    override fun toString(): String {
        // The initial capacity of 31 fits the result exactly: 21 characters of prefix, 9 for the
        // name and 1 for the closing parenthesis.
        return StringBuilder(31).apply { append("GeneratedJsonAdapter(").append("Provision").append(')') }.toString()
    }

    override fun fromJson(reader: JsonReader): Provision {
        reader.beginObject()
        // Locals start null, so after the loop a still-null required value means its key never
        // appeared.
        var authorization: Authorization? = null
        var account: AuthAccount? = null
        var newUser: Boolean? = null
        var appConfigurations: AppConfigurations? = null
        var sso: List<Sso>? = null
        var originalResponse: OriginalResponse? = null
        var faceResponse: FaceResponse? = null
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required property fails at once with unexpectedNull,
                // naming both the Kotlin property and the JSON key.
                0 -> authorization = authorizationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorization", "authorization", reader)
                1 -> account = authAccountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("account", "account", reader)
                2 -> newUser = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newUser", "new_user", reader)
                3 -> appConfigurations = appConfigurationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appConfigurations", "app_configurations", reader)
                // The three nullable properties treat a JSON null and an absent key alike and stay
                // null.
                4 -> sso = nullableListOfSsoAdapter.fromJson(reader)
                5 -> originalResponse = nullableOriginalResponseAdapter.fromJson(reader)
                6 -> faceResponse = nullableFaceResponseAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and the value of an unknown key are skipped, so extra fields
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is consumed before validation, so a missing required key is reported only
        // after the whole object has been read.
        reader.endObject()
        // If several required properties are absent, missingProperty names the first one in
        // argument order: authorization, account, newUser, then appConfigurations.
        return Provision(
                authorization = authorization ?: throw Util.missingProperty("authorization",
                        "authorization", reader),
                account = account ?: throw Util.missingProperty("account", "account", reader),
                newUser = newUser ?: throw Util.missingProperty("newUser", "new_user", reader),
                appConfigurations = appConfigurations ?:
                        throw Util.missingProperty("appConfigurations", "app_configurations", reader),
                sso = sso,
                originalResponse = originalResponse,
                faceResponse = faceResponse)
    }

    override fun toJson(writer: JsonWriter, value_: Provision?) {
        if (value_ == null) {
            // A null Provision is refused here; callers must wrap the adapter with nullSafe() to
            // write one.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("authorization")
        authorizationAdapter.toJson(writer, value_.authorization)
        writer.name("account")
        authAccountAdapter.toJson(writer, value_.account)
        writer.name("new_user")
        booleanAdapter.toJson(writer, value_.newUser)
        writer.name("app_configurations")
        appConfigurationsAdapter.toJson(writer, value_.appConfigurations)
        // Nullable properties are still handed to their adapters when null. Whether the key then
        // appears with a null value depends on the writer's serializeNulls setting.
        writer.name("sso")
        nullableListOfSsoAdapter.toJson(writer, value_.sso)
        writer.name("original_response")
        nullableOriginalResponseAdapter.toJson(writer, value_.originalResponse)
        writer.name("face_response")
        nullableFaceResponseAdapter.toJson(writer, value_.faceResponse)
        writer.endObject()
    }
}

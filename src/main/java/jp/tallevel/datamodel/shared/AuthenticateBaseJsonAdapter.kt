/*
 * Converts AuthenticateBase to and from a JSON object, mapping each snake_case key to its Kotlin
 * property. The constructor takes one delegate adapter per property type from the supplied Moshi
 * instance. fromJson collects values into locals while streaming and builds the model only after
 * endObject, while toJson writes every key in a fixed order. Five fields reject null or absence,
 * and only original_response may be null or missing.
 */
package jp.tallevel.datamodel.shared

import jp.tallevel.datamodel.AppConfigurations
import jp.tallevel.datamodel.AuthAccount
import jp.tallevel.datamodel.Authorization

class AuthenticateBaseJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<AuthenticateBase>() {
    /**
     * Index order here must match the when branches in fromJson: selectName yields 0 for
     * authorization up to 5 for original_response, so reordering entries would send values to the
     * wrong adapter.
     */
    private val options = com.squareup.moshi.JsonReader.Options.of("authorization", "account", "new_user", "app_configurations", "sso", "original_response")

    private val authorizationAdapter: com.squareup.moshi.JsonAdapter<Authorization> = moshi.adapter(Authorization::class.java, kotlin.collections.emptySet(), "authorization")

    private val authAccountAdapter: com.squareup.moshi.JsonAdapter<AuthAccount> = moshi.adapter(AuthAccount::class.java, kotlin.collections.emptySet(), "account")

    /**
     * This adapter uses the primitive boolean type. The last argument is the Kotlin property name
     * used in error messages, which is why it reads newUser rather than new_user.
     */
    private val booleanAdapter: com.squareup.moshi.JsonAdapter<Boolean> = moshi.adapter(kotlin.Boolean::class.javaPrimitiveType!!, kotlin.collections.emptySet(), "newUser")

    private val appConfigurationsAdapter: com.squareup.moshi.JsonAdapter<AppConfigurations> = moshi.adapter(AppConfigurations::class.java, kotlin.collections.emptySet(), "appConfigurations")

    /**
     * A parameterized List<SsoBase> type is needed so Moshi picks a collection adapter whose
     * elements go through the SsoBase adapter.
     */
    private val listOfSsoBaseAdapter = moshi.adapter<kotlin.collections.List<SsoBase>>(com.squareup.moshi.Types.newParameterizedType(kotlin.collections.List::class.java, SsoBase::class.java), kotlin.collections.emptySet(), "sso")

    private val nullableOriginalResponseBaseAdapter: com.squareup.moshi.JsonAdapter<OriginalResponseBase?> = moshi.adapter(OriginalResponseBase::class.java, kotlin.collections.emptySet(), "originalResponse")

    override fun toString(): kotlin.String {
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("AuthenticateBase").append(')')
        }
    }

    /**
     * Each local starts as null so an absent key can be told apart from a present one, and a
     * repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: com.squareup.moshi.JsonReader): AuthenticateBase? {
        var authorization: Authorization? = null
        var account: AuthAccount? = null
        var newUser: kotlin.Boolean? = null
        var appConfigurations: AppConfigurations? = null
        var sso: kotlin.collections.List<SsoBase>? = null
        var originalResponse: OriginalResponseBase? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required key fails at once, before the rest of the object is
                // read. The error names both the property and the JSON key, here both
                // authorization.
                0 -> authorization = authorizationAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("authorization", "authorization", reader)
                1 -> account = authAccountAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("account", "account", reader)
                2 -> newUser = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("newUser", "new_user", reader)
                3 -> appConfigurations = appConfigurationsAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("appConfigurations", "app_configurations", reader)
                4 -> sso = listOfSsoBaseAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("sso", "sso", reader)
                5 -> originalResponse = nullableOriginalResponseBaseAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values still null here were never present and raise a missing-property error,
        // while an absent original_response simply stays null.
        return AuthenticateBase(
            authorization = authorization ?: throw com.squareup.moshi.internal.Util.missingProperty("authorization", "authorization", reader),
            account = account ?: throw com.squareup.moshi.internal.Util.missingProperty("account", "account", reader),
            newUser = newUser ?: throw com.squareup.moshi.internal.Util.missingProperty("newUser", "new_user", reader),
            appConfigurations = appConfigurations ?: throw com.squareup.moshi.internal.Util.missingProperty("appConfigurations", "app_configurations", reader),
            sso = sso ?: throw com.squareup.moshi.internal.Util.missingProperty("sso", "sso", reader),
            originalResponse = originalResponse
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: AuthenticateBase?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order. original_response is always written through its
        // nullable adapter, even when the value is null.
        writer.beginObject()
        writer.name("authorization")
        authorizationAdapter.toJson(writer, value_.authorization)
        writer.name("account")
        authAccountAdapter.toJson(writer, value_.account)
        writer.name("new_user")
        booleanAdapter.toJson(writer, value_.newUser)
        writer.name("app_configurations")
        appConfigurationsAdapter.toJson(writer, value_.appConfigurations)
        writer.name("sso")
        listOfSsoBaseAdapter.toJson(writer, value_.sso)
        writer.name("original_response")
        nullableOriginalResponseBaseAdapter.toJson(writer, value_.originalResponse)
        writer.endObject()
    }
}

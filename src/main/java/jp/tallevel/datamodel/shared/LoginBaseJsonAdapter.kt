/*
 * Converts LoginBase to and from JSON with Moshi, handing each property to a per-type adapter
 * taken from the Moshi instance at construction. fromJson walks the object's names once and
 * collects values into local nullable variables. It then builds LoginBase and reports any required
 * property that never appeared. toJson writes the same seven keys in a fixed order. The option
 * table, the when branches in fromJson and the key strings in toJson all use the JSON names, so a
 * renamed key must be changed in all three places.
 */
package jp.tallevel.datamodel.shared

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

public class LoginBaseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginBase>() {
  /**
   * selectName returns an index into this list, so this order decides which when branch in
   * fromJson handles each key. Reordering the list without the branches would store values in the
   * wrong variables.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("authorization", "account",
      "new_user", "app_configurations", "sso", "original_response", "face_response")

  private val authorizationAdapter: JsonAdapter<Authorization> =
      moshi.adapter(Authorization::class.java, emptySet(), "authorization")

  private val authAccountAdapter: JsonAdapter<AuthAccount> =
      moshi.adapter(AuthAccount::class.java, emptySet(), "account")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "newUser")

  private val appConfigurationsAdapter: JsonAdapter<AppConfigurations> =
      moshi.adapter(AppConfigurations::class.java, emptySet(), "appConfigurations")

  private val listOfSsoBaseAdapter: JsonAdapter<List<SsoBase>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SsoBase::class.java), emptySet(),
      "sso")

  private val nullableOriginalResponseBaseAdapter: JsonAdapter<OriginalResponseBase?> =
      moshi.adapter(OriginalResponseBase::class.java, emptySet(), "originalResponse")

  private val nullableFaceResponseAdapter: JsonAdapter<FaceResponse?> =
      moshi.adapter(FaceResponse::class.java, emptySet(), "faceResponse")

  /**
   * The capacity of 31 is the length of the finished text: 21 for the prefix, 9 for LoginBase and
   * 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("LoginBase").append(')') }

  public override fun fromJson(reader: JsonReader): LoginBase {
    var authorization: Authorization? = null
    var account: AuthAccount? = null
    var newUser: Boolean? = null
    var appConfigurations: AppConfigurations? = null
    var sso: List<SsoBase>? = null
    var originalResponse: OriginalResponseBase? = null
    var faceResponse: FaceResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the input overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required property fails at once through unexpectedNull,
        // which names both the Kotlin property and the JSON key.
        0 -> authorization = authorizationAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("authorization", "authorization", reader)

        1 -> account = authAccountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("account",
            "account", reader)

        2 -> newUser = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newUser",
            "new_user", reader)

        3 -> appConfigurations = appConfigurationsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("appConfigurations", "app_configurations", reader)

        4 -> sso = listOfSsoBaseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sso", "sso",
            reader)

        // Optional properties accept null without error. An absent key and an explicit null both
        // leave the variable null.
        5 -> originalResponse = nullableOriginalResponseBaseAdapter.fromJson(reader)

        6 -> faceResponse = nullableFaceResponseAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required property whose key never appeared is reported through missingProperty only here,
    // after the whole object has been read.
    return LoginBase(
        authorization = authorization ?: throw Util.missingProperty("authorization",
            "authorization", reader),
        account = account ?: throw Util.missingProperty("account", "account", reader),
        newUser = newUser ?: throw Util.missingProperty("newUser", "new_user", reader),
        appConfigurations = appConfigurations ?: throw
            Util.missingProperty("appConfigurations", "app_configurations", reader),
        sso = sso ?: throw Util.missingProperty("sso", "sso", reader),
        originalResponse = originalResponse,
        faceResponse = faceResponse
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LoginBase?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including original_response and face_response, even when their values
    // are null.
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
    writer.name("face_response")
    nullableFaceResponseAdapter.toJson(writer, value_.faceResponse)
    writer.endObject()
  }
}

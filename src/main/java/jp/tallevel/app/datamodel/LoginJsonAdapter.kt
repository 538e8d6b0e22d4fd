/*
 * Converts JSON objects to `Login` values and back through Moshi. Each property is handled by its
 * own delegate adapter, obtained once from the `Moshi` instance when the adapter is constructed.
 * `fromJson` reads the object's keys in whatever order they arrive and keeps the decoded values in
 * local nullable variables. Only after the closing brace does it build `Login`, throwing if any of
 * the five required fields never appeared. `toJson` writes all seven names in a fixed order,
 * whatever order the input had.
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

class LoginJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Login>() {
  /**
   * The position of each name here is the index `selectName` returns in `fromJson`, so reordering
   * this list means renumbering the `when` branches; for example, "new_user" at position 2 is
   * handled by branch 2 and stored as `newUser`.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("authorization", "account",
      "new_user", "app_configurations", "sso", "original_response", "face_response")

  private val authorizationAdapter: JsonAdapter<Authorization> =
      moshi.adapter(Authorization::class.java, emptySet(), "authorization")

  private val authAccountAdapter: JsonAdapter<AuthAccount> =
      moshi.adapter(AuthAccount::class.java, emptySet(), "account")

  /**
   * A primitive boolean adapter, so `fromJson` must reject a JSON null for "new_user" itself, as
   * it does for the other required fields.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "newUser")

  private val appConfigurationsAdapter: JsonAdapter<AppConfigurations> =
      moshi.adapter(AppConfigurations::class.java, emptySet(), "appConfigurations")

  /**
   * The parameterized `List<Sso>` type makes Moshi decode each array element through the adapter
   * for `Sso`.
   */
  private val listOfSsoAdapter: JsonAdapter<List<Sso>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Sso::class.java), emptySet(), "sso")

  /**
   * This adapter and the face response adapter may yield null, and `fromJson` accepts that, so
   * these keys may be JSON null or absent.
   */
  private val nullableOriginalResponseAdapter: JsonAdapter<OriginalResponse?> =
      moshi.adapter(OriginalResponse::class.java, emptySet(), "originalResponse")

  private val nullableFaceResponseAdapter: JsonAdapter<FaceResponse?> =
      moshi.adapter(FaceResponse::class.java, emptySet(), "faceResponse")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Login").append(')') }

  /**
   * Required fields fail in two ways: an explicit JSON null throws `unexpectedNull` at once, and a
   * missing key throws `missingProperty` after the object is read. A repeated key overwrites the
   * earlier value. For example, an object with only authorization, account, new_user true,
   * app_configurations and sso [] gives a `Login` whose `originalResponse` and `faceResponse` are
   * null.
   */
  override fun fromJson(reader: JsonReader): Login {
    var authorization: Authorization? = null
    var account: AuthAccount? = null
    // Kept boxed and null until seen, so a missing "new_user" can be told apart from false.
    var newUser: Boolean? = null
    var appConfigurations: AppConfigurations? = null
    var sso: List<Sso>? = null
    var originalResponse: OriginalResponse? = null
    var faceResponse: FaceResponse? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> authorization = authorizationAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("authorization", "authorization", reader)
        1 -> account = authAccountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("account",
            "account", reader)
        2 -> newUser = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("newUser", "new_user", reader)
        3 -> appConfigurations = appConfigurationsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("appConfigurations", "app_configurations", reader)
        4 -> sso = listOfSsoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sso", "sso",
            reader)
        5 -> originalResponse = nullableOriginalResponseAdapter.fromJson(reader)
        6 -> faceResponse = nullableFaceResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next name, so the
          // loop's next `selectName` reads a key rather than a value.
          reader.skipValue()
        }
      }
    }
    // The object is fully consumed before required fields are checked, so a missing property is
    // reported only once every key has been read.
    reader.endObject()
    return Login(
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

  override fun toJson(writer: JsonWriter, value_: Login?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output order is fixed by these calls and does not follow the order of the JSON that was
    // read.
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
    listOfSsoAdapter.toJson(writer, value_.sso)
    writer.name("original_response")
    // A null property is handed to the nullable adapter, which writes a JSON null; whether the
    // name and null actually appear depends on the writer's `serializeNulls` setting.
    nullableOriginalResponseAdapter.toJson(writer, value_.originalResponse)
    writer.name("face_response")
    nullableFaceResponseAdapter.toJson(writer, value_.faceResponse)
    writer.endObject()
  }
}

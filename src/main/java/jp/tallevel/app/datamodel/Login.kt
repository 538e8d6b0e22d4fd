package jp.tallevel.app.datamodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel
import jp.tallevel.datamodel.AppConfigurations
import jp.tallevel.datamodel.AuthAccount
import jp.tallevel.datamodel.Authorization
import jp.tallevel.datamodel.FaceResponse

/**
 * Response of POST v1/login (and v1/face/attach_token); read by LoginJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class Login(
    val authorization: Authorization,
    val account: AuthAccount,
    @Json(name = "new_user")
    val newUser: Boolean,
    @Json(name = "app_configurations")
    val appConfigurations: AppConfigurations,
    val sso: List<Sso>,
    @Json(name = "original_response")
    val originalResponse: OriginalResponse?,
    @Json(name = "face_response")
    val faceResponse: FaceResponse?
) : DataModel

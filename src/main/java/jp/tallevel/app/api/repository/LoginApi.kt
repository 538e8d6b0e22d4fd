/*
 * Declares a JSON POST to v1/login carrying a login ID and password, returning a Single of
 * ApiResponse wrapping Login. The ApiInterface tag uses the token setting OPTIONAL_OR_OLD.
 */
package jp.tallevel.app.api.repository

import com.squareup.moshi.Json
import io.reactivex.Single
import jp.tallevel.api.di.kotlin.ApiRealm
import jp.tallevel.api.di.kotlin.ApiTokenSetting
import jp.tallevel.api.repository.ApiInterface
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.app.datamodel.Login
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

@ApiInterface(ApiRealm.TENANT, ApiTokenSetting.OPTIONAL_OR_OLD)
interface LoginApi {

    /**
     * loginId goes out under the key login_id, and password goes out under its own name.
     */
    data class LoginParameters(
        @Json(name = "login_id") val loginId: String,
        val password: String
    )

    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    @POST("v1/login")
    fun login(@Body parameters: LoginParameters): Single<ApiResponse<Login>>

}

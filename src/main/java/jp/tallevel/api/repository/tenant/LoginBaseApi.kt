/*
 * Posts login credentials as a JSON body to v1/login and returns one ApiResponse of LoginBase. The
 * nested LoginParameters class is what gets serialized into that body.
 */
package jp.tallevel.api.repository.tenant

import com.squareup.moshi.Json

import io.reactivex.Single

import jp.tallevel.api.di.kotlin.ApiRealm
import jp.tallevel.api.di.kotlin.ApiTokenSetting
import jp.tallevel.api.repository.ApiInterface
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.datamodel.shared.LoginBase

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

@ApiInterface(realm = ApiRealm.TENANT, tokenSetting = ApiTokenSetting.OPTIONAL_OR_OLD)
interface LoginBaseApi {

    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("v1/login")
    fun login(@Body parameters: LoginParameters): Single<ApiResponse<LoginBase>>

    /**
     * Moshi writes loginId under the key login_id, while password keeps its own name.
     */
    data class LoginParameters(@Json(name = "login_id") val loginId: String, val password: String)
}

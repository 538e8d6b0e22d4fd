/*
 * Declares a Retrofit POST to v1/authenticate that sends no body and returns one ApiResponse of
 * AuthenticateBase. Unlike the account and favorite calls, its annotation marks the token as
 * UNNECESSARY.
 */
package jp.tallevel.api.repository.tenant

import io.reactivex.Single

import jp.tallevel.api.di.kotlin.ApiRealm
import jp.tallevel.api.di.kotlin.ApiTokenSetting
import jp.tallevel.api.repository.ApiInterface
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.datamodel.shared.AuthenticateBase

import retrofit2.http.Headers
import retrofit2.http.POST

@ApiInterface(realm = ApiRealm.TENANT, tokenSetting = ApiTokenSetting.UNNECESSARY)
interface AuthenticateBaseApi {

    @Headers("Accept: application/json")
    @POST("v1/authenticate")
    fun authenticate(): Single<ApiResponse<AuthenticateBase>>
}

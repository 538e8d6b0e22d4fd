/*
 * Declares a POST to v1/authenticate with no body that asks only for a JSON reply and yields it as
 * a Single of ApiResponse wrapping Authenticate. Its ApiInterface tag uses the token setting
 * UNNECESSARY.
 */
package jp.tallevel.app.api.repository

import io.reactivex.Single
import jp.tallevel.api.di.kotlin.ApiRealm
import jp.tallevel.api.di.kotlin.ApiTokenSetting
import jp.tallevel.api.repository.ApiInterface
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.app.datamodel.Authenticate
import retrofit2.http.Headers
import retrofit2.http.POST

@ApiInterface(ApiRealm.TENANT, ApiTokenSetting.UNNECESSARY)
interface AuthenticateApi {

    @Headers("Accept: application/json")
    @POST("v1/authenticate")
    fun authenticate(): Single<ApiResponse<Authenticate>>

}

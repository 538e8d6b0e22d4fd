/*
 * Declares a GET of v1/sso_tokens whose reply is read only as ApiResponse wrapping Empty and
 * delivered as a Single.
 */
package jp.tallevel.app.api.repository

import io.reactivex.Single
import jp.tallevel.api.di.kotlin.ApiRealm
import jp.tallevel.api.di.kotlin.ApiTokenSetting
import jp.tallevel.api.repository.ApiInterface
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.datamodel.Empty
import retrofit2.http.GET

@ApiInterface(ApiRealm.TENANT, ApiTokenSetting.OPTIONAL)
interface SsoTokensApi {

    @GET("v1/sso_tokens")
    fun get(): Single<ApiResponse<Empty>>

}

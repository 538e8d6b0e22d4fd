/*
 * Declares a POST to v1/logout with no body or extra headers. Its reply is read as ApiResponse
 * wrapping Empty and delivered as a Single.
 */
package jp.tallevel.app.api.repository

import io.reactivex.Single
import jp.tallevel.api.di.kotlin.ApiRealm
import jp.tallevel.api.di.kotlin.ApiTokenSetting
import jp.tallevel.api.repository.ApiInterface
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.datamodel.Empty
import retrofit2.http.POST

@ApiInterface(ApiRealm.TENANT, ApiTokenSetting.OPTIONAL)
interface LogoutApi {

    @POST("v1/logout")
    fun logout(): Single<ApiResponse<Empty>>

}

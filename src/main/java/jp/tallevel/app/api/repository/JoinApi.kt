/*
 * Declares a POST to v1/join with no body that requests JSON and returns a Single of ApiResponse
 * wrapping Join, tagged with the UNNECESSARY token setting.
 */
package jp.tallevel.app.api.repository

import io.reactivex.Single
import jp.tallevel.api.di.kotlin.ApiRealm
import jp.tallevel.api.di.kotlin.ApiTokenSetting
import jp.tallevel.api.repository.ApiInterface
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.app.datamodel.Join
import retrofit2.http.Headers
import retrofit2.http.POST

@ApiInterface(ApiRealm.TENANT, ApiTokenSetting.UNNECESSARY)
interface JoinApi {

    @Headers("Accept: application/json")
    @POST("v1/join")
    fun join(): Single<ApiResponse<Join>>

}

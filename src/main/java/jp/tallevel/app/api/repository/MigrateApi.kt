/*
 * Declares a POST to v1/migrate with no body that returns a Single of ApiResponse wrapping
 * Provision, the same type ProvisionApi yields, under the OLD_NECESSARY token setting.
 */
package jp.tallevel.app.api.repository

import io.reactivex.Single
import jp.tallevel.api.di.kotlin.ApiRealm
import jp.tallevel.api.di.kotlin.ApiTokenSetting
import jp.tallevel.api.repository.ApiInterface
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.app.datamodel.Provision
import retrofit2.http.Headers
import retrofit2.http.POST

@ApiInterface(ApiRealm.TENANT, ApiTokenSetting.OLD_NECESSARY)
interface MigrateApi {

    @Headers("Accept: application/json")
    @POST("v1/migrate")
    fun migrate(): Single<ApiResponse<Provision>>

}

/*
 * Declares a POST to v1/provision with no body that asks for JSON and returns a Single of
 * ApiResponse wrapping Provision. It uses the OPTIONAL_OR_OLD token setting, which LoginApi and
 * RestoreApi also use.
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

@ApiInterface(ApiRealm.TENANT, ApiTokenSetting.OPTIONAL_OR_OLD)
interface ProvisionApi {

    @Headers("Accept: application/json")
    @POST("v1/provision")
    fun provision(): Single<ApiResponse<Provision>>

}

/*
 * Binds the account fetch declared in AccountApiInterface to a Retrofit GET on v1/account, so
 * callers can depend on the interface while this type supplies the HTTP mapping.
 */
package jp.tallevel.api.repository.tenant

import io.reactivex.Single

import jp.tallevel.api.di.kotlin.ApiRealm
import jp.tallevel.api.di.kotlin.ApiTokenSetting
import jp.tallevel.api.repository.ApiInterface
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.datamodel.Account

import retrofit2.http.GET

@ApiInterface(realm = ApiRealm.TENANT, tokenSetting = ApiTokenSetting.NECESSARY)
interface AccountApi : AccountApiInterface {

    @GET("v1/account")
    override fun get(): Single<ApiResponse<Account>>
}

/*
 * Declares one Retrofit GET for app configurations against the CORE realm, and ApiServiceFactory
 * turns it into a working service.
 */
package jp.tallevel.api.repository.core

import io.reactivex.Single
import jp.tallevel.api.di.kotlin.ApiRealm
import jp.tallevel.api.di.kotlin.ApiTokenSetting
import jp.tallevel.api.repository.ApiInterface
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.datamodel.AppConfigurations
import retrofit2.http.GET

/**
 * 未認証でも強制取得できるようにトークンは任意
 */
@ApiInterface(
    realm = ApiRealm.CORE,
    tokenSetting = ApiTokenSetting.OPTIONAL
)
interface AppConfigurationsApi {

    /**
     * Nothing is sent until the returned Single is subscribed.
     */
    @GET("v1/app_configurations")
    fun get(): Single<ApiResponse<AppConfigurations>>
}

/*
 * Declares one parameterless GET on v1/popup returning the Popup model wrapped in ApiResponse; its
 * token setting is NECESSARY, as for every core call here except force update.
 */
package jp.tallevel.api.repository.core

import io.reactivex.Single
import jp.tallevel.api.di.kotlin.ApiRealm
import jp.tallevel.api.di.kotlin.ApiTokenSetting
import jp.tallevel.api.repository.ApiInterface
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.datamodel.Popup
import retrofit2.http.GET

@ApiInterface(realm = ApiRealm.CORE, tokenSetting = ApiTokenSetting.NECESSARY)
interface PopupApi {
    @GET("v1/popup")
    fun get(): Single<ApiResponse<Popup>>
}

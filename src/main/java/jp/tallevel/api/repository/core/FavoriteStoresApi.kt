/*
 * Declares the token-requiring GET that fetches the favorite store list as FavoriteStores; unlike
 * the unfavorite call it sends no body, only the caller's custom headers from the map.
 */
package jp.tallevel.api.repository.core

import io.reactivex.Single
import jp.tallevel.api.di.kotlin.ApiRealm
import jp.tallevel.api.di.kotlin.ApiTokenSetting
import jp.tallevel.api.repository.ApiInterface
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.datamodel.FavoriteStores
import retrofit2.http.GET
import retrofit2.http.HeaderMap

@ApiInterface(realm = ApiRealm.CORE, tokenSetting = ApiTokenSetting.NECESSARY)
interface FavoriteStoresApi {
    @GET("v1/favorite_stores")
    fun getList(@HeaderMap custom: Map<String, String>): Single<ApiResponse<FavoriteStores>>
}

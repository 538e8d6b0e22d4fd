/*
 * Declares the token-requiring POST to v1/favorite_stores/unfavorite, which answers with the
 * resulting FavoriteStores. Callers build UnfavoriteParameters, for example from FavoriteStore
 * objects through the companion factory, and pass a map of extra headers.
 */
package jp.tallevel.api.repository.core

import io.reactivex.Single
import jp.tallevel.api.di.kotlin.ApiRealm
import jp.tallevel.api.di.kotlin.ApiTokenSetting
import jp.tallevel.api.repository.ApiInterface
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.datamodel.FavoriteStore
import jp.tallevel.datamodel.FavoriteStores
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST

@ApiInterface(realm = ApiRealm.CORE, tokenSetting = ApiTokenSetting.NECESSARY)
interface FavoriteStoreUnfavoriteApi {
    @POST("v1/favorite_stores/unfavorite")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun unfavorite(
            @Body parameters: UnfavoriteParameters,
            @HeaderMap custom: Map<String, String>
    ): Single<ApiResponse<FavoriteStores>>

    data class UnfavoriteParameters(val store_ids: List<Long>) {
        companion object {
            /**
             * Keeps the order and any duplicates of the input ids; an empty list yields an empty
             * store_ids array.
             */
            fun createFromFavoriteStores(stores: List<FavoriteStore>) = UnfavoriteParameters(stores.map { it.id })
        }
    }
}

/*
 * Declares the Retrofit calls that mark and unmark a store as a favorite. Both use the same path
 * and differ only in HTTP method: POST adds the favorite and DELETE removes it. Each call emits a
 * single ApiResponse wrapping a StoreFavorite.
 */
package jp.tallevel.api.repository.core

import io.reactivex.Single

import jp.tallevel.api.di.kotlin.ApiRealm
import jp.tallevel.api.di.kotlin.ApiTokenSetting
import jp.tallevel.api.repository.ApiInterface
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.datamodel.StoreFavorite

import retrofit2.http.DELETE
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

@ApiInterface(realm = ApiRealm.CORE, tokenSetting = ApiTokenSetting.NECESSARY)
interface StoreFavoriteApi {

    /**
     * The id fills the {id} segment, and every entry of custom is sent as a request header.
     */
    @POST("v1/stores/{id}/favorite")
    fun favorite(
        @Path("id") id: Long,
        @HeaderMap custom: Map<String, String>
    ): Single<ApiResponse<StoreFavorite>>

    @DELETE("v1/stores/{id}/favorite")
    fun unfavorite(
        @Path("id") id: Long,
        @HeaderMap custom: Map<String, String>
    ): Single<ApiResponse<StoreFavorite>>
}

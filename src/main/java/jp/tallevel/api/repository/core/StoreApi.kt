/*
 * Declares the store endpoints: nearest-store detection from coordinates, lookup by id, keyword
 * search with a prefecture filter and paging, the prefecture list, and location search. Each
 * returns an RxJava Single whose request runs on subscription.
 */
package jp.tallevel.api.repository.core

import io.reactivex.Single
import jp.tallevel.api.di.kotlin.ApiRealm
import jp.tallevel.api.di.kotlin.ApiTokenSetting
import jp.tallevel.api.repository.ApiInterface
import jp.tallevel.api.response.kotlin.ApiPagingResponse
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.datamodel.DetectedStore
import jp.tallevel.datamodel.LocationSearchStoreList
import jp.tallevel.datamodel.SearchStoreList
import jp.tallevel.datamodel.Store
import jp.tallevel.datamodel.StorePrefectureList
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

@ApiInterface(
    realm = ApiRealm.CORE,
    tokenSetting = ApiTokenSetting.NECESSARY
)
interface StoreApi {

    /**
     * check_in_stamp defaults to null and is then left out of the URL, while lat and lng are
     * always sent.
     */
    @GET("v1/stores/near")
    fun detectStore(
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("check_in_stamp") checkInStamp: Int? = null
    ): Single<ApiResponse<DetectedStore>>

    @GET("v1/stores/{id}")
    fun get(@Path("id") id: Long): Single<ApiResponse<Store>>

    /**
     * A null prefectureCode drops prefecture_code, but q is always sent, even when empty. The
     * location search below shares this name, and Kotlin picks between the two by the argument
     * types.
     */
    @GET("v1/stores/search")
    fun search(
        @Query("q") q: String,
        @Query("prefecture_code") prefectureCode: Int?,
        @QueryMap paging: Map<String, Int>
    ): Single<ApiPagingResponse<SearchStoreList>>

    @GET("v1/stores/locations")
    fun getStorePrefectureList(): Single<ApiResponse<StorePrefectureList>>

    /**
     * Both coordinates are nullable and each null one is omitted, so a call with two nulls sends
     * no query parameters.
     */
    @GET("v1/stores/location_search")
    fun search(
        @Query("lat") lat: Double?,
        @Query("lng") lng: Double?
    ): Single<ApiResponse<LocationSearchStoreList>>
}

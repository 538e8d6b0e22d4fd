/*
 * Maps the paged point-history listing from PointHistoryApiInterface onto a Retrofit GET of
 * v1/account/point_histories. It returns an ApiPagingResponse, so paging data arrives together
 * with the list.
 */
package jp.tallevel.api.repository.tenant

import io.reactivex.Single

import jp.tallevel.api.di.kotlin.ApiRealm
import jp.tallevel.api.di.kotlin.ApiTokenSetting
import jp.tallevel.api.repository.ApiInterface
import jp.tallevel.api.response.kotlin.ApiPagingResponse
import jp.tallevel.datamodel.PointHistoryList

import retrofit2.http.GET
import retrofit2.http.QueryMap

@ApiInterface(realm = ApiRealm.CORE, tokenSetting = ApiTokenSetting.NECESSARY)
interface PointHistoryApi : PointHistoryApiInterface {

    @GET("v1/account/point_histories")
    override fun getList(@QueryMap paging: Map<String, Int>): Single<ApiPagingResponse<PointHistoryList>>
}

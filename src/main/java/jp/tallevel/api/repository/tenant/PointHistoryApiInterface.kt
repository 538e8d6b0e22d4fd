/*
 * Contract for a paged point-history fetch, taking the paging values as a map from query names to
 * integers.
 */
package jp.tallevel.api.repository.tenant

import io.reactivex.Single

import jp.tallevel.api.response.kotlin.ApiPagingResponse
import jp.tallevel.datamodel.PointHistoryList

import retrofit2.http.QueryMap

interface PointHistoryApiInterface {

    fun getList(@QueryMap paging: Map<String, Int>): Single<ApiPagingResponse<PointHistoryList>>
}

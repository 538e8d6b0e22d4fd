/*
 * Declares the news GETs: a paged list selected by tab and, optionally, by segment, and a single
 * article fetched by its id in the path.
 */
package jp.tallevel.api.repository.core

import io.reactivex.Single
import jp.tallevel.api.di.kotlin.ApiRealm
import jp.tallevel.api.di.kotlin.ApiTokenSetting
import jp.tallevel.api.repository.ApiInterface
import jp.tallevel.api.response.kotlin.ApiPagingResponse
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.datamodel.News
import jp.tallevel.datamodel.NewsList
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

@ApiInterface(realm = ApiRealm.CORE, tokenSetting = ApiTokenSetting.NECESSARY)
interface NewsApi {
    @GET("v1/news")
    fun getList(@Query("segment") segment: String? = null, @Query("tab_id") tabId: Int, @QueryMap paging: Map<String, Int>): Single<ApiPagingResponse<NewsList>>

    @GET("v1/news/{id}")
    fun get(@Path("id") newsId: Long): Single<ApiResponse<News>>
}

/*
 * Declares three GETs on v1/information: a paged list whose paging keys come from the caller's
 * map, a single entry addressed by its id in the path, and an unread count.
 */
package jp.tallevel.api.repository.core

import io.reactivex.Single
import jp.tallevel.api.di.kotlin.ApiRealm
import jp.tallevel.api.di.kotlin.ApiTokenSetting
import jp.tallevel.api.repository.ApiInterface
import jp.tallevel.api.response.kotlin.ApiPagingResponse
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.datamodel.Information
import jp.tallevel.datamodel.InformationList
import jp.tallevel.datamodel.InformationUnreadCount
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

@ApiInterface(realm = ApiRealm.CORE, tokenSetting = ApiTokenSetting.NECESSARY)
interface InformationApi {
    @GET("v1/information")
    fun getList(@QueryMap paging: Map<String, Int>): Single<ApiPagingResponse<InformationList>>

    @GET("v1/information/{id}")
    fun get(@Path("id") informationId: Long): Single<ApiResponse<Information>>

    @GET("v1/information/unread_count")
    fun getUnreadCount(@Query("last_updated_at") lastUpdatedAt: Long? = null): Single<ApiResponse<InformationUnreadCount>>
}

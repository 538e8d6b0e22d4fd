/*
 * Declares the item GETs: the category list, one item's detail addressed by its id in the path,
 * and a paged item list that can be narrowed by category.
 */
package jp.tallevel.api.repository.core

import io.reactivex.Single
import jp.tallevel.api.di.kotlin.ApiRealm
import jp.tallevel.api.di.kotlin.ApiTokenSetting
import jp.tallevel.api.repository.ApiInterface
import jp.tallevel.api.response.kotlin.ApiPagingResponse
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.datamodel.ItemCategoryList
import jp.tallevel.datamodel.ItemDetail
import jp.tallevel.datamodel.ItemList
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

@ApiInterface(realm = ApiRealm.CORE, tokenSetting = ApiTokenSetting.NECESSARY)
interface ItemApi {
    @GET("v1/item_categories")
    fun getCategoryList(): Single<ApiResponse<ItemCategoryList>>

    @GET("v1/items/{id}")
    fun getItemDetail(@Path("id") itemId: Long): Single<ApiResponse<ItemDetail>>

    @GET("v1/items")
    fun getList(@QueryMap paging: Map<String, Int>, @Query("category_id") categoryId: Long? = null): Single<ApiPagingResponse<ItemList>>
}

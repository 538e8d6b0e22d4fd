/*
 * Declares the Retrofit endpoints of the staff_start API. These cover adding and removing
 * favorites for staff and coordinates, detail and search-parameter lookups, tag suggestions, and
 * paged staff and coordinate searches. Each method returns an RxJava Single, so the HTTP request
 * runs only when the Single is subscribed. The paged searches take a paging map plus optional
 * filters, and Retrofit leaves any null filter out of the URL. The two extension functions at the
 * end turn a nullable query-param object into a call on the full searchStaffByType or
 * searchCoordinatesByType overload, with the type defaulting to "all".
 */
package jp.tallevel.api.repository.core

import io.reactivex.Single
import jp.tallevel.api.di.kotlin.ApiRealm
import jp.tallevel.api.di.kotlin.ApiTokenSetting
import jp.tallevel.api.repository.ApiInterface
import jp.tallevel.api.response.kotlin.ApiPagingResponse
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.datamodel.Empty
import jp.tallevel.datamodel.staffstart.CoordinatesDetail
import jp.tallevel.datamodel.staffstart.CoordinatesList
import jp.tallevel.datamodel.staffstart.CoordinatesSearchParam
import jp.tallevel.datamodel.staffstart.RecommendList
import jp.tallevel.datamodel.staffstart.SearchParam
import jp.tallevel.datamodel.staffstart.StaffDetail
import jp.tallevel.datamodel.staffstart.StaffList
import jp.tallevel.datamodel.staffstart.StaffSearchParam
import jp.tallevel.datamodel.staffstart.Tag
import jp.tallevel.datamodel.staffstart.TagList
import jp.tallevel.staffstart.domain.model.StaffStartCoordinatesQueryParam
import jp.tallevel.staffstart.domain.model.StaffStartStaffQueryParam
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

@ApiInterface(
    realm = ApiRealm.CORE,
    tokenSetting = ApiTokenSetting.NECESSARY
)
interface StaffStartApi {
    /**
     * POST adds the favorite and the DELETE on the same path below removes it, so the HTTP verb
     * alone selects the action; the id is written into the {id} segment.
     */
    @POST("v1/staff_start/staff/{id}/favorite")
    fun favoriteStaff(@Path("id") id: Long): Single<ApiResponse<Empty>>

    @DELETE("v1/staff_start/staff/{id}/favorite")
    fun unfavoriteStaff(@Path("id") id: Long): Single<ApiResponse<Empty>>

    @POST("v1/staff_start/coordinates/{id}/favorite")
    fun favoriteCoordinate(@Path("id") id: Long): Single<ApiResponse<Empty>>

    @DELETE("v1/staff_start/coordinates/{id}/favorite")
    fun unfavoriteCoordinate(@Path("id") id: Long): Single<ApiResponse<Empty>>

    /**
     * Both this and the coordinates variant below are marked deprecated, so Kotlin callers get a
     * compiler warning; getSearchParams reads the shared search_params path, which has no staff or
     * coordinates segment.
     */
    @Deprecated("API仕様変更により削除")
    @GET("v1/staff_start/staff/search_params")
    fun getStaffSearchParams(): Single<ApiResponse<StaffSearchParam>>

    @Deprecated("API仕様変更により削除")
    @GET("v1/staff_start/coordinates/search_params")
    fun getCoordinateSearchParams(): Single<ApiResponse<CoordinatesSearchParam>>

    @GET("v1/staff_start/recommends")
    fun getRecommends(): Single<ApiResponse<RecommendList>>

    @GET("v1/staff_start/search_params")
    fun getSearchParams(): Single<ApiResponse<SearchParam>>

    @GET("v1/staff_start/staff/{id}")
    fun getStaffDetail(@Path("id") id: Long): Single<ApiResponse<StaffDetail>>

    /**
     * The keyword is required and percent-encoded by Retrofit; an empty string is still sent, as
     * keyword with an empty value.
     */
    @GET("v1/staff_start/tag_suggest")
    fun getSuggestedTags(@Query("keyword") keyword: String): Single<ApiResponse<TagList>>

    @GET("v1/staff_start/recommend_tags")
    fun getRecommendTags(): Single<ApiResponse<TagList>>

    @GET("v1/staff_start/coordinates/{id}")
    fun getCoordinatesDetail(@Path("id") id: Long): Single<ApiResponse<CoordinatesDetail>>

    /**
     * The type filter is fixed in the relative URL, and Retrofit appends each paging map entry and
     * each tags[] item after it; a null or empty tags list adds no tags[] parameter, and every Tag
     * is turned into text by Retrofit's string conversion.
     */
    @GET("v1/staff_start/coordinates?type=tag")
    fun searchCoordinatesTags(
        @QueryMap paging: Map<String, Int>,
        @Query("tags[]") tags: List<Tag>?
    ): Single<ApiPagingResponse<CoordinatesList>>

    @GET("v1/staff_start/coordinates?type=store")
    fun searchCoordinatesStore(
        @QueryMap paging: Map<String, Int>,
        @Query("store_id") storeId: String
    ): Single<ApiPagingResponse<CoordinatesList>>

    @GET("v1/staff_start/coordinates?type=staff")
    fun searchCoordinatesStaff(
        @QueryMap paging: Map<String, Int>,
        @Query("staff_id") staffId: Long
    ): Single<ApiPagingResponse<CoordinatesList>>

    /**
     * Every filter defaults to null, so a Kotlin caller that passes only paging gets the
     * unfiltered listing; each non-null list is sent as one repeated key per item, so two brands
     * give brands[]=…&brands[]=….
     */
    @GET("v1/staff_start/coordinates?type=all")
    fun searchCoordinatesAll(
        @QueryMap paging: Map<String, Int>,
        @Query("sort") sortType: CoordinatesSearchParam.SortType? = null,
        @Query("brands[]") brands: List<CoordinatesSearchParam.Brands.BrandItem>? = null,
        @Query("min_height") minHeight: Int? = null,
        @Query("max_height") maxHeight: Int? = null,
        @Query("gender") genderType: List<CoordinatesSearchParam.GenderType>? = null,
        @Query("parent_categories[]") parentCategories: List<String>? = null,
        @Query("categories[]") categories: List<String>? = null,
        @Query("tags[]") tags: List<Tag>? = null,
        @Query("keyword") keyword: String? = null,
        @Query("product_code") productCode: String? = null
    ): Single<ApiPagingResponse<CoordinatesList>>

    /**
     * The favorite, recommend and both ranking listings take only paging, because their whole
     * selection is the type fixed in the URL.
     */
    @GET("v1/staff_start/coordinates?type=favorite")
    fun searchCoordinatesFavorite(
        @QueryMap paging: Map<String, Int>
    ): Single<ApiPagingResponse<CoordinatesList>>

    @GET("v1/staff_start/coordinates?type=recommend")
    fun searchCoordinatesRecommend(
        @QueryMap paging: Map<String, Int>
    ): Single<ApiPagingResponse<CoordinatesList>>

    @GET("v1/staff_start/coordinates?type=pv_ranking")
    fun searchCoordinatesPvRanking(
        @QueryMap paging: Map<String, Int>
    ): Single<ApiPagingResponse<CoordinatesList>>

    @GET("v1/staff_start/coordinates?type=favorite_ranking")
    fun searchCoordinatesFavoriteRanking(
        @QueryMap paging: Map<String, Int>
    ): Single<ApiPagingResponse<CoordinatesList>>

    /**
     * Uses the same optional-filter scheme as the coordinate search, but the paged result is a
     * StaffList.
     */
    @GET("v1/staff_start/staff?type=all")
    fun searchStaffAll(
        @QueryMap paging: Map<String, Int>,
        @Query("store") sortType: StaffSearchParam.SortType? = null,
        @Query("brands[]") brands: List<StaffSearchParam.Brands.BrandItem>? = null,
        @Query("min_height") minHeight: Int? = null,
        @Query("max_height") maxHeight: Int? = null,
        @Query("gender") genderType: List<StaffSearchParam.Gender.GenderItem>? = null
    ): Single<ApiPagingResponse<StaffList>>

    @GET("v1/staff_start/staff?type=favorite")
    fun searchStaffFavorite(
        @QueryMap paging: Map<String, Int>,
        @Query("store") sortType: StaffSearchParam.SortType? = null,
        @Query("brands") brands: List<StaffSearchParam.Brands.BrandItem>? = null,
        @Query("min_height") minHeight: Int? = null,
        @Query("max_height") maxHeight: Int? = null,
        @Query("gender") genderType: List<StaffSearchParam.Gender.GenderItem>? = null
    ): Single<ApiPagingResponse<StaffList>>

    @GET("v1/staff_start/staff?type=ranking")
    fun searchStaffRanking(
        @QueryMap paging: Map<String, Int>,
        @Query("store") sortType: StaffSearchParam.SortType? = null,
        @Query("brands") brands: List<StaffSearchParam.Brands.BrandItem>? = null,
        @Query("min_height") minHeight: Int? = null,
        @Query("max_height") maxHeight: Int? = null,
        @Query("gender") genderType: List<StaffSearchParam.Gender.GenderItem>? = null
    ): Single<ApiPagingResponse<StaffList>>

    /**
     * The store id is a required String here, whereas staff and detail ids elsewhere are Long.
     */
    @GET("v1/staff_start/staff?type=store")
    fun searchStaffStore(
        @QueryMap paging: Map<String, Int>,
        @Query("store_id") storeId: String
    ): Single<ApiPagingResponse<StaffList>>

    /**
     * Here the caller supplies the type. A positional call with only paging and a type resolves to
     * this overload rather than the one below, because Kotlin prefers the candidate that needs no
     * default arguments. Named arguments also decide: this overload names the value requestType,
     * and the one below names it type.
     */
    @GET("v1/staff_start/coordinates")
    fun searchCoordinatesByType(
        @QueryMap paging: Map<String, Int>,
        @Query("type") requestType: String
    ): Single<ApiPagingResponse<CoordinatesList>>

    /**
     * Full filter overload. The type defaults to "all", so a call that passes only paging by name
     * asks for the same listing as searchCoordinatesAll. Gender and both category filters here
     * take the nested Gender and Categories item types.
     */
    @GET("v1/staff_start/coordinates")
    fun searchCoordinatesByType(
        @QueryMap paging: Map<String, Int>,
        @Query("type") type: String = "all",
        @Query("sort") sortType: CoordinatesSearchParam.SortType? = null,
        @Query("brands[]") brands: List<CoordinatesSearchParam.Brands.BrandItem>? = null,
        @Query("min_height") minHeight: Int? = null,
        @Query("max_height") maxHeight: Int? = null,
        @Query("gender") genderType: List<CoordinatesSearchParam.Gender.GenderItem>? = null,
        @Query("parent_categories[]") parentCategories: List<CoordinatesSearchParam.Categories.CategoryItem>? = null,
        @Query("categories[]") categories: List<CoordinatesSearchParam.Categories.CategoryItem>? = null,
        @Query("tags[]") tags: List<Tag>? = null,
        @Query("keyword") keyword: String? = null,
        @Query("product_code") productCode: String? = null
    ): Single<ApiPagingResponse<CoordinatesList>>

    /**
     * Staff counterpart of the two-parameter coordinate overload; the caller picks the listing by
     * the type string alone.
     */
    @GET("v1/staff_start/staff")
    fun searchStaffByType(
        @QueryMap paging: Map<String, Int>,
        @Query("type") requestType: String
    ): Single<ApiPagingResponse<StaffList>>

    /**
     * Unlike the coordinate overload, type has no default here, so every call must supply it, and
     * the extension below always does.
     */
    @GET("v1/staff_start/staff")
    fun searchStaffByType(
        @QueryMap paging: Map<String, Int>,
        @Query("type") type: String,
        @Query("store") sortType: StaffSearchParam.SortType? = null,
        @Query("brands[]") brands: List<StaffSearchParam.Brands.BrandItem>? = null,
        @Query("min_height") minHeight: Int? = null,
        @Query("max_height") maxHeight: Int? = null,
        @Query("gender") genderType: List<StaffSearchParam.Gender.GenderItem>? = null
    ): Single<ApiPagingResponse<StaffList>>

}


/**
 * 互換コンバーター
 */
fun StaffStartApi.searchStaff(
    paging: Map<String, Int>,
    queryParam: StaffStartStaffQueryParam?
): Single<ApiPagingResponse<StaffList>> {
    // A null queryParam, or one whose type is null, falls back to "all". Every other filter then
    // reads as null and is left out of the request, so the call lists all staff for the given
    // page.
    val type = queryParam?.type ?: "all"
    // Passing sortType and the other filters by name selects the long searchStaffByType overload,
    // not the two-parameter one.
    return searchStaffByType(
        paging = paging,
        type = type,
        sortType = queryParam?.sortType,
        brands = queryParam?.brands,
        minHeight = queryParam?.minHeight,
        maxHeight = queryParam?.maxHeight,
        genderType = queryParam?.genderType
    )
}

fun StaffStartApi.searchCoordinates(
    paging: Map<String, Int>,
    queryParam: StaffStartCoordinatesQueryParam?
): Single<ApiPagingResponse<CoordinatesList>> {
    // Same fallback as searchStaff: a missing queryParam or type gives the "all" listing with no
    // filters.
    val type = queryParam?.type ?: "all"
    // childCategories is sent under categories[] and parentCategories under parent_categories[],
    // one repeated key per list item.
    return searchCoordinatesByType(
        paging = paging,
        type = type,
        sortType = queryParam?.sortType,
        brands = queryParam?.brands,
        minHeight = queryParam?.minHeight,
        maxHeight = queryParam?.maxHeight,
        genderType = queryParam?.genderType,
        parentCategories = queryParam?.parentCategories,
        categories = queryParam?.childCategories,
        tags = queryParam?.tags,
        keyword = queryParam?.keyword,
        productCode = queryParam?.productCode
    )
}

/*
 * Declares Retrofit calls on the CORE realm for coupon detail, the active, inactive and favorite
 * lists, single and multiple use, and a check before multiple use. The top-level helpers build the
 * request bodies from Coupon values or id lists, so callers pass domain objects instead of
 * parameter classes.
 */
package jp.tallevel.api.repository.core

import com.squareup.moshi.Json
import io.reactivex.Single
import jp.tallevel.api.di.kotlin.ApiRealm
import jp.tallevel.api.di.kotlin.ApiTokenSetting
import jp.tallevel.api.repository.ApiInterface
import jp.tallevel.api.response.kotlin.ApiPagingResponse
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.datamodel.Coupon
import jp.tallevel.datamodel.CouponList
import jp.tallevel.datamodel.CouponMultipleConfirmation
import jp.tallevel.datamodel.CouponMultipleUse
import jp.tallevel.datamodel.CouponUse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

@ApiInterface(
    realm = ApiRealm.CORE,
    tokenSetting = ApiTokenSetting.NECESSARY
)
interface CouponApi {

    data class UseParameters(@Json(name = "user_coupon_id") val userCouponId: Long)

    data class MultipleUseParameters(@Json(name = "user_coupon_ids") val userCouponIds: List<Long>)

    /**
     * Both lists are sent together in one body, under base_ids and new_ids.
     */
    data class MultipleConfirmParameters(
        @Json(name = "base_ids") val baseIds: List<Long>,
        @Json(name = "new_ids") val newIds: List<Long>
    )

    /**
     * userCouponId が null のときはクエリに付けない
     */
    @GET("v1/coupons/{id}")
    fun get(
        @Path("id") couponId: Long,
        @Query("user_coupon_id") userCouponId: Long?
    ): Single<ApiResponse<Coupon>>

    /**
     * The map is sent as query pairs. ApiPagingReceiver.pagingParameters has this shape and gives
     * offset 0 for the first page.
     */
    @GET("v1/coupons")
    fun getList(@QueryMap paging: Map<String, Int>): Single<ApiPagingResponse<CouponList>>

    @GET("v1/coupons/inactive")
    fun getInactiveList(@QueryMap paging: Map<String, Int>): Single<ApiPagingResponse<CouponList>>

    /**
     * Unlike the two lists above, this one takes no paging map and returns a plain ApiResponse.
     */
    @GET("v1/coupons/favorite")
    fun getFavoriteList(): Single<ApiResponse<CouponList>>

    /**
     * The path carries the coupon id and the body the user coupon id. These are two separate
     * values, and useCoupon takes both from the same Coupon.
     */
    @POST("v1/coupons/{id}/use")
    fun use(@Path("id") couponId: Long, @Body parameters: UseParameters): Single<ApiResponse<CouponUse>>

    @POST("v1/coupons/multiple_use")
    fun useMultiple(@Body parameters: MultipleUseParameters): Single<ApiResponse<CouponMultipleUse>>

    @POST("v1/coupons/multiple_use/confirm")
    fun confirmMultiple(@Body parameters: MultipleConfirmParameters): Single<ApiResponse<CouponMultipleConfirmation>>
}

/**
 * クーポンを1枚利用する
 */
fun CouponApi.useCoupon(coupon: Coupon): Single<ApiResponse<CouponUse>> =
    use(coupon.id, CouponApi.UseParameters(coupon.userCouponId))

/**
 * The extension above compiles to a static useCoupon that takes the service first, which is the
 * same JVM signature as this function. The rename keeps the two apart, and Java callers use
 * useCouponWith.
 */
@JvmName("useCouponWith")
fun useCoupon(service: CouponApi, coupon: Coupon): Single<ApiResponse<CouponUse>> = service.useCoupon(coupon)

/**
 * 回数券をまとめて利用する
 */
fun CouponApi.useMultipleCoupon(coupons: List<Coupon>): Single<ApiResponse<CouponMultipleUse>> =
    useMultiple(CouponApi.MultipleUseParameters(coupons.map { it.userCouponId }))

/**
 * 同時利用できる回数券を確認する。baseIds は保持中のID、newIds は新たに選んだID
 */
fun CouponApi.confirmMultipleCoupon(baseIds: List<Long>, newIds: List<Long>): Single<ApiResponse<CouponMultipleConfirmation>> =
    confirmMultiple(CouponApi.MultipleConfirmParameters(baseIds, newIds))

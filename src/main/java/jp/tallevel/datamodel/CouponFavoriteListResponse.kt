package jp.tallevel.datamodel

import com.squareup.moshi.Json
import jp.tallevel.core.data.DataModel

/**
 * クーポンのお気に入り登録・解除の結果
 * @property changeCoupon 変更したクーポン（favorited は変更後の状態）
 */
data class CouponFavoriteListResponse(
    @Json(name = "change_coupon") val changeCoupon: Coupon,
    val coupons: List<Coupon>
) : DataModel

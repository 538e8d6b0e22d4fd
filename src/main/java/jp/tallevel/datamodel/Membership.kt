/*
 * Membership payload with an optional coupon, banners and information, parcelable on Android and
 * mapped to JSON by generated adapters.
 */
package jp.tallevel.datamodel

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Membership(
	val coupon: CouponObject?,
	val banners: List<Banner>?,
	val information: List<Information>?
) : DataModel, Parcelable {
	/**
	 * Yields an empty list when banners is null, so callers can iterate without a null check.
	 */
	val bannerList get() = banners ?: emptyList()

	val informationList get() = information ?: emptyList()

	@Parcelize
	@JsonClass(generateAdapter = true)
	data class CouponObject(
		@Json(name = "background_color") val backgroundColor: String,
		val label: String,
		@Json(name = "text_color_style") val textColorStyle: TextColorStyle,
		@Json(name = "has_coupon") val hasCoupon: Boolean
	) : DataModel, Parcelable
}

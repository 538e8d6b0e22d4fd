package jp.tallevel.datamodel

import android.os.Parcelable
import com.squareup.moshi.Json
import jp.tallevel.core.data.DataModel
import kotlinx.parcelize.Parcelize

/**
 * 複数枚同時利用の確認結果（POST v1/coupons/multiple_use/confirm）
 */
@Parcelize
data class CouponMultipleConfirmation(
    val coupons: List<Coupon>,
    @Json(name = "member_barcode_data") val memberBarcodeData: BarcodeData?,
    @Json(name = "time_limit") val timeLimit: CouponContent.TimeLimit?
) : DataModel, Parcelable

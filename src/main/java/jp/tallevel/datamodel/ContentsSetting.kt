package jp.tallevel.datamodel

import android.os.Parcelable
import com.squareup.moshi.Json
import jp.tallevel.core.data.DataModel
import kotlinx.parcelize.Parcelize

/**
 * コンテンツ毎の設定（app_configurations の contents_setting）
 * 比較（equals）で設定変更を検知するため data class
 */
@Parcelize
data class ContentsSetting(
    val news: NewsSetting?,
    @Json(name = "favorite_store") val favoriteStore: FavoriteStoreSetting?,
    val item: ItemSetting?,
    val brand: BrandSetting?,
    @Json(name = "staff_start") val staffStart: StaffStartSetting?,
    val coupon: CouponSetting?
) : DataModel, Parcelable

package jp.tallevel.datamodel

import android.os.Parcelable
import com.squareup.moshi.Json
import jp.tallevel.core.data.DataModel
import kotlinx.parcelize.Parcelize

/**
 * お気に入り店舗の設定
 */
@Parcelize
data class FavoriteStoreSetting(
    @Json(name = "blank_heading") val blankHeading: String?,
    @Json(name = "blank_message") val blankMessage: String?
) : DataModel, Parcelable

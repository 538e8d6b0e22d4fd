/*
 * Holds the layout type and optional thumbnail ratio of a content-list tab.
 */
package jp.tallevel.datamodel

import android.os.Parcelable
import com.squareup.moshi.Json
import jp.tallevel.core.data.DataModel
import kotlinx.parcelize.Parcelize

/**
 * コンテンツ一覧タブのレイアウト
 */
@Parcelize
data class LayoutSetting(
    val type: Type,
    @Json(name = "thumbnail_ratio") val thumbnailRatio: ThumbnailRatio?
) : DataModel, Parcelable {

    /**
     * These values map the JSON strings to the constants that BottomItemSetting.toList uses to
     * choose a tab class. ONE_COLUMN is only reached there through the fallback branch.
     */
    enum class Type {
        @Json(name = "one_column") ONE_COLUMN,
        @Json(name = "two_column") TWO_COLUMN,
        @Json(name = "grid") GRID,
        @Json(name = "picture_card") PICTURE_CARD
    }
}

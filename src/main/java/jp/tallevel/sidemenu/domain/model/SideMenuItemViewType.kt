package jp.tallevel.sidemenu.domain.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel
import kotlinx.parcelize.Parcelize

/**
 * サイドメニューの項目の表示タイプ
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class SideMenuItemViewType(
    override val ordinal: Int
) : SideMenuItemViewTypeIdentifier, DataModel, Parcelable

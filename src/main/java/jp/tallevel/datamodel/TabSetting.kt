package jp.tallevel.datamodel

import android.net.Uri
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel
import kotlinx.parcelize.Parcelize

/**
 * コンテンツ一覧の1タブの設定
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class TabSetting(
    val contentType: ContentType,
    val id: Int,
    val name: String,
    val deeplinkUrl: Uri,
    val webviewUrl: Uri?,
    val blankHeading: String,
    val blankMessage: String,
    val layout: LayoutSetting
) : DataModel, Parcelable

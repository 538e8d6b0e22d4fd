/*
 * Turns one bottom-menu entry's list of TabSetting into display tabs, one for each tab and in the
 * same order. Each tab is tagged with a NewsTabLocation built from the menu index and the tab's
 * own index. For example, the third tab of the menu at index 2 gets NewsTabLocation(2, 2).
 */
package jp.tallevel.datamodel

import android.os.Parcelable
import com.squareup.moshi.Json
import jp.tallevel.contents.ContentListTabInterface
import jp.tallevel.contents.GridListTab
import jp.tallevel.contents.NewsTabLocation
import jp.tallevel.contents.OneColumnListTab
import jp.tallevel.contents.PictureCardListTab
import jp.tallevel.contents.TwoColumnListTab
import jp.tallevel.contents.WebViewTab
import jp.tallevel.core.data.DataModel
import kotlinx.parcelize.Parcelize

/**
 * ボトムメニュー1項目分のコンテンツ設定
 */
@Parcelize
data class BottomItemSetting(
    @Json(name = "host_name") val hostName: String,
    val tabs: List<TabSetting>
) : DataModel, Parcelable {

    /**
     * タブ設定を表示用のタブに変換する
     * @param index ボトムメニュー内での位置
     */
    internal fun toList(index: Int): List<ContentListTabInterface> = tabs.mapIndexed { tabIndex, tab ->
        val location = NewsTabLocation(index, tabIndex)
        // The WEBVIEW content type is checked first, so a web tab never looks at its layout
        // setting.
        if (tab.contentType == ContentType.WEBVIEW) {
            WebViewTab.of(tab, location)
        } else {
            // ONE_COLUMN has no branch of its own and reaches OneColumnListTab through else, as
            // would any other Type value.
            when (tab.layout.type) {
                LayoutSetting.Type.TWO_COLUMN -> TwoColumnListTab.of(tab, location)
                LayoutSetting.Type.GRID -> GridListTab.of(tab, location)
                LayoutSetting.Type.PICTURE_CARD -> PictureCardListTab.of(tab, location)
                else -> OneColumnListTab.of(tab, location)
            }
        }
    }
}

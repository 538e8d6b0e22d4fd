/*
 * Holds the parcelable settings for one news page and can turn its tab location into an analytics
 * screen view.
 */
package jp.tallevel.contents

import android.net.Uri
import android.os.Parcelable
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.core.R
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.datamodel.ContentType
import jp.tallevel.datamodel.NewsSegment
import jp.tallevel.datamodel.ThumbnailRatio
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewsPageSetting(
    val title: String,
    val segment: NewsSegment,
    val blankHeading: String,
    val blankMessage: String,
    val tabId: Int,
    val thumbnailRatio: ThumbnailRatio?,
    val newsTabPosition: NewsTabLocation?,
    val contentType: ContentType,
    val webviewUrl: Uri?
) : Parcelable {

    /**
     * Returns null unless both indexes are set. For example, bottom tab 0 and tab 2 give a name
     * formatted with 1 and a tab label "3", so both are one-based.
     */
    fun toScreenView(): ScreenView? {
        val index = newsTabPosition?.newsBottomTabIndex ?: return null
        val tab = newsTabPosition.tabIndex ?: return null
        return ScreenView(
            resourceUtils.getString(R.string.ea_content_news, index.plus(1)),
            title,
            (tab + 1).toString()
        )
    }

    companion object{
        /**
         * Shared by all instances, and toScreenView() reads its string through it.
         */
        var resourceUtils = ResourceUtils
    }
}

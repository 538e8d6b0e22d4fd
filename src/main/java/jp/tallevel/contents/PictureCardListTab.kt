/*
 * Describes a tab that shows news as picture cards and builds the fragment for it. The companion's
 * of builds a NewsPageSetting from a TabSetting, and the tab keeps it with the deeplink.
 * createFragment then gives that setting to ContentListPictureCardFragment.create.
 */
package jp.tallevel.contents

import android.net.Uri
import androidx.fragment.app.Fragment
import jp.tallevel.contents.ui.list.ContentListPictureCardFragment
import jp.tallevel.core.R
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.datamodel.ContentType
import jp.tallevel.datamodel.NewsSegment
import jp.tallevel.datamodel.TabSetting
import jp.tallevel.datamodel.ThumbnailRatio

data class PictureCardListTab(
    override val newsPageSetting: NewsPageSetting,
    override val deeplinkUrl: Uri,
) : ContentListTabInterface {

    override fun createFragment(): Fragment {
        return ContentListPictureCardFragment.create(newsPageSetting)
    }

    companion object {
        /**
         * Maps the tab's name, blank-state heading and message, id and layout thumbnail ratio into
         * the page setting. The segment is pinned to ALL, the type to NEWS, and webviewUrl stays
         * null.
         */
        fun of(tabSetting: TabSetting, newsTabLocation: NewsTabLocation? = null): PictureCardListTab {
            val newsPageSetting = with(tabSetting) {
                NewsPageSetting(
                    name,
                    NewsSegment.ALL,
                    blankHeading = blankHeading,
                    blankMessage = blankMessage,
                    tabId = id,
                    thumbnailRatio = layout.thumbnailRatio,
                    newsTabPosition = newsTabLocation,
                    contentType = ContentType.NEWS,
                    webviewUrl = null,
                )
            }

            return PictureCardListTab(
                newsPageSetting,
                tabSetting.deeplinkUrl
            )
        }

        /**
         * Uses the same one-column width and height scale resources as the single-column tab, read
         * once at class initialization.
         */
        val DEFAULT_THUMBNAIL_ASPECT_RATIO: ThumbnailRatio = ThumbnailRatio(
            ResourceUtils.getInteger(R.integer.content_list_1column_width_scale),
            ResourceUtils.getInteger(R.integer.content_list_1column_height_scale),
        )
    }
}

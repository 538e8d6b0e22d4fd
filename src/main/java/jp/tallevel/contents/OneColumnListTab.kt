/*
 * Describes a tab that shows content as a single-column list and builds its fragment. The
 * companion's of turns a TabSetting into a NewsPageSetting, and createFragment passes that same
 * setting to ContentListFragment.create, so the fragment sees only what of copied over.
 */
package jp.tallevel.contents

import android.net.Uri
import androidx.fragment.app.Fragment
import jp.tallevel.contents.ui.list.ContentListFragment
import jp.tallevel.core.R
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.datamodel.ContentType
import jp.tallevel.datamodel.NewsSegment
import jp.tallevel.datamodel.TabSetting
import jp.tallevel.datamodel.ThumbnailRatio

data class OneColumnListTab(
    override val newsPageSetting: NewsPageSetting,
    override val deeplinkUrl: Uri,
) : ContentListTabInterface {

    override fun createFragment(): Fragment {
        return ContentListFragment.create(newsPageSetting)
    }

    companion object {
        /**
         * Copies the name, blank-state texts, id and the layout's thumbnail ratio from tabSetting,
         * fixes the segment to ALL and the type to NEWS, and leaves webviewUrl null.
         * newsTabLocation is null when the caller gives no position.
         */
        fun of(tabSetting: TabSetting, newsTabLocation: NewsTabLocation? = null): OneColumnListTab {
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

            return OneColumnListTab(
                newsPageSetting,
                tabSetting.deeplinkUrl
            )
        }

        /**
         * Built from two integer resources once, when the class is first initialized, so resources
         * must be readable by then.
         */
        val DEFAULT_THUMBNAIL_ASPECT_RATIO: ThumbnailRatio = ThumbnailRatio(
            ResourceUtils.getInteger(R.integer.content_list_1column_width_scale),
            ResourceUtils.getInteger(R.integer.content_list_1column_height_scale),
        )
    }
}

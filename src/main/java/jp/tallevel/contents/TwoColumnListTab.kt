/*
 * Describes a tab that lays news out in two columns and builds a multi-column list fragment for
 * it. The companion's of derives a NewsPageSetting from a TabSetting. Each instance also holds a
 * fixed MultiColumnSetting, and createFragment passes both to
 * ContentListMultiColumnFragment.create.
 */
package jp.tallevel.contents

import android.net.Uri
import androidx.fragment.app.Fragment
import jp.tallevel.contents.ui.list.ContentListMultiColumnFragment
import jp.tallevel.contents.ui.list.MultiColumnSetting
import jp.tallevel.core.R
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.datamodel.ContentType
import jp.tallevel.datamodel.NewsSegment
import jp.tallevel.datamodel.TabSetting
import jp.tallevel.datamodel.ThumbnailRatio

data class TwoColumnListTab(
    override val newsPageSetting: NewsPageSetting,
    override val deeplinkUrl: Uri,
) : ContentListMultiColumnTab {

    /**
     * Declared in the class body rather than the constructor, so it is left out of equals,
     * hashCode and copy arguments. It is rebuilt for every instance, reading the default_margin
     * dimension in pixels, and sets a non-grid two-column layout.
     */
    override val columnSetting = MultiColumnSetting(
        numColumns = 2,
        marginPx = ResourceUtils.getDimensionPixelSize(R.dimen.default_margin),
        isGridDesign = false,
    )

    override fun createFragment(): Fragment {
        return ContentListMultiColumnFragment.create(
            newsPageSetting = newsPageSetting,
            multiColumnSetting = columnSetting,
        )
    }

    companion object {
        /**
         * Fills the page setting from tabSetting's name, blank-state texts, id and layout
         * thumbnail ratio. The segment is fixed to ALL, the type to NEWS, and there is no webview
         * URL.
         */
        fun of(tabSetting: TabSetting, newsTabLocation: NewsTabLocation? = null): TwoColumnListTab {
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

            return TwoColumnListTab(
                newsPageSetting,
                tabSetting.deeplinkUrl
            )
        }

        /**
         * Read once at class initialization from the two-column width and height scale integer
         * resources.
         */
        val DEFAULT_THUMBNAIL_ASPECT_RATIO: ThumbnailRatio = ThumbnailRatio(
            ResourceUtils.getInteger(R.integer.content_list_2column_width_scale),
            ResourceUtils.getInteger(R.integer.content_list_2column_height_scale),
        )
    }
}

/*
 * Describes a news tab shown as a grid. of() builds the page settings from a TabSetting, with the
 * segment fixed to ALL and the content type fixed to NEWS. The column layout comes from resources,
 * and createFragment() passes both to the multi-column list fragment.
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

data class GridListTab(
    override val newsPageSetting: NewsPageSetting,
    override val deeplinkUrl: Uri
) : ContentListMultiColumnTab {
    /**
     * The column count comes from an integer resource, the margin is zero and the grid design flag
     * is set. Because this is declared in the body, it is not part of the data class equality.
     */
    override val columnSetting: MultiColumnSetting = MultiColumnSetting(
        numColumns = ResourceUtils.getInteger(R.integer.content_list_grid_num_columns),
        marginPx = 0,
        isGridDesign = true
    )

    override fun createFragment(): Fragment =
        ContentListMultiColumnFragment.create(
            newsPageSetting = newsPageSetting,
            multiColumnSetting = columnSetting
        )

    companion object {
        // Width and height are both read from integer resources when the companion is first used.
        val DEFAULT_THUMBNAIL_ASPECT_RATIO = ThumbnailRatio(
            width = ResourceUtils.getInteger(R.integer.content_list_grid_width_scale),
            height = ResourceUtils.getInteger(R.integer.content_list_grid_height_scale)
        )

        // With the default null location, toScreenView() on the resulting settings returns null.
        // webviewUrl is always null for grid tabs.
        fun of(
            tabSetting: TabSetting,
            newsTabLocation: NewsTabLocation? = null
        ): GridListTab =
            GridListTab(
                NewsPageSetting(
                    title = tabSetting.name,
                    segment = NewsSegment.ALL,
                    blankHeading = tabSetting.blankHeading,
                    blankMessage = tabSetting.blankMessage,
                    tabId = tabSetting.id,
                    thumbnailRatio = tabSetting.layout.thumbnailRatio,
                    newsTabPosition = newsTabLocation,
                    contentType = ContentType.NEWS,
                    webviewUrl = null
                ),
                deeplinkUrl = tabSetting.deeplinkUrl
            )
    }
}

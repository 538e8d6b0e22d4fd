/*
 * Binds News items into the multi-column cell, choosing the look from
 * MultiColumnSetting.isGridDesign. Grid cells hide the contentItem block and fall back to
 * GridListTab's default ratio. Two-column cells show that block and fall back to
 * TwoColumnListTab's default. A tab's own thumbnailRatio overrides either default, and taps go
 * through a debounced listener to onDataClick with the item and its bound position.
 */
package jp.tallevel.contents.ui.list

import android.content.Context
import android.view.View

import jp.tallevel.contents.GridListTab
import jp.tallevel.contents.NewsPageSetting
import jp.tallevel.contents.TwoColumnListTab
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ContentNewsCellMultiColumnBinding
import jp.tallevel.core.databinding.NewsEmptyBinding
import jp.tallevel.core.ui.DataModelListAdapter
import jp.tallevel.datamodel.News
import jp.tallevel.datamodel.ViewType
import jp.tallevel.datamodel.extensions.aspectRatio
import jp.tallevel.util.setOnDebounceClickListener

/**
 * News in columns. The grid design shows the pictures only; the two-column design adds brand,
 * title and date under each picture.
 */
class ContentListMultiColumnAdapter(
    context: Context,
    private val newsPageSetting: NewsPageSetting,
    private val columnSetting: MultiColumnSetting,
    listener: OnClickListener
) : BaseContentListAdapter<ContentNewsCellMultiColumnBinding>(context, newsPageSetting, listener) {

    override val dataLayoutResourceId: Int = R.layout.content_news_cell_multi_column

    override fun isClickable(item: News, position: Int): Boolean = item.viewType != ViewType.NONE

    override fun createDataViewHolder(binding: ContentNewsCellMultiColumnBinding): ViewHolder = DataViewHolder(binding)

    inner class DataViewHolder(binding: ContentNewsCellMultiColumnBinding) :
        DataModelListAdapter<News, ContentNewsCellMultiColumnBinding, NewsEmptyBinding>.DataViewHolder(binding) {
        override fun bind(item: News, position: Int) {
            binding.news = item
            // Only the fallback depends on the design. For example, with isGridDesign true and
            // thumbnailRatio null, GridListTab's default sets the image ratio, while a non-null
            // thumbnailRatio is used as is for both designs.
            val default = if (columnSetting.isGridDesign) GridListTab.DEFAULT_THUMBNAIL_ASPECT_RATIO else TwoColumnListTab.DEFAULT_THUMBNAIL_ASPECT_RATIO
            binding.mainImage.aspectRatio = (newsPageSetting.thumbnailRatio ?: default).aspectRatio
            binding.contentItem.visibility = if (columnSetting.isGridDesign) View.GONE else View.VISIBLE
            binding.root.setOnDebounceClickListener { listener.onDataClick(item, position) }
            super.bind(item, position)
        }
    }
}

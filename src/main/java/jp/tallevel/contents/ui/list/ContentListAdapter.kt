/*
 * Binds each News item into the one-column cell. The view holder sets the news on the layout
 * binding, sizes the main image, wires a debounced tap to the listener's onDataClick, then lets
 * the base holder finish binding. BaseContentListAdapter supplies the list plumbing and asks this
 * class only for the cell layout, the view holder and the clickable rule.
 */
package jp.tallevel.contents.ui.list

import android.content.Context

import jp.tallevel.contents.NewsPageSetting
import jp.tallevel.contents.OneColumnListTab
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ContentNewsCellBinding
import jp.tallevel.core.databinding.NewsEmptyBinding
import jp.tallevel.core.ui.DataModelListAdapter
import jp.tallevel.datamodel.News
import jp.tallevel.datamodel.ViewType
import jp.tallevel.datamodel.extensions.aspectRatio
import jp.tallevel.util.setOnDebounceClickListener

/**
 * One-column news list; thumbnails take the tab's ratio, else the one-column default.
 */
class ContentListAdapter(
    context: Context,
    private val newsPageSetting: NewsPageSetting,
    listener: OnClickListener
) : BaseContentListAdapter<ContentNewsCellBinding>(context, newsPageSetting, listener) {

    override val dataLayoutResourceId: Int = R.layout.content_news_cell

    override fun isClickable(item: News, position: Int): Boolean = item.viewType != ViewType.NONE

    override fun createDataViewHolder(binding: ContentNewsCellBinding): ViewHolder = DataViewHolder(binding)

    inner class DataViewHolder(binding: ContentNewsCellBinding) :
        DataModelListAdapter<News, ContentNewsCellBinding, NewsEmptyBinding>.DataViewHolder(binding) {
        override fun bind(item: News, position: Int) {
            binding.news = item
            binding.mainImage.aspectRatio = (newsPageSetting.thumbnailRatio ?: OneColumnListTab.DEFAULT_THUMBNAIL_ASPECT_RATIO).aspectRatio
            // The position is captured when the cell is bound, so a tap reports where the item sat
            // at its last bind.
            binding.root.setOnDebounceClickListener { listener.onDataClick(item, position) }
            // Called last, so whatever the base holder does sees the news, image ratio and click
            // listener already set.
            super.bind(item, position)
        }
    }
}

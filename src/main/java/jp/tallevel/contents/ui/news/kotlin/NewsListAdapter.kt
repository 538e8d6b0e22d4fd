/*
 * Adapts News items to list cells on top of DataModelListAdapter, supplying the news cell and
 * empty layouts and their matching view holders. The data holder binds the item, sends clicks to
 * the listener with the item and its position, shows the first media image if there is one, and
 * then hands over to the base bind.
 */
package jp.tallevel.contents.ui.news.kotlin

import android.content.Context
import android.view.View
import jp.tallevel.core.R
import jp.tallevel.core.databinding.NewsCellBinding
import jp.tallevel.core.databinding.NewsEmptyBinding
import jp.tallevel.core.toolkit.image.MGReImageLoader
import jp.tallevel.core.ui.DataModelListAdapter
import jp.tallevel.datamodel.News
import jp.tallevel.datamodel.ViewType

class NewsListAdapter(context: Context, listener: OnClickListener) : DataModelListAdapter<News, NewsCellBinding, NewsEmptyBinding>(context, listener) {
    override val dataLayoutResourceId: Int = R.layout.news_cell

    override val emptyLayoutResourceId: Int = R.layout.news_empty

    override fun createDataViewHolder(binding: NewsCellBinding): DataModelListAdapter<News, NewsCellBinding, NewsEmptyBinding>.ViewHolder {
        return DataViewHolder(binding)
    }

    override fun createEmptyViewHolder(binding: NewsEmptyBinding): DataModelListAdapter<News, NewsCellBinding, NewsEmptyBinding>.ViewHolder {
        return EmptyViewHolder(binding)
    }

    /**
     * Items whose viewType is NONE report as not clickable; every other view type does.
     */
    override fun isClickable(news: News, position: Int): Boolean {
        return news.viewType != ViewType.NONE
    }

    inner class DataViewHolder(binding: NewsCellBinding) : DataModelListAdapter<News, NewsCellBinding, NewsEmptyBinding>.DataViewHolder(binding) {
        override fun bind(news: News, position: Int) {
            binding.news = news
            binding.root.setOnClickListener {
                listener?.onDataClick(news, position)
            }

            // Only the first media entry is shown: a news item with three media loads the file of
            // the first one, and one with none hides the image.
            val media = news.media.firstOrNull()
            // Both branches set visibility, so the image state depends only on the current item.
            if (media != null) {
                binding.newsImage.visibility = View.VISIBLE
                MGReImageLoader.load(context, media.file).into(binding.newsImage)
            } else {
                binding.newsImage.visibility = View.GONE
            }

            // The base bind runs after the local setup, so it sees the item and click listener
            // already in place.
            super.bind(news, position)
        }
    }

    inner class EmptyViewHolder(binding: NewsEmptyBinding) : DataModelListAdapter<News, NewsCellBinding, NewsEmptyBinding>.EmptyViewHolder(binding)

    /**
     * Narrows the base listener to News, so clicks arrive with the News item.
     */
    interface OnClickListener : DataModelListAdapter.OnClickListener<News>
}

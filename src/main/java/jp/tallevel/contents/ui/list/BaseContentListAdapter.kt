/*
 * Base adapter for a news list: an optional banner header row, news rows supplied by the subclass,
 * and an empty row whose texts come from the tab's NewsPageSetting. The header binds the whole
 * banner list into the banner view and registers itself as that view's click listener. A single
 * banner tap is wrapped in a one-element BannerList and sent to onHeaderClick, so the listener can
 * take the first banner.
 */
package jp.tallevel.contents.ui.list

import android.content.Context
import androidx.databinding.ViewDataBinding

import jp.tallevel.app.ui.banner.BannerClickListener
import jp.tallevel.contents.NewsPageSetting
import jp.tallevel.core.R
import jp.tallevel.core.databinding.BannerCellBinding
import jp.tallevel.core.databinding.NewsEmptyBinding
import jp.tallevel.core.ui.DataModelListAdapter
import jp.tallevel.core.ui.DataModelListAdapterWithOptionalHeader
import jp.tallevel.datamodel.Banner
import jp.tallevel.datamodel.BannerList
import jp.tallevel.datamodel.News

/**
 * News list with the tab's banners as an optional header and the tab's blank texts when empty.
 * Subclasses supply the news cell.
 */
abstract class BaseContentListAdapter<B : ViewDataBinding>(
    context: Context,
    private val newsPageSetting: NewsPageSetting,
    override val listener: OnClickListener
) : DataModelListAdapterWithOptionalHeader<BannerList, BannerCellBinding, News, B, NewsEmptyBinding>(context, listener) {

    /**
     * The header data is a BannerList and the row data is News.
     */
    interface OnClickListener : DataModelListAdapterWithOptionalHeader.OnClickListener<BannerList, News>

    override val headerLayoutResourceId: Int = R.layout.banner_cell

    override val emptyLayoutResourceId: Int = R.layout.news_empty

    override fun createHeaderViewHolder(binding: BannerCellBinding): ViewHolder = HeaderViewHolder(binding)

    override fun createEmptyViewHolder(binding: NewsEmptyBinding): ViewHolder = EmptyViewHolder(binding)

    inner class HeaderViewHolder(binding: BannerCellBinding) :
        DataModelListAdapterWithOptionalHeader<BannerList, BannerCellBinding, News, B, NewsEmptyBinding>.HeaderViewHolder(binding), BannerClickListener {
        override fun bind(item: BannerList) {
            binding.bannerView.setBanners(item.banners)
            // The holder itself handles banner taps through onBannerClicked.
            binding.bannerView.setOnClickListener(this)
            super.bind(item)
        }

        // The tapped banner is passed on alone, as a one-element list.
        override fun onBannerClicked(banner: Banner) {
            listener.onHeaderClick(BannerList(listOf(banner)))
        }
    }

    inner class EmptyViewHolder(binding: NewsEmptyBinding) :
        DataModelListAdapter<News, B, NewsEmptyBinding>.EmptyViewHolder(binding) {
        override fun bind() {
            // The blank heading and message come from the tab's setting, so each tab words its own
            // empty state.
            binding.emptyHeading.text = newsPageSetting.blankHeading
            binding.emptyMessage.text = newsPageSetting.blankMessage
            super.bind()
        }
    }
}

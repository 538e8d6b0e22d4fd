/*
 * Shows a news list of picture cards and forwards user actions to the presenter. setupViews
 * creates a ContentListPictureCardAdapter whose listener opens the first banner on header taps. On
 * news taps it also sends an analytics event before opening the item. It then wires the
 * RecyclerView with a linear layout, load-more paging and swipe-to-refresh. create builds an
 * instance whose arguments hold the page setting, which the base fragment exposes as
 * newsPageSetting.
 */
package jp.tallevel.contents.ui.list

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager

import jp.co.brimetec.engagementanalytics.Event
import jp.tallevel.annotations.OpenForTesting
import jp.tallevel.contents.NewsPageSetting
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ContentNewsPictureCardCellBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.datamodel.BannerList
import jp.tallevel.datamodel.News
import jp.tallevel.core.ui.listener.LoadMoreScrollListener

@OpenForTesting
open class ContentListPictureCardFragment : BaseContentListFragment<ContentNewsPictureCardCellBinding>() {

    @LayoutRes
    override val viewResourceId: Int = R.layout.content_list
    override lateinit var adapter: BaseContentListAdapter<ContentNewsPictureCardCellBinding>

    override fun setupViews() {
        // A restored view skips all the wiring below, so the adapter and listeners are created
        // only on a first setup.
        if (isViewRestored) { return }

        adapter = ContentListPictureCardAdapter(requireContext(), newsPageSetting, object : BaseContentListAdapter.OnClickListener {
            override fun onHeaderClick(data: BannerList) {
                // Only the first banner is used; an empty banner list does nothing.
                data.banners.firstOrNull()?.let { banner -> presenter.onClickBanner(banner) }
            }

            override fun onDataClick(news: News, position: Int) {
                // The event carries the tap category and action from string resources, the news
                // title and the news id as text.
                sendEvent(
                    Event(
                        ResourceUtils.getString(R.string.ea_content_news_list_tap_category),
                        ResourceUtils.getString(R.string.ea_content_news_list_tap_action),
                        news.title,
                        news.id.toString()
                    )
                )
                presenter.onClickNews(news)
            }
        })
        binding.recyclerView.adapter = adapter
        binding.recyclerView.isNestedScrollingEnabled = true
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The cast holds because the layout manager was set to a LinearLayoutManager on the line
        // above; the listener calls onLoadMore so the presenter can fetch the next page.
        binding.recyclerView.addOnScrollListener(object : LoadMoreScrollListener(binding.recyclerView.layoutManager as LinearLayoutManager) {
            override fun onLoadMore() {
                presenter.onLoadMore()
            }
        })
        binding.swipeRefreshLayout.setOnRefreshListener {
            presenter.onRefresh()
        }

        // Bottom padding with clipToPadding off lets the last card scroll up past the padding
        // while rows still draw under it.
        binding.recyclerView.setPadding(0, 0, 0, ResourceUtils.getDimensionPixelSize(R.dimen.news_default_bottom_margin))
        binding.recyclerView.clipToPadding = false
    }

    companion object {
        /**
         * Use this instead of the bare constructor so the page setting reaches the fragment
         * through its arguments.
         */
        fun create(newsPageSetting: NewsPageSetting): ContentListPictureCardFragment {
            val fragment = ContentListPictureCardFragment()
            val bundle = createBundle(newsPageSetting)
            fragment.arguments = bundle
            return fragment
        }
    }
}

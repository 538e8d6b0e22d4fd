/*
 * Sets up a one-column news tab. A vertical LinearLayoutManager holds a ContentListAdapter that
 * forwards taps to the shared newsClickListener. A scroll listener asks the presenter for the next
 * page, and pull-to-refresh asks it to reload. Instances come from create, which stores the tab's
 * NewsPageSetting in the arguments bundle.
 */
package jp.tallevel.contents.ui.list

import androidx.recyclerview.widget.LinearLayoutManager

import jp.tallevel.contents.NewsPageSetting
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ContentNewsCellBinding
import jp.tallevel.core.ui.listener.LoadMoreScrollListener

/**
 * News tab laid out as a one-column list.
 */
class ContentListFragment : BaseContentListFragment<ContentNewsCellBinding>() {

    override val viewResourceId: Int = R.layout.content_list
    override lateinit var adapter: BaseContentListAdapter<ContentNewsCellBinding>

    override fun setupViews() {
        // Skips all setup when isViewRestored is true, so adapter, layout manager and listeners
        // stay as they already were.
        if (isViewRestored) return

        adapter = ContentListAdapter(requireContext(), newsPageSetting, newsClickListener)
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : LoadMoreScrollListener(layoutManager) {
            override fun onLoadMore() {
                presenter.onLoadMore()
            }
        })
        binding.swipeRefreshLayout.setOnRefreshListener { presenter.onRefresh() }
    }

    companion object {
        fun create(newsPageSetting: NewsPageSetting): ContentListFragment =
            ContentListFragment().apply { arguments = createBundle(newsPageSetting) }
    }
}

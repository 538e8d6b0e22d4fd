/*
 * Sets up a news tab on a GridLayoutManager whose column count, spacing and design come from a
 * MultiColumnSetting. That setting is passed in the arguments bundle next to the NewsPageSetting.
 * Data cells take one span and every other view type takes the full row, and an ItemGridDecoration
 * spaces cells by marginPx. Scrolling near the end calls the presenter's onLoadMore, and
 * pull-to-refresh calls onRefresh.
 */
package jp.tallevel.contents.ui.list

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager

import jp.tallevel.contents.NewsPageSetting
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ContentNewsCellMultiColumnBinding
import jp.tallevel.core.ui.DataModelListAdapter
import jp.tallevel.core.ui.listener.LoadMoreScrollListener
import jp.tallevel.item.ui.searchresults.ItemGridDecoration

/**
 * News tab laid out in columns (two-column list or grid, as the tab's MultiColumnSetting says).
 * The banner header and the empty message span every column.
 */
class ContentListMultiColumnFragment : BaseContentListFragment<ContentNewsCellMultiColumnBinding>() {

    override val viewResourceId: Int = R.layout.content_list
    override lateinit var adapter: BaseContentListAdapter<ContentNewsCellMultiColumnBinding>

    /**
     * Read once on first use. create must have put the setting under KEY_COLUMN_SETTING, or the !!
     * throws.
     */
    val columnSetting: MultiColumnSetting by lazy {
        requireArguments().getParcelable<MultiColumnSetting>(KEY_COLUMN_SETTING)!!
    }

    override fun setupViews() {
        if (isViewRestored) return

        // The span lookup captures this local val, so it queries the ContentListMultiColumnAdapter
        // directly rather than through the lateinit property.
        val adapter = ContentListMultiColumnAdapter(requireContext(), newsPageSetting, columnSetting, newsClickListener)
        this.adapter = adapter
        val columns = columnSetting.numColumns
        val layoutManager = GridLayoutManager(context, columns)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // With 2 columns, a data cell at any position spans 1, while a header or empty row
            // spans 2 and fills the row.
            override fun getSpanSize(position: Int): Int =
                if (adapter.getItemViewType(position) == DataModelListAdapter.VIEW_TYPE_DATA) 1 else columns
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(ItemGridDecoration(columnSetting.marginPx, columns))
        binding.recyclerView.addOnScrollListener(object : LoadMoreScrollListener(layoutManager) {
            override fun onLoadMore() {
                presenter.onLoadMore()
            }
        })
        binding.swipeRefreshLayout.setOnRefreshListener { presenter.onRefresh() }
    }

    companion object {
        private const val KEY_COLUMN_SETTING = "column_setting"

        fun create(newsPageSetting: NewsPageSetting, multiColumnSetting: MultiColumnSetting): ContentListMultiColumnFragment =
            ContentListMultiColumnFragment().apply {
                arguments = createBundle(newsPageSetting).apply { putParcelable(KEY_COLUMN_SETTING, multiColumnSetting) }
            }
    }
}

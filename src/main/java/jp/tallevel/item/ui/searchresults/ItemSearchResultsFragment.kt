/*
 * Shows the items of one category in a two-column grid with paging and pull to refresh. The
 * category comes from the fragment arguments in onCreate, and setting it also registers an
 * analytics ScreenView. onStart and onViewCreated are forwarded to the presenter, which calls back
 * into the View methods here. Scrolling near the end of the grid asks the presenter for more
 * items, and a swipe asks it to refresh. An item tap goes through the presenter and comes back as
 * moveToDetail.
 */
package jp.tallevel.item.ui.searchresults

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.core.R
import jp.tallevel.core.databinding.FragmentItemSearchResultsBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.core.ui.listener.LoadMoreScrollListener
import jp.tallevel.datamodel.Item
import jp.tallevel.datamodel.ItemCategory
import jp.tallevel.datamodel.ItemSummary
import jp.tallevel.item.ui.itemdetail.ItemDetailActivity
import jp.tallevel.item.ui.searchresults.ItemSearchResultsContract.Presenter
import jp.tallevel.item.ui.searchresults.ItemSearchResultsContract.View

class ItemSearchResultsFragment : FragmentBase<View, Presenter, FragmentItemSearchResultsBinding>(),
    View, ItemSearchResultsGridListAdapter.OnClickListener {
    companion object {
        private const val BUNDLE_KEY_CATEGORY = "BUNDLE_KEY_CATEGORY"
        /**
         * The category may be null; it is stored as a Parcelable under the same key that onCreate
         * reads.
         */
        fun newInstance(itemCategory: ItemCategory?): ItemSearchResultsFragment {
            return ItemSearchResultsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        BUNDLE_KEY_CATEGORY,
                        itemCategory
                    )
                }
            }
        }

        /**
         * The adapter, the layout manager and the item decoration all use this count, so they
         * agree on two columns per row.
         */
        private const val SEARCH_RESULT_COLS = 2

    }

    /**
     * A ScreenView is registered only for a non-null category, using its name and code; assigning
     * null just clears the field.
     */
    override var category: ItemCategory? = null
        set(value) {

            field = value
            value?.let {
                setScreen(
                        ScreenView(ResourceUtils.getString(R.string.ea_item_search_results)
                            ,value.name, value.code
                        )
                    )
            }
        }
    override val viewResourceId = R.layout.fragment_item_search_results

    override fun createPresenter(): Presenter {
        return ItemSearchResultsPresenter(this)
    }

    /**
     * This is assigned only in setupViews, so a call to onDidLoad before setupViews has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ItemSearchResultsGridListAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments are an error, but a missing category key gives a null category.
        category = (arguments ?: throw IllegalStateException("arguments must be set."))
                .getParcelable(BUNDLE_KEY_CATEGORY)
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }


    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }


    override fun setupViews() {
        // For a restored view, setup is skipped entirely: the title, adapter, decoration and
        // listeners are not set again.
        if (isViewRestored()) {

            return
        }

        showPageTitle()

        // setup Recycler view
        adapter = ItemSearchResultsGridListAdapter(SEARCH_RESULT_COLS, requireContext(), this)
        binding.recyclerView.layoutManager = GridLayoutManager(this.context, SEARCH_RESULT_COLS)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.isNestedScrollingEnabled = true
        // This tells the RecyclerView that adapter changes never alter its own size, so it can
        // skip re-measuring on appends.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.addItemDecoration(
            ItemGridDecoration(
                resources.getDimensionPixelSize(R.dimen.default_margin),
                SEARCH_RESULT_COLS
            )
        )
        // The listener reads the GridLayoutManager assigned just above, and it forwards each
        // load-more trigger to the presenter.
        binding.recyclerView.addOnScrollListener(object :
            LoadMoreScrollListener(binding.recyclerView.layoutManager as GridLayoutManager) {
            override fun onLoadMore() {
                this@ItemSearchResultsFragment.presenter.onLoadMore()
            }
        })

        // setup swipe refresh layout
        binding.swipeRefreshLayout.setOnRefreshListener {
            presenter.onRefresh()
        }

    }

    /**
     * The title is shown only when the host is ItemSearchResultsActivity; under any other host
     * nothing happens. A null category name leaves the current title as it is.
     */
    override fun showPageTitle() {
        val title = category?.name
        val eapModalActivity = (this.activity as? ItemSearchResultsActivity)
        when(eapModalActivity) {
            null -> return
            else -> {
                eapModalActivity.setPageTitle(title)
            }
        }
    }

    override fun showTotalNumber(totalNumber: Int) {
        binding.numTotal.text = totalNumber.toString()
    }

    override fun onDidLoad(itemList: List<ItemSummary>) {
        // New items are added after those already listed; nothing is replaced.
        adapter.append(itemList)
    }

    override fun setRefreshing(refreshing: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = refreshing
    }

    /**
     * The position is not passed on; the presenter gets only the item.
     */
    override fun onDataClick(data: ItemSummary, position: Int) {
        presenter.onDataClick(data)
    }


    override fun showEmptyView() {
        binding.recyclerView.visibility = android.view.View.GONE
        binding.emptyMessage.visibility = android.view.View.VISIBLE
    }

    override fun hideEmptyView() {
        binding.recyclerView.visibility = android.view.View.VISIBLE
        binding.emptyMessage.visibility = android.view.View.GONE
    }


    /**
     * The list is cleared through the RecyclerView's own adapter, cast back to the grid adapter.
     */
    override fun reset() {
        (binding.recyclerView.adapter as ItemSearchResultsGridListAdapter).reset()
    }

    /**
     * The summary must actually be an Item; otherwise the cast throws ClassCastException.
     */
    override fun moveToDetail(item: ItemSummary) {
        startActivity(
            ItemDetailActivity.createIntent(
                item as Item
            )
        )
    }
}

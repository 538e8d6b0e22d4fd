/*
 * Defines the view/presenter contract for the search results screen. The presenter receives
 * lifecycle and user events (start, view created, refresh, load more, item click) and paging
 * results through ApiPagingReceiver. It drives the view through the title, total count, refresh
 * indicator, appended items, empty state, reset and navigation; the view also receives API errors.
 */
package jp.tallevel.item.ui.searchresults

import jp.tallevel.api.kotlin.ApiPagingReceiver
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.ItemCategory
import jp.tallevel.datamodel.ItemSummary

object ItemSearchResultsContract {
    interface View : ViewInterface<View, Presenter>, ApiErrorReceiver {
        var category: ItemCategory?

        fun setupViews()
        fun showPageTitle()
        fun showTotalNumber(totalNumber: Int)

        fun setRefreshing(refreshing: Boolean)

        /**
         * The fragment appends these items to those already shown, so a fresh first page needs
         * reset beforehand to avoid duplicates.
         */
        fun onDidLoad(itemList: List<ItemSummary>)

        fun showEmptyView()

        fun hideEmptyView()

        fun reset()
        fun moveToDetail(item: ItemSummary)
    }

    interface Presenter : PresenterInterface<View, Presenter>, ApiPagingReceiver {
        fun onStart()
        fun onViewCreated()

        fun onRefresh()
        fun onLoadMore()
        fun onDataClick(data: ItemSummary)
    }
}

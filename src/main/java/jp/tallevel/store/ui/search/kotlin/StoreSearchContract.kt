/*
 * Pairs the store search view with its presenter. The view supplies the search options and carries
 * out list, refresh and navigation changes. The presenter receives lifecycle, scroll, refresh and
 * tap events, plus paged API results through ApiPagingReceiver. Its calls into the view clear the
 * list, append pages through onDidLoad and drive the refresh spinner.
 */
package jp.tallevel.store.ui.search.kotlin

import jp.tallevel.api.kotlin.ApiPagingReceiver
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.StoreLocationWithoutDistance
import jp.tallevel.store.domain.model.StoreSearchOptions

/**
 * Contract between the store search results and their presenter.
 */
object StoreSearchContract {
    interface View : ViewInterface<View, Presenter>, ApiErrorReceiver {
        val searchOptions: StoreSearchOptions
        fun setupViews()
        fun reset()
        /**
         * Appends one page of results.
         */
        fun onDidLoad(stores: List<StoreLocationWithoutDistance>)
        fun setRefreshing(refreshing: Boolean)
        fun moveToStoreDetail(storeLocation: StoreLocationWithoutDistance)
    }

    interface Presenter : PresenterInterface<View, Presenter>, ApiPagingReceiver {
        fun onViewCreated()
        fun onStart()
        fun onLoadMore()
        fun onRefresh()
        fun onClick(storeLocation: StoreLocationWithoutDistance)
    }
}

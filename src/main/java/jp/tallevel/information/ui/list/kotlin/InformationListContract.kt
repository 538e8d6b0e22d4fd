/*
 * Declares the contract between view and presenter for the information list. The view forwards
 * refresh, load-more, click and lifecycle events to the presenter. The presenter answers through
 * progress, refreshing, loaded-list and navigation callbacks, and it also receives paging results
 * as an ApiPagingReceiver.
 */
package jp.tallevel.information.ui.list.kotlin

import java.util.Date

import jp.tallevel.api.kotlin.ApiPagingReceiver
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.Information

object InformationListContract {
    interface Presenter: PresenterInterface<View, Presenter>, ApiPagingReceiver {
        fun onRefresh()
        fun onLoadMore()
        fun onDataClick(information: Information)
        fun onViewCreated()
        fun onStart()
    }

    interface View: ViewInterface<View, Presenter>, ApiErrorReceiver {
        fun showProgress(show: Boolean)
        fun onDidLoad(informationList: List<Information>)
        /**
         * Same as the one-argument form, but also passes a last-updated date, which may be null.
         */
        fun onDidLoad(informationList: List<Information>, lastUpdatedAt: Date?)
        fun reset()
        fun setupViews()
        fun setRefreshing(refreshing: Boolean)
        fun moveToDetail(information: Information)
        fun moveToWebView(information: Information)
        fun openUrlScheme(information: Information)
    }
}

/*
 * Pairs the point history view and presenter interfaces: the fragment forwards lifecycle, scroll
 * and pull-to-refresh events to the presenter, which answers with reset, refresh state and loaded
 * pages.
 */
package jp.tallevel.membership.ui.point.kotlin

import jp.tallevel.api.kotlin.ApiPagingReceiver
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.Point
import jp.tallevel.datamodel.PointHistory

object PointHistoryListContract {
    interface View : ViewInterface<View, Presenter>, ApiErrorReceiver {
        fun setupViews()

        fun reset()

        fun setRefreshing(refreshing: Boolean)

        /**
         * The overload that takes a Point also carries the header summary; the other appends rows
         * only.
         */
        fun onDidLoad(pointHistoryList: List<PointHistory>, point: Point)

        fun onDidLoad(pointHistoryList: List<PointHistory>)
    }

    interface Presenter : PresenterInterface<View, Presenter>, ApiPagingReceiver {
        fun onViewCreated()

        fun onStart()

        fun onLoadMore()

        fun onRefresh()
    }
}

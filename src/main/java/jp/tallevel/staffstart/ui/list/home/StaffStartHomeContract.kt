/*
 * Defines the presenter–view contract for the coordinate home list. The presenter gets paged API
 * results as an ApiPagingReceiver and reacts to lifecycle, refresh, load-more and search events.
 * The view renders loading state and results, and gives the presenter the query parameters and the
 * current sort type.
 */
package jp.tallevel.staffstart.ui.list.home

import jp.tallevel.api.kotlin.ApiPagingReceiver
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.staffstart.Coordinates
import jp.tallevel.datamodel.staffstart.CoordinatesSearchParam
import jp.tallevel.datamodel.staffstart.TagList
import jp.tallevel.staffstart.domain.model.StaffStartCoordinatesQueryParam

object StaffStartHomeContract {

    interface Presenter : ApiPagingReceiver, PresenterInterface<View, Presenter> {
        var isCustomSearch: Boolean
        fun isFiltered(): Boolean

        fun onStart()
        fun onViewCreated()
        fun onRefresh()
        fun onSetNewCondition()
        fun onLoadMore()
        fun onSearchReset()
    }

    interface View : ApiErrorReceiver, ViewInterface<View, Presenter> {
        fun setupViews()
        fun setRefreshing(refreshing: Boolean)
        fun showProgress(show: Boolean)
        fun reset()
        fun onDidLoad(list: List<Coordinates>)
        /**
         * Unlike the list-only overload, this one also passes the tag list, which may be null.
         */
        fun onDidLoad(tagList: TagList?, list: List<Coordinates>)
        fun showOnlyTags(tagList: TagList?)
        /**
         * Mutable on the view, so the presenter can read and replace the search conditions.
         */
        var queryParam: StaffStartCoordinatesQueryParam
        val currentSortType: CoordinatesSearchParam.SortType
    }
}

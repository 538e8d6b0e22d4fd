/*
 * Defines the presenter/view contract for the coordinate list. The presenter holds the query
 * parameter, receives paged API results as an ApiPagingReceiver, and handles start, view creation,
 * refresh and load-more. The view sets itself up, receives loaded coordinates, toggles the refresh
 * and progress indicators, resets itself, and receives API errors.
 */
package jp.tallevel.staffstart.ui.list.coordinates

import jp.tallevel.api.kotlin.ApiPagingReceiver
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.staffstart.Coordinates
import jp.tallevel.staffstart.domain.model.StaffStartCoordinatesQueryInterface

object StaffStartCoordinatesListContract {

    interface Presenter : PresenterInterface<View, Presenter>, ApiPagingReceiver {

        /**
         * This is non-null here, even though the activity may pass a null query to the fragment.
         */
        var queryParam: StaffStartCoordinatesQueryInterface

        /**
         * リフレッシュ処理
         */
        fun onRefresh()

        /**
         * 追加読み込み処理
         */
        fun onLoadMore()

        /**
         * 開始
         */
        fun onStart()

        /**
         * viewの設定、読み込み終了後処理
         */
        fun onViewCreated()

    }

    interface View : ViewInterface<View, Presenter>, ApiErrorReceiver {
        fun setupViews()
        fun onDidLoad(list: List<Coordinates>)
        fun setRefreshing(refreshing: Boolean)
        fun showProgress(show : Boolean)
        /**
         * Returns the view to its initial state; the list contents after the call depend on the
         * implementation.
         */
        fun reset()
    }
}

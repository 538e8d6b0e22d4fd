package jp.tallevel.store.ui.search

import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.api.kotlin.ApiSingleReceiver
import jp.tallevel.datamodel.PrefectureImpl
import jp.tallevel.datamodel.StorePrefecture

/**
 * Contract between the prefecture list screen and its presenter.
 */
object StoreAreaListContract {
    /**
     * Also receives API results through ApiSingleReceiver, so the presenter handles loading the
     * prefecture list.
     */
    interface Presenter : PresenterInterface<View, Presenter>, ApiSingleReceiver {
        /**
         * Called page on view created.
         */
        fun onViewCreated()

        /**
         * Called page on start
         * @param isLoaded Has data already been loaded?
         */
        fun onStart(isLoaded: Boolean)

        /**
         * Called page on click.
         * @param storePrefecture Store prefecture (Cell data)
         */
        fun onClick(storePrefecture: StorePrefecture)

        /**
         * Called page on refresh
         */
        fun onRefresh()
    }

    /**
     * Also reports API errors through ApiErrorReceiver.
     */
    interface View : ViewInterface<View, Presenter>, ApiErrorReceiver {
        /**
         * Setup views.
         */
        fun setupViews()

        /**
         * Reset views.
         */
        fun reset()

        /**
         * Search by [prefecture].
         * @param prefecture Prefecture data
         */
        fun search(prefecture: PrefectureImpl)

        /**
         * Set refreshing.
         * @param refreshing Is refreshing?
         */
        fun setRefreshing(refreshing: Boolean)

        /**
         * Display loaded data.
         * @param storePrefectureList Store prefecture list
         */
        fun onDidLoad(storePrefectureList: List<StorePrefecture>)
    }
}

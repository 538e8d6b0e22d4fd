/*
 * Declares the presenter and view interfaces of the favorite stores screen. The presenter receives
 * lifecycle events, user events and API results. The view renders store lists and manages an edit
 * mode with a selection checkbox per row. It also reports its load and selection state back to the
 * presenter.
 */
package jp.tallevel.store.ui.favorite.kotlin

import android.content.Context

import jp.tallevel.api.kotlin.ApiSingleReceiver
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.FavoriteStore
import jp.tallevel.store.domain.model.FavoriteStoreViewModel

object FavoriteStoresContract {
    interface Presenter : ApiSingleReceiver, PresenterInterface<View, Presenter> {
        fun onStart(isRestoring: Boolean)
        fun onViewCreated()
        fun onRefresh()
        fun onDataClick(favoriteStore: FavoriteStoreViewModel, position: Int)
        fun onHeaderMenuClick()
    }

    interface View : ApiErrorReceiver, ViewInterface<View, Presenter> {
        /**
         * Loaded and updated lists use the FavoriteStore data model, while row actions such as
         * toggle and onDataClick use FavoriteStoreViewModel.
         */
        fun onDidLoad(favoriteStores: List<FavoriteStore>)
        fun onDidUpdate(favoriteStores: List<FavoriteStore>)
        fun setRefreshing(refreshing: Boolean)
        fun setupViews()
        /**
         * Takes store ids as Long values, not store objects.
         */
        fun sendDeleteFavoriteStoresEvent(stores: List<Long>)
        fun moveToDetailStore(storeId: Long)
        fun hideCheckbox()
        fun restore()
        fun toggle(favoriteStore: FavoriteStoreViewModel, position: Int)
        fun reset()
        fun showCheckbox()

        var editable: Boolean

        fun sendEditModeEvent()

        val isLoaded: Boolean
        val selectedFavoriteStores: List<FavoriteStore>
        /**
         * Nullable, so callers must cope with a view that has no context.
         */
        fun getContext(): Context?
    }
}

/*
 * Defines the two sides of the store detail MVP pairing. The view renders the store, shows
 * progress, login prompts and favorite state, and performs every navigation. The presenter
 * receives lifecycle calls, taps and single API results. Many presenter callbacks have a matching
 * view method they can answer with, such as onClickNews with moveToNews and onClickImage with
 * moveToPhotoView.
 */
package jp.tallevel.store.ui.detail.kotlin

import android.content.Context
import jp.tallevel.api.kotlin.ApiSingleReceiver
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.News
import jp.tallevel.datamodel.Store
import jp.tallevel.datamodel.StoreFavorite
import jp.tallevel.datamodel.staffstart.Staff

/**
 * Base MVP contract for store detail screen
 */
object StoreDetailContract {
    interface View : ViewInterface<View, Presenter>, ApiErrorReceiver {
        fun getContext(): Context?
        fun setupViews()
        fun updateViews()
        fun showLoginAlert()
        fun onDidLoad(store: Store)
        fun moveToNews(news: News)
        fun moveToStaffCoordinateDetail(coordinateId: Long)
        fun moveToStoreStaffList(storeId: String, title: String)
        fun moveToStoreStaffCoordinateList(storeId: String, title: String)
        fun moveToStaffDetail(staffId: Long, title: String)
        fun moveToPhotoView(initialPos: Int)
        fun openMap()
        /**
         * The result is nullable, so callers must handle an unknown favorite state as well as true
         * and false.
         */
        fun isFavorited(): Boolean?
        fun getStoreId(): Long
        fun call()
        fun showProgress(loading: Boolean)
        fun updateFavorite(storeFavorite: StoreFavorite)
    }

    interface Presenter : PresenterInterface<View, Presenter>, ApiSingleReceiver {
        /**
         * isLoaded lets the presenter tell a first start from a return to a screen that already
         * shows its store.
         */
        fun onStart(isLoaded: Boolean)
        fun onClickRoute()
        fun onClickPhone()
        fun onClickFavorite()
        fun onClickNews(news: News)
        fun onTapStoreStaffCoordinate(coordinateId: Long)
        fun onTapStaffCoordinateReadMore(storeId: String, title: String)
        fun onTapStoreStaff(staff: Staff)
        fun onTapStaffReadMore(storeId: String, title: String)
        fun onDestroy()
        fun onClickImage(pos: Int)
        fun onViewCreated()
        /**
         * This receiver is separate from the presenter's own ApiSingleReceiver role, so favorite
         * responses can be handled apart from the store load.
         */
        var favoriteApiReceiver: ApiSingleReceiver
    }

}

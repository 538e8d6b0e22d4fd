/*
 * Declares the two sides of the favorite brands screen. The presenter receives lifecycle and user
 * events (view creation, start, refresh, row taps, completion) and API results. The view holds the
 * state the presenter reads back: loaded, whether a selection is required, and first run. It also
 * exposes the selected brands along with loading, refreshing, restore and reset, row toggling, the
 * completion event and the dialog for an empty selection.
 */
package jp.tallevel.brand.ui.favorite

import jp.tallevel.api.kotlin.ApiSingleReceiver
import jp.tallevel.brand.domain.model.FavoriteBrandViewModel
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.Brand
import jp.tallevel.datamodel.BrandList

/**
 * Contract between the favorite brands screen and its presenter.
 */
object FavoriteBrandsContract {
    interface Presenter : ApiSingleReceiver, PresenterInterface<View, Presenter> {
        fun onViewCreated()
        /**
         * The flag tells a fresh start apart from recreation after state was saved.
         */
        fun onStart(isRestoring: Boolean)
        fun onRefresh()
        fun onDataClick(favoriteStore: FavoriteBrandViewModel, position: Int)
        fun onCompleteClick()
        /**
         * Clears the first-show flag; completeAfter tells a completed save from leaving the screen.
         */
        fun updateIsFirstBrandListShow(completeAfter: Boolean)
    }

    interface View : ApiErrorReceiver, ViewInterface<View, Presenter> {
        var isLoaded: Boolean
        var selectRequired: Boolean
        var isFirst: Boolean
        val selectedFavoriteBrands: List<Brand>

        fun setupViews()
        fun onDidLoad(brandList: BrandList)
        fun setRefreshing(refreshing: Boolean)
        fun restore()
        fun reset()
        fun toggle(favoriteBrand: FavoriteBrandViewModel, position: Int)
        /**
         * Takes brand IDs, not models, for the brands that were saved.
         */
        fun sendUpdateFavoriteBrandsEvent(brands: List<Long>)
        fun onComplete()
        fun setLoading(isLoading: Boolean)
        fun showNotSelectBrandDialog()
    }
}

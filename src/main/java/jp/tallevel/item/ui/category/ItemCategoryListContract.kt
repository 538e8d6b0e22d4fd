/*
 * Pairs the category list screen with its presenter. The fragment forwards lifecycle, refresh and
 * click events to Presenter. Presenter answers by calling View to lay out the list, show the
 * loaded categories and banners, and navigate. View is also the ApiErrorReceiver that API failures
 * are reported to.
 */
package jp.tallevel.item.ui.category

import jp.tallevel.api.kotlin.ApiSingleReceiver
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.Banner
import jp.tallevel.datamodel.BannerList
import jp.tallevel.datamodel.ItemCategory
import jp.tallevel.datamodel.TopCategoryLayoutSetting.CategoryPictureCardStyle

/**
 * Contract between the item category list and its presenter.
 */
object ItemCategoryListContract {
    interface View : ViewInterface<View, Presenter>, ApiErrorReceiver {
        /**
         * Called from the presenter's onViewCreated, before onStart starts the first load.
         */
        fun setupViews(displayType: ItemCategoryListPresenter.ItemCategoryDisplayType, pictureCardStyle: CategoryPictureCardStyle)
        fun setRefreshing(refreshing: Boolean)
        fun onDidLoad(categories: List<ItemCategory>, banners: BannerList?)
        fun openWebView(category: ItemCategory)
        fun moveToSearchResults(category: ItemCategory)
        fun moveToChildCategoryList(category: ItemCategory)
        fun openBanner(banner: Banner)
    }

    interface Presenter : PresenterInterface<View, Presenter>, ApiSingleReceiver {
        fun onViewCreated()
        fun onStart()
        fun onRefresh()
        fun onDataClick(data: ItemCategory)
        fun onClickBanner(banner: Banner)
    }
}

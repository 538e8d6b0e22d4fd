/*
 * Pairs the child category screen with its presenter. View and Presenter follow the top category
 * contract but have no onStart and no error receiver. Presenter adds setListData, through which
 * the categories and banners reach it.
 */
package jp.tallevel.item.ui.childcategory

import jp.tallevel.api.kotlin.ApiSingleReceiver
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.datamodel.Banner
import jp.tallevel.datamodel.BannerList
import jp.tallevel.datamodel.ItemCategory

/**
 * Contract between the child category list and its presenter. The categories come with the
 * screen; nothing is requested.
 */
object ItemChildCategoryListContract {
    interface View : ViewInterface<View, Presenter> {
        fun setupViews()
        /**
         * Shows the categories again from the start.
         */
        fun reset()
        fun onDidLoad(categories: List<ItemCategory>, banners: BannerList?)
        fun openWebView(category: ItemCategory)
        fun moveToSearchResults(category: ItemCategory)
        fun moveToChildCategoryList(category: ItemCategory)
        fun openBanner(banner: Banner)
    }

    interface Presenter : PresenterInterface<View, Presenter>, ApiSingleReceiver {
        fun onViewCreated()
        fun onRefresh()
        fun onDataClick(data: ItemCategory)
        fun onClickBanner(banner: Banner)
        /**
         * Null banners mean there is no header data.
         */
        fun setListData(list: List<ItemCategory>, banners: BannerList?)
    }
}

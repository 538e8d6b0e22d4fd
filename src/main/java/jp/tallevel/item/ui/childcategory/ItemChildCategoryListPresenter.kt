/*
 * Forwards every view event to the view, so the view holds the state and this presenter only
 * routes calls. A refresh is ignored while loading is true. Loaded categories and optional banners
 * pass unchanged to onDidLoad.
 */
package jp.tallevel.item.ui.childcategory

import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.Banner
import jp.tallevel.datamodel.BannerList
import jp.tallevel.datamodel.ItemCategory

class ItemChildCategoryListPresenter(override val view: ItemChildCategoryListContract.View) : ItemChildCategoryListContract.Presenter {
    override var loading: Boolean = false
    override val apiErrorReceiver: ApiErrorReceiver = view as ApiErrorReceiver

    override fun onViewCreated() {
        view.setupViews()
    }

    override fun onRefresh() {
        if (loading) return

        view.reset()
    }

    override fun onDataClick(data: ItemCategory) {
        // Order matters: a category with a URL opens in a web view even if it has children. Only a
        // category with no URL and no children goes to search results.
        when {
            data.url != null -> view.openWebView(data)
            data.childCategories.isEmpty() -> view.moveToSearchResults(data)
            else -> view.moveToChildCategoryList(data)
        }
    }

    override fun onClickBanner(banner: Banner) {
        view.openBanner(banner)
    }

    override fun setListData(list: List<ItemCategory>, banners: BannerList?) {
        view.onDidLoad(list, banners)
    }
}

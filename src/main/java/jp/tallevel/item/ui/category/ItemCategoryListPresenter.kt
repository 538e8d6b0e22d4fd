/*
 * Decides how the category list is laid out, loads the categories from ItemApi and routes clicks.
 * onViewCreated sends the layout choice to the view. onStart loads until one load has succeeded,
 * while onRefresh always reloads. Results and errors come back through an
 * ApiResponseSingleContentObserver tied to this presenter.
 */
package jp.tallevel.item.ui.category

import jp.tallevel.api.di.kotlin.SchedulerProvider
import jp.tallevel.api.di.kotlin.SchedulerProviderInterface
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.ItemApi
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.app.manager.AppConfigurationsManager
import jp.tallevel.core.RetryAction
import jp.tallevel.core.toolkit.sp.SharedPreferencesManager
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.Banner
import jp.tallevel.datamodel.BannerList
import jp.tallevel.datamodel.ItemCategory
import jp.tallevel.datamodel.ItemCategoryList
import jp.tallevel.datamodel.TopCategoryLayoutSetting
import jp.tallevel.datamodel.TopCategoryLayoutSetting.CategoryPictureCardStyle

/**
 * Presenter for the item category list; dependencies default to app singletons and can be
 * replaced.
 */
class ItemCategoryListPresenter(
    override val view: ItemCategoryListContract.View,
    private val service: ItemApi = ApiServiceFactory.createServiceFor(ItemApi::class.java),
    private val schedulers: SchedulerProviderInterface = SchedulerProvider,
    private val prefs: SharedPreferencesManager = SharedPreferencesManager.getInstance(),
    private val appConfigurationsManager: AppConfigurationsManager = AppConfigurationsManager
) : ItemCategoryListContract.Presenter {

    enum class ItemCategoryDisplayType {
        LIST,
        GRID,
        PICTURE_CARD
    }

    /**
     * Part of the receiver contract; load starts no request while it is true.
     */
    override var loading = false
    override val apiErrorReceiver: ApiErrorReceiver get() = view
    /**
     * Set on the first successful load, so a later onStart, for example on return from another
     * screen, does not fetch again.
     */
    private var loaded = false

    /**
     * Null when no item setting or top category setting is configured, which leads to LIST and the
     * default picture card style.
     */
    private val layoutSetting: TopCategoryLayoutSetting?
        get() = appConfigurationsManager.loadItemSetting()?.topCategorySetting?.layout

    /**
     * The developer menu's choice wins over the app configuration's top category layout; LIST
     * when neither is set.
     */
    val displayType: ItemCategoryDisplayType
        get() = prefs.debugItemViewType ?: when (layoutSetting?.layoutType) {
            TopCategoryLayoutSetting.LayoutType.GRID -> ItemCategoryDisplayType.GRID
            TopCategoryLayoutSetting.LayoutType.PICTURE_CARD -> ItemCategoryDisplayType.PICTURE_CARD
            else -> ItemCategoryDisplayType.LIST
        }

    override fun onViewCreated() {
        // A missing picture card style falls back to the default, even when the layout is not
        // picture card.
        view.setupViews(displayType, layoutSetting?.pictureCardStyle ?: CategoryPictureCardStyle.createDefaultPictureCardStyle())
    }

    override fun onStart() {
        if (!loaded) load()
    }

    override fun onRefresh() {
        load()
    }

    /**
     * A category with a url opens it even if it has children; only childless ones list their
     * items.
     */
    override fun onDataClick(data: ItemCategory) {
        // The order matters: a category with children but no url shows its children, and one with
        // neither a url nor children shows its items.
        when {
            data.url != null -> view.openWebView(data)
            data.childCategories.isEmpty() -> view.moveToSearchResults(data)
            else -> view.moveToChildCategoryList(data)
        }
    }

    override fun onClickBanner(banner: Banner) {
        view.openBanner(banner)
    }

    private fun load() {
        if (loading) return

        service.getCategoryList()
            .observeOn(schedulers.mainThread())
            .subscribeOn(schedulers.io())
            .subscribe(object : ApiResponseSingleContentObserver<ItemCategoryList, ApiResponse<ItemCategoryList>>(this) {
                // A retry runs the same load again.
                override fun onRetryAction(): RetryAction = RetryAction { load() }

                override fun onRequestComplete() {
                    // Clears the refresh spinner when the request completes.
                    view.setRefreshing(false)
                }

                override fun onRequestSuccess(content: ItemCategoryList) {
                    loaded = true
                    // An empty or missing banner list becomes null, so the view gets no header
                    // data; two banners become one BannerList holding both.
                    view.onDidLoad(content.categories, content.banners?.takeIf { it.isNotEmpty() }?.let { BannerList(it) })
                }
            })
    }
}

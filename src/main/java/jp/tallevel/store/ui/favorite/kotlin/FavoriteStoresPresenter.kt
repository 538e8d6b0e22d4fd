/*
 * Runs the favourite stores screen: it fetches the list, switches an edit mode through the header
 * button, and removes the chosen stores in one request. Each request runs on the io scheduler and
 * reports on the main thread through this presenter as its receiver, and one loading flag gates
 * load, onRefresh and onHeaderMenuClick alike. A removal first runs a pre-event. On success the
 * view takes the server's remaining list, edit mode ends, and a post-event gets both the removed
 * and the remaining stores.
 */
package jp.tallevel.store.ui.favorite.kotlin

import jp.tallevel.api.di.kotlin.SchedulerProvider
import jp.tallevel.api.di.kotlin.SchedulerProviderInterface
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.FavoriteStoreUnfavoriteApi
import jp.tallevel.api.repository.core.FavoriteStoresApi
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.app.eventtask.MGReEventTaskManager
import jp.tallevel.app.eventtask.event.MGReEventCase
import jp.tallevel.app.eventtask.event.MultipleUnfavoriteFavoriteStoresPostEvent
import jp.tallevel.app.eventtask.event.MultipleUnfavoriteFavoriteStoresPreEvent
import jp.tallevel.app.eventtask.task.MGReTaskMultipleUnfavoriteStoresExtra
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.RetryAction
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.FavoriteStore
import jp.tallevel.datamodel.FavoriteStores
import jp.tallevel.servicelocator.TenantApiServiceLocator
import jp.tallevel.store.domain.model.FavoriteStoreViewModel

/**
 * Presenter for the favourite stores screen: the list, and an edit mode in which the chosen
 * stores are removed together.
 */
class FavoriteStoresPresenter(
    override val view: FavoriteStoresContract.View,
    private val schedulers: SchedulerProviderInterface = SchedulerProvider,
    private val service: FavoriteStoresApi = ApiServiceFactory.createServiceFor(FavoriteStoresApi::class.java),
    private val unfavoriteService: FavoriteStoreUnfavoriteApi = ApiServiceFactory.createServiceFor(FavoriteStoreUnfavoriteApi::class.java),
    private val tenantApiServiceLocator: TenantApiServiceLocator = MGReBaseApplication.getInstance().tenantApiLocator,
    private val eventTaskManager: MGReEventTaskManager = MGReEventTaskManager,
) : FavoriteStoresContract.Presenter {

    /**
     * Checked by onRefresh, onHeaderMenuClick and load; the observers of both requests receive
     * this presenter.
     */
    override var loading = false

    override val apiErrorReceiver: ApiErrorReceiver
        get() = view

    override fun onViewCreated() {
        view.setupViews()
    }

    /**
     * After recreation the saved rows are restored. Otherwise a fetch runs only when nothing is
     * loaded yet, so coming back to the screen keeps the current list.
     */
    override fun onStart(isRestoring: Boolean) {
        when {
            isRestoring -> view.restore()
            !view.isLoaded -> load()
        }
    }

    override fun onRefresh() {
        // A pull made while a request runs is dropped.
        if (loading) return
        load()
    }

    /**
     * In edit mode a tap chooses the row; otherwise it opens the store.
     */
    override fun onDataClick(favoriteStore: FavoriteStoreViewModel, position: Int) {
        if (view.editable) {
            view.toggle(favoriteStore, position)
        } else {
            view.moveToDetailStore(favoriteStore.favoriteStore.id)
        }
    }

    /**
     * The header button starts edit mode; pressed again it removes the chosen stores, or just
     * leaves edit mode when none is chosen.
     */
    override fun onHeaderMenuClick() {
        // While a request runs, the mode does not change and nothing is removed.
        if (loading) return
        // First press: edit mode starts, check boxes show and the button is relabelled.
        if (!view.editable) {
            view.editable = true
            view.showCheckbox()
            view.sendEditModeEvent()
            return
        }
        // With two rows checked, both are removed in one request; with none checked, edit mode
        // ends and nothing is sent.
        val stores = view.selectedFavoriteStores
        if (stores.isEmpty()) {
            endEditMode()
        } else {
            unfavorite(stores)
        }
    }

    /**
     * Undoes what entering edit mode did: the flag is cleared, the check boxes are hidden and the
     * label is restored.
     */
    private fun endEditMode() {
        view.editable = false
        view.hideCheckbox()
        view.sendEditModeEvent()
    }

    /**
     * Fetches the whole list with the tenant's extra headers; completion stops the pull-to-refresh
     * spinner.
     */
    private fun load() {
        if (loading) return
        service.getList(tenantApiServiceLocator.getAdditionalCustomHeaderMap("FavoriteStoresApi", "getList"))
            .observeOn(schedulers.mainThread())
            .subscribeOn(schedulers.io())
            .subscribe(object : ApiResponseSingleContentObserver<FavoriteStores, ApiResponse<FavoriteStores>>(this) {
                // A retry repeats the same fetch.
                override fun onRetryAction() = RetryAction { load() }

                override fun onRequestComplete() {
                    view.setRefreshing(false)
                }

                override fun onRequestSuccess(content: FavoriteStores) {
                    // onDidLoad appends, so the old rows go first.
                    view.reset()
                    view.onDidLoad(content.favoriteStores)
                }
            })
    }

    private fun unfavorite(stores: List<FavoriteStore>) {
        // Without a context nothing is sent and edit mode stays on. The pre-event gets an empty
        // remaining list, since none is known before the request.
        val context = view.getContext() ?: return
        // A true result from the pre-event stops the removal.
        if (eventTaskManager.execute(context, MGReEventCase.MultipleUnfavoriteFavoriteStoresPreEvent,
                MGReTaskMultipleUnfavoriteStoresExtra(stores, emptyList()))) {
            return
        }
        // The request body is built from the chosen FavoriteStore objects; the response is the
        // favourites that remain.
        unfavoriteService.unfavorite(FavoriteStoreUnfavoriteApi.UnfavoriteParameters.createFromFavoriteStores(stores),
            tenantApiServiceLocator.getAdditionalCustomHeaderMap("FavoriteStoreUnfavoriteApi", "unfavorite"))
            .observeOn(schedulers.mainThread())
            .subscribeOn(schedulers.io())
            .subscribe(object : ApiResponseSingleContentObserver<FavoriteStores, ApiResponse<FavoriteStores>>(this) {
                // A retry reuses the stores captured at the press, even if the selection has
                // changed since.
                override fun onRetryAction() = RetryAction { unfavorite(stores) }

                override fun onRequestSuccess(content: FavoriteStores) {
                    // The list is replaced first, then the removal count is logged, then edit mode
                    // ends, and the post-event runs last.
                    view.onDidUpdate(content.favoriteStores)
                    view.sendDeleteFavoriteStoresEvent(stores.map { it.id })
                    endEditMode()
                    // The context may be gone when the response arrives; the post-event is then
                    // skipped.
                    view.getContext()?.let {
                        eventTaskManager.execute(it, MGReEventCase.MultipleUnfavoriteFavoriteStoresPostEvent,
                            MGReTaskMultipleUnfavoriteStoresExtra(stores, content.favoriteStores))
                    }
                }
            })
    }
}

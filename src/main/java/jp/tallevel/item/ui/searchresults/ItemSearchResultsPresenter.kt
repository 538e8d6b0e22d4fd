/*
 * Loads the items of the view's category page by page through ItemApi, with results delivered on
 * the main thread. loading and paging live here and reach the paging observer through this
 * presenter. onStart, onRefresh and onLoadMore all lead into load, which will not run twice at
 * once or past the last page. Only the response to the first page resets the view.
 */
package jp.tallevel.item.ui.searchresults

import jp.tallevel.api.di.kotlin.SchedulerProvider
import jp.tallevel.api.di.kotlin.SchedulerProviderInterface
import jp.tallevel.api.handler.kotlin.ApiResponsePagingContentObserver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.ItemApi
import jp.tallevel.api.response.kotlin.ApiPagingResponse
import jp.tallevel.api.response.kotlin.ApiResponsePaging
import jp.tallevel.core.RetryAction
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.ItemList
import jp.tallevel.datamodel.ItemSummary

/**
 * Pages through the items of the view's category; the first page also gives the total.
 */
class ItemSearchResultsPresenter(
    override val view: ItemSearchResultsContract.View,
    private val service: ItemApi = ApiServiceFactory.createServiceFor(ItemApi::class.java),
    private val schedulers: SchedulerProviderInterface = SchedulerProvider
) : ItemSearchResultsContract.Presenter {

    override var loading: Boolean = false
    override var paging: ApiResponsePaging? = null
    override val apiErrorReceiver: ApiErrorReceiver get() = view

    override fun onViewCreated() {
        view.setupViews()
    }

    override fun onStart() {
        // Skipped once isLoaded is true, so coming back to the screen does not reload.
        if (!isLoaded) load()
    }

    override fun onRefresh() {
        // A refresh that arrives during a request is dropped instead of clearing paging
        // mid-request.
        if (loading) return
        // The next load starts again from the first page, which resets the list.
        paging = null
        load()
    }

    override fun onLoadMore() {
        if (loading) return
        load()
    }

    override fun onDataClick(data: ItemSummary) {
        view.moveToDetail(data)
    }

    private fun load() {
        if (!hasNext || loading) return

        // A null category requests the list without a category id.
        service.getList(pagingParameters, view.category?.id)
            .observeOn(schedulers.mainThread())
            .subscribeOn(schedulers.io())
            .subscribe(object : ApiResponsePagingContentObserver<ItemList, ApiPagingResponse<ItemList>>(this) {
                // Retry asks for the same page, because load itself does not change paging.
                override fun onRetryAction(): RetryAction = RetryAction { load() }

                override fun onRequestComplete() {
                    view.setRefreshing(false)
                }

                override fun onRequestSuccess(content: ItemList) {
                    if (isFirst) {
                        view.reset()
                        // Shows 0 when no paging came back.
                        view.showTotalNumber(paging?.total ?: 0)
                        if (content.items.isEmpty()) view.showEmptyView() else view.hideEmptyView()
                    }
                    // Later pages are only appended.
                    view.onDidLoad(content.items)
                }
            })
    }
}

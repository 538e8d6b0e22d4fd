/*
 * Drives a store search screen by sending lifecycle and user callbacks into load, which queries
 * StoreApi with the view's current query and prefecture plus paging parameters. Results are
 * observed on the main thread and handed back to the view. The paging and loading fields belong to
 * this presenter, and the presenter is also passed to the response observer.
 */
package jp.tallevel.store.ui.search.kotlin

import jp.tallevel.api.di.kotlin.SchedulerProvider
import jp.tallevel.api.di.kotlin.SchedulerProviderInterface
import jp.tallevel.api.handler.kotlin.ApiResponsePagingContentObserver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.StoreApi
import jp.tallevel.api.response.kotlin.ApiPagingResponse
import jp.tallevel.api.response.kotlin.ApiResponsePaging
import jp.tallevel.core.RetryAction
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.SearchStoreList
import jp.tallevel.datamodel.StoreLocationWithoutDistance

class StoreSearchPresenter(
    override val view: StoreSearchContract.View,
    private val service: StoreApi = ApiServiceFactory.createServiceFor(StoreApi::class.java),
    private val schedulers: SchedulerProviderInterface = SchedulerProvider
): StoreSearchContract.Presenter {

    override val apiErrorReceiver: ApiErrorReceiver = view
    override var paging: ApiResponsePaging? = null
    override var loading: Boolean = false

    override fun onViewCreated() {
        view.setupViews()
    }

    override fun onStart() {
        // Skips the request when isLoaded is true, so restarting the screen sends nothing new.
        if (!isLoaded) load()
    }

    override fun onLoadMore() {
        load()
    }

    override fun onRefresh() {
        // A refresh that arrives while a request is running is ignored, so paging is not reset
        // underneath that request.
        if (loading) {
            return
        }
        // Drops the previous response's paging before a new load.
        paging = null
        load()
    }

    override fun onClick(storeLocation: StoreLocationWithoutDistance) {
        view.moveToStoreDetail(storeLocation)
    }

    fun load() {
        // With these guards, repeated calls from scrolling or retries do nothing while a request
        // is in flight or when hasNext is false.
        if (!hasNext || loading) return

        // A null query is sent as an empty string, while a missing prefecture is sent as a null
        // code.
        service.search(
            q = view.searchOptions.query.orEmpty(),
            prefectureCode = view.searchOptions.prefecture?.code,
            paging = pagingParameters
        )
            .observeOn(schedulers.mainThread())
            .subscribeOn(schedulers.io())
            .subscribe(object : ApiResponsePagingContentObserver<SearchStoreList, ApiPagingResponse<SearchStoreList>>(this) {
                override fun onRetryAction(): RetryAction {
                    return RetryAction {
                        // A retry goes back through load, so the same guards apply to it.
                        load()
                    }
                }

                override fun onRequestSuccess(content: SearchStoreList) {
                    // When isFirst holds, the view is reset before the stores are added, so a
                    // refresh replaces the list instead of appending to it.
                    if (isFirst) {
                        view.reset()
                    }
                    view.onDidLoad(content.stores)
                }

                override fun onRequestComplete() {
                    // Runs when the request ends and stops the refresh indicator.
                    view.setRefreshing(false)
                }
            })
    }
}

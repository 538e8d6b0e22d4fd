/*
 * Loads information pages from the API and pushes them into the list view, tracking whether a
 * request is in flight and the paging state. The view creates this presenter and calls
 * onViewCreated, onStart, onLoadMore, onRefresh and onDataClick. Each of these ends in loadList,
 * except onDataClick, which picks a navigation method from the item's view type. Results come back
 * on the main thread through an observer that also reports errors to the view.
 */
package jp.tallevel.information.ui.list.kotlin

import jp.tallevel.api.di.kotlin.SchedulerProvider
import jp.tallevel.api.di.kotlin.SchedulerProviderInterface
import jp.tallevel.api.handler.kotlin.ApiResponsePagingContentObserver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.InformationApi
import jp.tallevel.api.response.kotlin.ApiPagingResponse
import jp.tallevel.api.response.kotlin.ApiResponsePaging
import jp.tallevel.core.RetryAction
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.Information
import jp.tallevel.datamodel.InformationList
import jp.tallevel.datamodel.ViewType

/**
 * The service and schedulers have defaults but can be passed in, so a test can supply its own API
 * and threads.
 */
class InformationListPresenter(
        override val view: InformationListContract.View,
        private val service: InformationApi = ApiServiceFactory.createServiceFor(InformationApi::class.java),
        private val schedulers: SchedulerProviderInterface = SchedulerProvider

) : InformationListContract.Presenter {

    override var loading: Boolean = false

    override var paging: ApiResponsePaging? = null

    /**
     * API errors are delivered to the view itself.
     */
    override val apiErrorReceiver: ApiErrorReceiver
        get() = view

    override fun onViewCreated() {
        view.setupViews()
        view.showProgress(true)
    }

    override fun onStart() {
        // Skips the request when a list is already loaded, so returning to the screen does not
        // fetch again.
        if (!isLoaded) {
            loadList()
        }
    }

    override fun onLoadMore() {
        if (loading) {
            return
        }
        loadList()
    }

    override fun onRefresh() {
        if (loading) {
            return
        }

        // Discards the stored paging state before loading, so the reload does not continue from
        // the last page fetched.
        paging = null
        loadList()
    }

    override fun onDataClick(information: Information) {
        // Item types that match no branch are ignored, so tapping them does nothing.
        when (information.viewType) {
            ViewType.NATIVE -> view.moveToDetail(information)
            ViewType.WEBVIEW -> view.moveToWebView(information)
            ViewType.URL_SCHEME -> view.openUrlScheme(information)
            else -> {
            }
        }
    }

    private fun loadList() {
        if (!hasNext || loading) {
            return
        }

        // The request runs on the io scheduler and its callbacks run on the main thread, so the
        // view is touched only on the UI thread.
        service.getList(pagingParameters)
                .observeOn(schedulers.mainThread())
                .subscribeOn(schedulers.io())
                .subscribe(object : ApiResponsePagingContentObserver<InformationList, ApiPagingResponse<InformationList>>(this) {
                    override fun onRetryAction(): RetryAction {
                        // A retry re-enters loadList, which checks hasNext and loading again
                        // before it sends a request.
                        return RetryAction { loadList() }
                    }

                    override fun onRequestComplete() {
                        // Hides both the first-load spinner and the pull-to-refresh indicator,
                        // whichever one started the load.
                        view.showProgress(false)
                        view.setRefreshing(false)
                    }

                    override fun onRequestSuccess(content: InformationList) {
                        if (isFirst) {
                            // On the first page the adapter is emptied before appending, so a
                            // refresh replaces rows instead of repeating them. Only this page
                            // passes lastUpdatedAt to the view.
                            view.reset()
                            view.onDidLoad(content.information, content.lastUpdatedAt)
                        } else {
                            view.onDidLoad(content.information)
                        }
                    }
                })
    }
}

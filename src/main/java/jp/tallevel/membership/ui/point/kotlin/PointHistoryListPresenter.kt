/*
 * Loads a point history list page by page and hands each page to the view. Start, load-more and
 * refresh all lead into loadList. loadList sends a request only when hasNext holds and loading is
 * false. The request runs on the IO scheduler, and its results are delivered on the main thread.
 * The presenter passes itself to the paging observer, so the observer shares the paging and
 * loading state. Refresh clears that paging state and the view before loading again.
 */
package jp.tallevel.membership.ui.point.kotlin

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.tenant.PointHistoryApi
import jp.tallevel.api.handler.kotlin.ApiResponsePagingContentObserver
import jp.tallevel.api.response.kotlin.ApiPagingResponse
import jp.tallevel.api.response.kotlin.ApiResponsePaging
import jp.tallevel.core.RetryAction
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.PointHistoryList

class PointHistoryListPresenter(override val view: PointHistoryListContract.View) : PointHistoryListContract.Presenter {
    /**
     * Set in init from the view, so the view itself receives API errors from requests.
     */
    override val apiErrorReceiver: ApiErrorReceiver
    override var paging: ApiResponsePaging? = null
    override var loading: Boolean = false
    private val service: PointHistoryApi = ApiServiceFactory.createServiceFor(PointHistoryApi::class.java)

    init {
        this.apiErrorReceiver = view
    }

    override fun onViewCreated() {
        view.setupViews()
    }

    override fun onStart() {
        // When isLoaded already holds, for example on a return to the screen, the list is kept and
        // no request is sent.
        if (!isLoaded) {
            loadList()
        }
    }

    override fun onLoadMore() {
        // Ignored while a request is in flight, so repeated scroll events cannot start overlapping
        // requests.
        if (loading) return
        loadList()
    }

    override fun onRefresh() {
        if (loading) return
        // Cleared before reset and loadList, so the next request is built with no state from
        // earlier pages.
        paging = null
        view.reset()
        loadList()
    }

    private fun loadList() {
        if (hasNext && !loading) {
            service.getList(pagingParameters)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(object : ApiResponsePagingContentObserver<PointHistoryList, ApiPagingResponse<PointHistoryList>>(this) {
                        override fun onRetryAction(): RetryAction? {
                            // Retrying re-enters loadList, so its hasNext and loading checks apply
                            // again.
                            return RetryAction { loadList() }
                        }

                        override fun onRequestSuccess(content: PointHistoryList) {
                            // The first page also carries the current point balance
                            if (this@PointHistoryListPresenter.isFirst) {
                                view.onDidLoad(content.pointHistoryList, content.point)
                            } else {
                                view.onDidLoad(content.pointHistoryList)
                            }
                        }

                        override fun onRequestComplete() {
                            // Stops the refresh indicator once the request finishes, for every
                            // page.
                            view.setRefreshing(false)
                        }
                    })
        }
    }
}

/*
 * Drives a paged news list screen: view lifecycle and user events come in, news pages are
 * requested, and results go back to the view. Every network call goes through load. onStart,
 * onLoadMore, onRefresh and the retry action all end in load, and its check on hasNext and loading
 * keeps a second request from starting.
 */
package jp.tallevel.contents.ui.list

import jp.tallevel.annotations.OpenForTesting
import jp.tallevel.api.di.kotlin.SchedulerProvider
import jp.tallevel.api.di.kotlin.SchedulerProviderInterface
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.NewsApi
import jp.tallevel.api.handler.kotlin.ApiResponsePagingContentObserver
import jp.tallevel.api.response.kotlin.ApiPagingResponse
import jp.tallevel.api.response.kotlin.ApiResponsePaging
import jp.tallevel.core.RetryAction
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.Banner
import jp.tallevel.datamodel.News
import jp.tallevel.datamodel.NewsList

@OpenForTesting
open class ContentListPresenter(
    override val view: ContentListContract.View,
    private val schedulers: SchedulerProviderInterface = SchedulerProvider
) : ContentListContract.Presenter {
    private val service: NewsApi = ApiServiceFactory.createServiceFor(NewsApi::class.java)
    override var paging: ApiResponsePaging? = null
    override var loading: Boolean = false
    /**
     * The cast throws at construction unless the view also implements ApiErrorReceiver.
     */
    override val apiErrorReceiver: ApiErrorReceiver = view as ApiErrorReceiver

    override fun onViewCreated() {
        view.setupViews()
    }

    override fun onStart() {
        // Loads only if nothing is loaded yet, so a repeated start does not refetch.
        if (!isLoaded) load()
    }

    override fun onLoadMore() {
        // Ignores scroll-triggered requests while one is already in flight.
        if (loading) return
        load()
    }

    override fun onRefresh() {
        if (loading) return
        // Clears the stored paging state before load, so the request no longer carries the
        // previous page.
        paging = null
        load()
    }

    override fun onClickBanner(banner: Banner) {
        view.openBanner(banner)
    }

    override fun onClickNews(news: News) {
        view.moveToDetail(news)
    }

    fun load() {
        // Both conditions must hold; when there is no next page, or a request is running, the call
        // does nothing.
        if (hasNext && !loading) {
            // The segment is sent as its lowercased string, together with the tab id and the
            // current paging parameters.
            service.getList(
                view.newsPageSetting.segment.toString().lowercase(),
                view.newsPageSetting.tabId
                , pagingParameters
            )
                .observeOn(schedulers.mainThread())
                .subscribeOn(schedulers.io())
                .subscribe(object : ApiResponsePagingContentObserver<NewsList, ApiPagingResponse<NewsList>>(this@ContentListPresenter) {

                    // The retry goes back through load, so it is checked against hasNext and
                    // loading again.
                    override fun onRetryAction(): RetryAction? {
                        return RetryAction { this@ContentListPresenter.load() }
                    }

                    // Stops the refresh indicator whatever the outcome.
                    override fun onRequestComplete() {
                        view.setRefreshing(false)
                    }

                    override fun onRequestSuccess(content: NewsList) {
                        // For the first page, the view is cleared and given banners as well as
                        // news; later pages only append news.
                        if (isFirst) {
                            view.reset()
                            view.onDidLoad(content.news, content.banners)
                        } else
                            view.onDidLoad(content.news)
                    }
                })
        }
    }
}

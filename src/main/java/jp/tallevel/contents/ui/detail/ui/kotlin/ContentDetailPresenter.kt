/*
 * Drives the content detail screen by either reusing the news the view already holds or fetching
 * it by id, then choosing between a web view and the native layout. Requests run on the io
 * scheduler and deliver on the main thread; a successful result is stored back on the view before
 * its views are set up. Click handlers first send an analytics Event through the view, then route
 * to a browser, a URL scheme or item detail. The companion builds the analytics ScreenView, so it
 * can be used without a presenter instance.
 */
package jp.tallevel.contents.ui.detail.ui.kotlin

import android.net.Uri
import jp.co.brimetec.engagementanalytics.Event
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.api.di.kotlin.SchedulerProvider
import jp.tallevel.api.di.kotlin.SchedulerProviderInterface
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.NewsApi
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.RetryAction
import jp.tallevel.core.manager.ga.GAManagerInterface
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.datamodel.ExternalContentType
import jp.tallevel.datamodel.ItemSummary
import jp.tallevel.datamodel.News
import jp.tallevel.datamodel.extensions.isHttp

internal class ContentDetailPresenter(
        override val view: ContentDetailContract.View,
        private val service: NewsApi = ApiServiceFactory.createServiceFor(NewsApi::class.java),
        private val schedulers: SchedulerProviderInterface = SchedulerProvider,
        private val resourceUtils: ResourceUtils = ResourceUtils
) : ContentDetailContract.Presenter {
    override var loading: Boolean = false
    override val apiErrorReceiver: ContentDetailContract.View = view

    /**
     * News already held by the view wins and no request is made; the id is only loaded when the
     * view has none, and if both are null nothing happens.
     */
    override fun onStart(newsId: Long?) {
        view.news?.run {
            setupViews(this)
        } ?: newsId?.run {
            load(this)
        }
    }

    override fun onClickPoster(position: Int?) {
        view.moveToMediaViewer(position)
    }

    override fun onClickDetail(url: Uri) {
        Event(
                resourceUtils.getString(R.string.ea_content_news_detail_tap_category),
                resourceUtils.getString(R.string.ea_content_news_detail_tap_action),
                url.toString()
        ).run {
            view.sendEaEvent(this)
        }

        // URIs that isHttp accepts open as a web page; every other URI is handed to the view as a
        // URL scheme.
        if (url.isHttp()) {
            view.openWebSiteUri(url)
        } else {
            view.openUrlSchemeUri(url)
        }
    }

    override fun onClickRelatedItem(item: ItemSummary) {
        Event(
                resourceUtils.getString(R.string.ea_content_news_item_tap_category),
                resourceUtils.getString(R.string.ea_content_news_item_tap_action),
                item.name,
                item.id.toString()
        ).run {
            view.sendEaEvent(this)
        }

        // A null or empty external link keeps the user in the app on item detail; otherwise the
        // link is opened as a web page.
        if (item.externalLinkUrl.isNullOrEmpty()) {
            view.moveToItemDetail(item)
        } else {
            view.openWebSiteUri(Uri.parse(item.externalLinkUrl))
        }
    }

    override fun getScreenView(news: News?) = news?.let { createScreenView(it) }

    private fun load(newsId: Long) {
        // Returns early while loading is true, so a repeated start or retry does not issue a
        // second request for the same screen.
        if (loading) return

        service.get(newsId = newsId)
                .observeOn(schedulers.mainThread())
                .subscribeOn(schedulers.io())
                .subscribe(object : ApiResponseSingleContentObserver<News, ApiResponse<News>>(this) {
                    override fun onRetryAction(): RetryAction? = RetryAction { load(newsId) }

                    override fun onRequestSuccess(news: News) {
                        // Storing the result on the view lets a later onStart reuse it instead of
                        // fetching again.
                        view.news = news
                        setupViews(news)
                    }
                })
    }

    private fun setupViews(news: News) {
        news.externalContent?.run {
            // Only blog content that also has a news url gets the web view, and the return stops
            // the native setup from running as well; missing external content or any other type
            // falls through to setupViews.
            if (externalContentType == ExternalContentType.BLOG && news.url != null) {
                view.setupWebView()
                return
            }
        }
        view.setupViews()
    }

    companion object {
        /**
         * A blank or null title falls back to the description, whose line breaks become spaces;
         * for example, a title of "  " with the description "A\r\nB" gives "A  B" (two spaces),
         * because \r matches before \r\n. If both are null, the screen name is null.
         */
        fun createScreenView(news: News, resourceUtils: ResourceUtils = ResourceUtils): ScreenView {
            // Falls back to the first 50 characters of the description when the title is blank
            val screenName = (news.title?.run {
                if (isBlank()) null else news.title
            } ?: run {
                news.description?.take(50)
            })?.replace("(\\r|\\n|\\r\\n)".toRegex(), " ")
            return ScreenView(
                    resourceUtils.getString(R.string.ea_content_detail),
                    screenName,
                    news.id.toString()
            )
        }

        /**
         * Tracks the screen immediately with the default GA manager, passing null as the second
         * argument.
         */
        fun sendScreenAtOnce(news: News, gaManager: GAManagerInterface = MGReBaseApplication.getGAManager()) {
            gaManager.trackingPage(createScreenView(news), null)
        }
    }
}

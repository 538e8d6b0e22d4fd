/*
 * Declares the two halves of a list tab's view–presenter pair. The view renders pages of News and
 * banners and navigates to a banner or a detail screen. The presenter receives lifecycle, scroll,
 * refresh and click events and, as an ApiPagingReceiver, the paged API results.
 */
package jp.tallevel.contents.ui.list

import jp.tallevel.api.kotlin.ApiPagingReceiver
import jp.tallevel.contents.NewsPageSetting
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.datamodel.Banner
import jp.tallevel.datamodel.News

/**
 * Contract between a news list tab and its presenter.
 */
object ContentListContract {
    interface View : ViewInterface<View, Presenter> {
        /**
         * The tab whose news is listed; its segment and tab id go into each request.
         */
        val newsPageSetting: NewsPageSetting

        fun setupViews()
        fun setRefreshing(refreshing: Boolean)
        fun reset()
        /**
         * First page: news and the tab's banners.
         */
        fun onDidLoad(newsList: List<News>, banners: List<Banner>)
        /**
         * This overload carries no banners, for pages after the first.
         */
        fun onDidLoad(newsList: List<News>)
        fun openBanner(banner: Banner)
        fun moveToDetail(news: News)
    }

    interface Presenter : PresenterInterface<View, Presenter>, ApiPagingReceiver {
        fun onViewCreated()
        fun onStart()
        fun onLoadMore()
        fun onRefresh()
        fun onClickBanner(banner: Banner)
        fun onClickNews(news: News)
    }
}

/*
 * Base fragment for one news tab, serving as the list view for ContentListPresenter. It reads the
 * tab's NewsPageSetting from arguments made by createBundle, reports the tab's screen view on
 * create, and hands view creation and start to the presenter. Loaded news and banners are appended
 * to the subclass's adapter. Taps on news or banners go to the presenter, which calls back
 * moveToDetail or openBanner to open a web page, a URL scheme or the detail screen.
 */
package jp.tallevel.contents.ui.list

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding

import jp.co.brimetec.engagementanalytics.Event
import jp.tallevel.contents.NewsPageSetting
import jp.tallevel.contents.ui.detail.ui.kotlin.ContentDetailActivity
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ContentListBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.datamodel.Banner
import jp.tallevel.datamodel.BannerList
import jp.tallevel.datamodel.News
import jp.tallevel.datamodel.ViewType

/**
 * One news tab: a paged list over the content_list layout. Subclasses set up the adapter and the
 * layout manager in setupViews.
 */
abstract class BaseContentListFragment<B : ViewDataBinding> :
    FragmentBase<ContentListContract.View, ContentListContract.Presenter, ContentListBinding>(),
    ContentListContract.View {

    abstract var adapter: BaseContentListAdapter<B>

    override val newsPageSetting: NewsPageSetting by lazy {
        // Throws when the fragment was not given a bundle from createBundle. The first use is in
        // onCreate.
        requireArguments().getParcelable<NewsPageSetting>(KEY_NEWS_PAGE_SETTING)!!
    }

    /**
     * Taps on a news cell send the analytics event before the move; a banner tap passes on its
     * first banner.
     */
    protected val newsClickListener = object : BaseContentListAdapter.OnClickListener {
        // The adapter sends the tapped banner as a one-element list, so the first banner is the
        // tapped one.
        override fun onHeaderClick(data: BannerList) {
            data.banners.firstOrNull()?.let { presenter.onClickBanner(it) }
        }

        override fun onDataClick(data: News, position: Int) {
            // Category and action come from string resources, followed by the news title and its
            // id as a string.
            sendEvent(
                Event(
                    ResourceUtils.getString(R.string.ea_content_news_list_tap_category),
                    ResourceUtils.getString(R.string.ea_content_news_list_tap_action),
                    data.title,
                    data.id.toString()
                )
            )
            presenter.onClickNews(data)
        }
    }

    override fun createPresenter(): ContentListContract.Presenter = ContentListPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No screen view is set when the setting yields none.
        newsPageSetting.toScreenView()?.let { setScreen(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun setRefreshing(refreshing: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = refreshing
    }

    override fun reset() {
        adapter.reset()
    }

    /**
     * With no banners the header row is left out.
     */
    override fun onDidLoad(newsList: List<News>, banners: List<Banner>) {
        adapter.append(if (banners.isEmpty()) null else BannerList(banners), newsList)
    }

    override fun onDidLoad(newsList: List<News>) {
        // Appends news only, with no banner data.
        adapter.append(newsList)
    }

    /**
     * Banners without a url, or of view type NONE, do nothing.
     */
    override fun openBanner(banner: Banner) {
        val url = banner.url ?: return
        when (banner.viewType) {
            Banner.ViewType.WEBVIEW -> openWebSite(url)
            Banner.ViewType.URL_SCHEME -> openUrlScheme(url)
            else -> {}
        }
    }

    /**
     * Web and app-link news open their url; news of view type NONE opens nothing.
     */
    override fun moveToDetail(news: News) {
        val url = news.url
        when {
            // A web or scheme news without a url falls through these cases. Because its type is
            // not NONE, it opens the detail screen, so a WEBVIEW news with a null url opens
            // ContentDetailActivity.
            news.viewType == ViewType.WEBVIEW && url != null -> openWebSite(url)
            news.viewType == ViewType.URL_SCHEME && url != null -> openUrlScheme(url)
            news.viewType != ViewType.NONE -> startActivity(ContentDetailActivity.createIntent(news))
        }
    }

    companion object {
        private const val KEY_NEWS_PAGE_SETTING = "news_page_setting"

        /**
         * This bundle is the only way to give the fragment its setting, which newsPageSetting
         * requires.
         */
        fun createBundle(newsPageSetting: NewsPageSetting): Bundle = Bundle().apply {
            putParcelable(KEY_NEWS_PAGE_SETTING, newsPageSetting)
        }
    }
}

/*
 * Shows one news entry: data-bound text, a picture pager with page dots, related items and a
 * detail button, or the entry's url in a web view when the presenter asks for that. The entry
 * comes from the arguments, or from saved state after recreation. It may be only an id, in which
 * case the presenter receives the id in onStart. Every user action goes through the presenter,
 * which calls back the move and open methods here. The setter on news asks the presenter for a
 * screen view each time it is assigned.
 */
package jp.tallevel.contents.ui.detail.ui.kotlin

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import java.security.InvalidParameterException

import jp.co.brimetec.engagementanalytics.Event
import jp.tallevel.app.ui.mediaviewer.MediaViewerActivity
import jp.tallevel.contents.domain.model.NewsMediaVieweeModel
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ContentNewsDetailBinding
import jp.tallevel.core.ui.ContentBindingAdapter
import jp.tallevel.core.ui.DataModelListAdapter
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.datamodel.ItemSummary
import jp.tallevel.datamodel.News
import jp.tallevel.item.ui.itemdetail.ItemDetailActivity

/**
 * News detail: picture pager, text, related items and the detail link; blog news with a url is
 * shown in the web view instead.
 */
class ContentDetailFragment :
    FragmentBase<ContentDetailContract.View, ContentDetailContract.Presenter, ContentNewsDetailBinding>(),
    ContentDetailContract.View {

    override val viewResourceId = R.layout.content_news_detail

    /**
     * Each non-null assignment reports a screen view for the news.
     */
    override var news: News? = null
        set(value) {
            field = value
            presenter.getScreenView(value)?.let { setScreen(it) }
        }
    /**
     * Set only when the arguments carry an id. Otherwise null is passed to the presenter.
     */
    private var newsId: Long? = null

    override fun createPresenter(): ContentDetailContract.Presenter = ContentDetailPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state is used only when it holds a news item. In that case no id is read, so after
        // recreation onStart passes null; otherwise the original arguments are read.
        val args = savedInstanceState?.takeIf { it.containsKey(KEY_NEWS) } ?: requireArguments()
        news = args.getParcelable(KEY_NEWS)
        if (args.containsKey(KEY_NEWS_ID)) newsId = args.getLong(KEY_NEWS_ID)
    }

    override fun onStart() {
        super.onStart()
        // newsId is null when the news item itself was given or restored.
        presenter.onStart(newsId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the news item is saved, never the id.
        news?.let { outState.putParcelable(KEY_NEWS, it) }
    }

    override fun sendEaEvent(event: Event) = sendEvent(event)

    override fun setupViews() {
        // Nothing is bound until news is set.
        val news = news ?: return
        binding.news = news
        binding.listener = object : ContentBindingAdapter.RegexLinkTextListener {
            // Links found in the text go to the presenter as detail clicks, the same as the
            // button.
            override fun onClickUrl(url: String) = presenter.onClickDetail(Uri.parse(url))
        }
        // The detail button gets a listener only when the news has a url.
        news.url?.let { url -> binding.detailBtn.setOnClickListener { presenter.onClickDetail(url) } }
        setupImages(news)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.isNestedScrollingEnabled = false
        // The headline and the items are appended together, and the adapter drops the headline
        // when there are no items.
        binding.recyclerView.adapter = ContentRelatedItemAdapter(requireContext(), object : DataModelListAdapter.OnClickListener<ItemSummary> {
            override fun onDataClick(data: ItemSummary, position: Int) = presenter.onClickRelatedItem(data)
        }).apply { append(news.itemHeadline, news.items) }
    }

    override fun setupWebView() {
        // Needs news with a url. The scroll content is hidden and the web view takes its place.
        val url = news?.url ?: return
        binding.srollView.visibility = View.GONE
        binding.webViewLayout.visibility = View.VISIBLE
        binding.webViewLayout.loadUrl(url.toString())
    }

    override fun moveToItemDetail(item: ItemSummary) {
        startActivity(ItemDetailActivity.createIntent(item))
    }

    override fun moveToMediaViewer(position: Int?) {
        // Position is passed straight to the viewer and may be null.
        val news = news ?: return
        startActivity(MediaViewerActivity.createIntent(NewsMediaVieweeModel(news), position))
    }

    override fun openWebSiteUri(url: Uri) = openWebSite(url)

    override fun openUrlSchemeUri(url: Uri) = openUrlScheme(url)

    /**
     * The pager takes the first picture's ratio at full width; one dot per picture below it.
     */
    private fun setupImages(news: News) {
        // With no pictures, the pager and dots are left unset.
        val first = news.media.firstOrNull() ?: return
        val width = resources.displayMetrics.widthPixels
        // For example, a 1080-pixel-wide screen and a 1200x800 picture give 1080*800/1200 = 720.
        // Integer division truncates, and a zero picture width falls back to a square.
        val height = if (first.width > 0) width * first.height / first.width else width
        (binding.viewPager.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "$width:$height"
        binding.viewPager.adapter = ContentImageListAdapter(requireContext(), news.media, object : ContentImageListAdapter.ContentImageListListener {
            override fun onClickItem(position: Int) = presenter.onClickPoster(position)
            override fun afterGetImage() {}
        }, width, height)
        val indicator = binding.pagerIndicator
        // Old dots are removed first, so running the setup again does not double them.
        indicator.removeAllViews()
        news.media.indices.forEach { i ->
            indicator.addView(ImageView(requireContext()).apply {
                setImageResource(R.drawable.page_indicator)
                val margin = resources.getDimensionPixelSize(R.dimen.default_mini_margin)
                setPadding(margin, 0, margin, 0)
                // The first dot starts selected to match page 0.
                isSelected = i == 0
            })
        }
        // Each newly selected page selects exactly its own dot and clears the rest.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                for (i in 0 until indicator.childCount) indicator.getChildAt(i).isSelected = i == position
            }
        })
    }

    companion object {
        private const val KEY_NEWS_ID = "news_id"
        private const val KEY_NEWS = "news"

        fun createIntent(newsId: Long): Intent = Intent().putExtra(KEY_NEWS_ID, newsId)

        fun createIntent(news: News): Intent = Intent().putExtra(KEY_NEWS, news)

        /**
         * The intent must carry a news id or a news item.
         */
        fun createFromIntent(intent: Intent): Fragment {
            val extras = intent.extras
            // Either key is enough. No extras, or extras with neither key, throw.
            if (extras == null || !(extras.containsKey(KEY_NEWS_ID) || extras.containsKey(KEY_NEWS))) {
                throw InvalidParameterException("news_id or news must be set in intent")
            }
            // The extras are copied into the arguments, so onCreate reads the same keys.
            return ContentDetailFragment().apply { arguments = Bundle(extras) }
        }
    }
}

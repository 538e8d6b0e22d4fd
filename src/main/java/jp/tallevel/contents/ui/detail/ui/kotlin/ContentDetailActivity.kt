/*
 * Shows one news item's detail fragment on a portrait-only screen whose toolbar holds only a back
 * arrow. The companion lets ContentDetailFragment put the news id or News into an intent, then
 * points that intent at this activity. createFragment later passes the same intent back to
 * ContentDetailFragment, so the fragment is rebuilt from those extras.
 */
package jp.tallevel.contents.ui.detail.ui.kotlin

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.fragment.app.Fragment
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ActivityContentDetailBinding
import jp.tallevel.core.ui.kotlin.FragmentContainerActivity
import jp.tallevel.datamodel.News

class ContentDetailActivity : FragmentContainerActivity<ActivityContentDetailBinding>() {

    companion object {

        fun createIntent(newsId: Long) = ContentDetailFragment.createIntent(newsId).apply {
            // The application context lets callers build the intent without a Context of their
            // own.
            setClass(MGReBaseApplication.appContext, ContentDetailActivity::class.java)
        }

        fun createIntent(news: News) = ContentDetailFragment.createIntent(news).apply {
            setClass(MGReBaseApplication.appContext, ContentDetailActivity::class.java)
        }
    }

    override val viewResourceId = R.layout.activity_content_detail

    override val containerViewResourceId = R.id.container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun setupViews() {
        // The title is blanked so the toolbar shows nothing but the navigation icon.
        binding.toolbar.title = ""
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_accent_24dp)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun createFragment(): Fragment {
        // Fails at once rather than building a fragment without its extras.
        val intent = intent ?: throw IllegalStateException("intent must be needed.")
        return ContentDetailFragment.createFromIntent(intent)
    }
}

/*
 * Full-screen host for StampCardFragment with a toolbar, a how-to-use label and a progress
 * overlay. createIntent stores the title and URL as extras. setupViews reads the title, and
 * createFragment passes the URL to the fragment. Back presses and label taps go to each attached
 * fragment that implements StampCardContainerInterface. Fragments call back through the header
 * methods to show or hide the label and the progress overlay.
 */
package jp.tallevel.stampcard.ui

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment

import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ActivityStampcardBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.CommonViewFeatureInterface
import jp.tallevel.core.ui.kotlin.FragmentContainerActivity
import jp.tallevel.core.ui.kotlin.StartupCancelSetting
import jp.tallevel.util.setOnDebounceClickListener

class StampCardActivity :
    FragmentContainerActivity<ActivityStampcardBinding>(),
        StampCardHeaderInterface,
        CommonViewFeatureInterface,
        StartupCancelSetting {

    override val viewResourceId: Int = R.layout.activity_stampcard

    override val containerViewResourceId = R.id.content

    /**
     * Every matching fragment is notified. The default back behaviour runs only when none matches,
     * so such a fragment must close the screen itself if needed.
     */
    override fun onBackPressed() {
        val fragmentList = supportFragmentManager.fragments
        var handled = false
        fragmentList.forEach {
            if (it is StampCardContainerInterface) {
                it.onTapBackButton()
                handled = true
            }
        }
        if (!handled) super.onBackPressed()
    }

    override fun setupViews() {
        // A missing or null title extra falls back to the default header string.
        binding.toolbar.title = getHeaderTitle(intent) ?: ResourceUtils.getString(R.string.stampcard_header_title)
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_accent_24dp)
        // The close icon goes through the same back path, so fragments can take over closing.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // Debounced so that quick repeated taps do not open the help more than once.
        binding.howToUse.setOnDebounceClickListener {
            val fragmentList = supportFragmentManager.fragments
            fragmentList.forEach {
                if (it is StampCardContainerInterface)
                    it.onTapHowToUseLabel()
            }
        }
    }

    /**
     * The URL extra may be null, for example when createIntent got no url.
     */
    override fun createFragment(): Fragment = StampCardFragment.newInstance(
        intent.getStringExtra(KEY_URL_SCHEME)
    )

    override fun showHowToLabel() {
        binding.howToUse.visibility = View.VISIBLE
    }

    override fun hideHowToLabel() {
        binding.howToUse.visibility = View.GONE
    }

    /**
     * GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
     */
    override fun showProgress(show: Boolean) {
        binding.progressLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    companion object {

        /**
         * Public because the same key is used to read the URL back from the intent.
         */
        const val KEY_URL_SCHEME = "key_url_scheme"
        private const val KEY_TITLE = "key_title"

        /**
         * All arguments are optional. The context defaults to the application context, and the
         * title and URL are stored even when they are null.
         */
        fun createIntent(
            context: Context = MGReBaseApplication.appContext,
            title: String? = null,
            url: String? = null
        ): Intent {
            return Intent(context, StampCardActivity::class.java).apply {
                putExtra(KEY_TITLE, title)
                putExtra(KEY_URL_SCHEME, url)
            }
        }

        private fun getHeaderTitle(intent: Intent): String? {
            return intent.getStringExtra(KEY_TITLE)
        }
    }
}

/*
 * Hosts the version screen. The base container activity inflates activity_version and puts a
 * VersionFragment into R.id.container, then setupViews sets up the toolbar. Callers build the
 * launch intent through the companion, which can carry a title extra that the activity reads back
 * for the toolbar.
 */
package jp.tallevel.version

import android.content.Intent
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ActivityVersionBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.FragmentContainerActivity

class VersionActivity : FragmentContainerActivity<ActivityVersionBinding>() {

    override val containerViewResourceId: Int = R.id.container
    override fun createFragment(): Fragment = VersionFragment()
    override val viewResourceId: Int = R.layout.activity_version

    override fun setupViews() {
        // A missing or null title extra, as from createIntent() or createIntent(null), makes the
        // toolbar fall back to the version_title string.
        binding.toolbar.title = getHeaderTitle(intent) ?: ResourceUtils.getString(R.string.version_title)
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_accent_24dp)
        // The close icon in the navigation slot goes through the normal back handling, the same as
        // the system back button.
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    companion object {
        private const val KEY_TITLE = "key_title"

        fun createIntent(): Intent {
            return Intent(MGReBaseApplication.appContext, VersionActivity::class.java)
        }

        fun createIntent(title: String?): Intent {
            return Intent(MGReBaseApplication.appContext, VersionActivity::class.java).apply {
                putExtra(KEY_TITLE, title)
            }
        }

        private fun getHeaderTitle(intent: Intent): String? {
            return intent.getStringExtra(KEY_TITLE)
        }
    }
}

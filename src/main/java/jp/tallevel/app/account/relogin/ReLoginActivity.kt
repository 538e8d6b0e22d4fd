/*
 * Hosts the re-login screen as a modal activity. The toolbar title comes from the launching
 * intent, and the close icon acts as back. The supplied ReLoginFragment fills the content
 * container and calls showProgress to toggle this activity's full-screen progress layout.
 */
package jp.tallevel.app.account.relogin

import android.content.Intent
import android.view.View
import jp.tallevel.app.R
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.databinding.ActivityProgressModalBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.CommonViewFeatureInterface
import jp.tallevel.core.ui.kotlin.FragmentContainerActivity

class ReLoginActivity : FragmentContainerActivity<ActivityProgressModalBinding>(), CommonViewFeatureInterface {
    override val viewResourceId = R.layout.activity_progress_modal
    override val containerViewResourceId = R.id.content

    override fun setupViews() {
        // A null or absent title extra, as from createIntent() with no argument, falls back to the
        // default re-login title.
        binding.toolbar.title = getHeaderTitle(intent) ?: ResourceUtils.getString(R.string.re_login_title)
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_accent_24dp)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    companion object {
        private const val KEY_TITLE = "key_title"

        fun createIntent(title: String? = null): Intent {
            return Intent(MGReBaseApplication.appContext, ReLoginActivity::class.java).apply {
                putExtra(KEY_TITLE, title)
            }
        }

        private fun getHeaderTitle(intent: Intent): String? {
            return intent.getStringExtra(KEY_TITLE)
        }
    }

    override fun createFragment(): ReLoginFragment = ReLoginFragment()

    /**
     * ReLoginFragment's showProgress calls this while it is attached here, because this activity
     * implements CommonViewFeatureInterface.
     */
    override fun showProgress(show: Boolean) {
        binding.progressLayout.visibility = if (show) View.VISIBLE else View.GONE
    }
}

/*
 * Shows the profile fragment inside a modal activity whose toolbar has a close icon. Callers get
 * an intent from createIntent, which builds the fragment's intent, points it at this activity and
 * can add a header title. createFragment passes that same intent back to the fragment, which reads
 * its own extras from it.
 */
package jp.tallevel.app.profile

import android.content.Intent
import androidx.fragment.app.Fragment
import jp.tallevel.app.R
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.databinding.ActivityEapModalBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.FragmentContainerActivity

class CustomProfileActivity : FragmentContainerActivity<ActivityEapModalBinding>() {

    override val viewResourceId: Int
        get() = R.layout.activity_eap_modal

    override val containerViewResourceId: Int
        get() = R.id.content

    override fun setupViews() {
        // If no title extra was stored, or the stored title was null, the toolbar falls back to
        // the side-menu membership string.
        binding.toolbar.title = getHeaderTitle(intent) ?: ResourceUtils.getString(R.string.sidemenu_membership_detail)
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_accent_24dp)
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun createFragment(): Fragment {
        // The fragment is built from this activity's launch intent, so a null intent fails here
        // instead of giving an empty fragment.
        val intent = this.intent ?: throw IllegalStateException("intent must be needed.")
        return CustomProfileFragment.createFromIntent(intent)
    }

    companion object {

        private const val KEY_TITLE = "key_title"

        /**
         * A null title is still put as an extra. getHeaderTitle then returns null, which selects
         * the default toolbar title.
         */
        fun createIntent(isFirst: Boolean, title: String? = null): Intent {
            return createIntent(isFirst).apply {
                putExtra(KEY_TITLE, title)
            }
        }

        private fun getHeaderTitle(intent: Intent): String? {
            return intent.getStringExtra(KEY_TITLE)
        }

        fun createIntent(isFirst: Boolean): Intent {
            // The fragment's intent is reused and only its target class changes, so the fragment's
            // own extras are kept.
            return CustomProfileFragment.createIntent(isFirst).apply {
                setClass(MGReBaseApplication.getAppContext(), CustomProfileActivity::class.java)
            }
        }
    }
}

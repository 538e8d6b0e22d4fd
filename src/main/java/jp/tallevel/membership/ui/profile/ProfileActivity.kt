/*
 * Hosts the profile fragment in a modal container activity whose toolbar has a close button.
 * Callers build the launch intent through the companion. It starts from the fragment's own intent,
 * points it at this class and can add a header title. setupViews reads that title back and falls
 * back to a string resource when it is absent. createFragment passes the same intent on to the
 * fragment.
 */
package jp.tallevel.membership.ui.profile

import android.content.Intent
import androidx.fragment.app.Fragment

import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ActivityEapModalBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.FragmentContainerActivity

class ProfileActivity : FragmentContainerActivity<ActivityEapModalBinding>() {

    override val viewResourceId = R.layout.activity_eap_modal
    override val containerViewResourceId = R.id.content

    override fun setupViews() {
        binding.toolbar.title = getHeaderTitle(intent)
                ?: ResourceUtils.getString(R.string.sidemenu_membership_detail)
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_accent_24dp)
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun createFragment(): Fragment {
        // The fragment is built from this intent's extras, so a missing intent throws instead of
        // creating an empty fragment.
        return ProfileFragment.createFromIntent(
                intent ?: throw IllegalStateException("intent must be needed.")
        )
    }

    companion object {

        fun createIntent(isFirst: Boolean): Intent {
            val intent = ProfileFragment.createIntent(isFirst)
            intent.setClass(MGReBaseApplication.appContext, ProfileActivity::class.java)
            return intent
        }

        /**
         * A call with only isFirst resolves to the overload above, because Kotlin prefers the
         * candidate without defaulted parameters. A null title is stored as a null extra, so the
         * toolbar uses the fallback string.
         */
        fun createIntent(isFirst: Boolean, title: String? = null): Intent {
            val intent = createIntent(isFirst)
            intent.putExtra(KEY_TITLE, title)
            return intent
        }


        private const val KEY_TITLE = "key_title"


        private fun getHeaderTitle(intent: Intent): String? {
            return intent.getStringExtra(KEY_TITLE)
        }
    }
}

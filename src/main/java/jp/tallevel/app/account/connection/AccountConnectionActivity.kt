/*
 * Hosts one account-login fragment, chosen by the current account connection type, inside a modal
 * layout that has a toolbar and a progress overlay. The toolbar title comes from an optional
 * intent extra set by createIntent, and a default string resource is used when the extra is
 * absent. The close icon acts as back. Hosted fragments can cast this activity to
 * CommonViewFeatureInterface and call showProgress, so they use this layout's overlay instead of
 * their own.
 */
package jp.tallevel.app.account.connection

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import jp.tallevel.app.R
import jp.tallevel.app.account.connection.custom.AccountConnectionEnterpriseFragment
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.databinding.ActivityProgressModalBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.CommonViewFeatureInterface
import jp.tallevel.core.ui.kotlin.FragmentContainerActivity
import jp.tallevel.login.AccountConnectionStandardFragment

class AccountConnectionActivity : FragmentContainerActivity<ActivityProgressModalBinding>(), CommonViewFeatureInterface {

    override val viewResourceId = R.layout.activity_progress_modal
    override val containerViewResourceId = R.id.content

    companion object {

        private const val KEY_TITLE = "key_title"

        /**
         * Builds the intent from the application context, so no Activity is needed to create it. A
         * null title is still stored under KEY_TITLE and reads back as null.
         */
        fun createIntent(
            title: String? = null,
        ): Intent {
            return Intent(MGReBaseApplication.appContext, AccountConnectionActivity::class.java).apply {
                putExtra(KEY_TITLE, title)
            }
        }

        private fun getHeaderTitle(intent: Intent): String? {
            return intent.getStringExtra(KEY_TITLE)
        }
    }

    override fun setupViews() {
        // A null extra, as from createIntent() with no argument, falls back to the default account
        // connection title.
        binding.toolbar.title = getHeaderTitle(intent)
            ?: ResourceUtils.getString(R.string.account_connection_title)
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_accent_24dp)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * The when has no else branch, so each AccountConnectionType value has its own fragment, and a
     * new value needs a branch here.
     */
    override fun createFragment(): Fragment {
        return when (AccountConnectionType.getUseType()) {
            AccountConnectionType.CLASSIC -> AccountConnectionFragment()
            AccountConnectionType.STANDARD -> AccountConnectionStandardFragment()
            AccountConnectionType.ENTERPRISE -> AccountConnectionEnterpriseFragment()
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden overlay takes no space in the layout.
     */
    override fun showProgress(show: Boolean) {
        binding.progressLayout.visibility = if (show) View.VISIBLE else View.GONE
    }
}

/*
 * Hosts an InformationListFragment in the content container of the modal layout and sets up its
 * toolbar. The toolbar title comes from an optional intent extra and falls back to the side-menu
 * information string. The close icon triggers back navigation.
 */
package jp.tallevel.information.ui.list.kotlin

import android.content.Intent

import androidx.fragment.app.Fragment

import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ActivityEapModalBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.FragmentContainerActivity

class InformationListActivity: FragmentContainerActivity<ActivityEapModalBinding>() {

    companion object {
        private const val KEY_TITLE = "key_title"
        fun createIntent(title: String? = null): Intent {
            return Intent(MGReBaseApplication.appContext, InformationListActivity::class.java)
                .apply {
                    // A null title is still put, but getStringExtra then returns null, so the
                    // fallback title is used.
                    putExtra(KEY_TITLE, title)
                }
        }

        /**
         * A call with no arguments resolves to this overload rather than the defaulted one, so it
         * never carries a title.
         */
        fun createIntent(): Intent {
            return Intent().apply {
                setClass(MGReBaseApplication.appContext, InformationListActivity::class.java)
            }
        }

        private fun getHeaderTitle(intent: Intent): String? = intent.getStringExtra(KEY_TITLE)
    }

    override val viewResourceId: Int
        get() = R.layout.activity_eap_modal

    override val containerViewResourceId: Int
        get() = R.id.content


    override fun createFragment(): Fragment = InformationListFragment()

    override fun setupViews() {
        binding.toolbar.title = getHeaderTitle(intent) ?: ResourceUtils.getString(R.string.sidemenu_information)
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_accent_24dp)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

}

/*
 * Hosts the staff list fragment inside the modal container layout, under a toolbar with a back
 * arrow. The screen is opened with createIntent, which stores the title, staff query parameter and
 * empty-page setting as intent extras. Those extras are read back here to set the toolbar title
 * and to build the fragment, so they must use the same keys.
 */
package jp.tallevel.staffstart.ui.list.staff

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ActivityEapModalBinding
import jp.tallevel.core.ui.kotlin.FragmentContainerActivity
import jp.tallevel.core.ui.kotlin.StartupCancelSetting
import jp.tallevel.staffstart.domain.model.StaffStartPageEmptySetting
import jp.tallevel.staffstart.domain.model.StaffStartStaffQueryInterface
import jp.tallevel.staffstart.ui.StaffStartActivityInterface

class StaffStartStaffListActivity : FragmentContainerActivity<ActivityEapModalBinding>(), StaffStartActivityInterface,
    StartupCancelSetting {

    override val viewResourceId: Int = R.layout.activity_eap_modal
    override val containerViewResourceId: Int = R.id.content

    /**
     * The navigation arrow sends the normal back press, so leaving by the toolbar acts like the
     * system back button.
     */
    override fun setupViews() {
        binding.toolbar.apply {
            title = getHeaderTitle()
            setNavigationIcon(R.drawable.ic_arrow_back_accent_24dp)
            setNavigationOnClickListener { onBackPressed() }
        }
    }

    override fun getHeaderTitle(): String {
        // A missing title extra gives an empty header instead of null.
        return getHeaderTitle(intent) ?: ""
    }

    override fun createFragment(): Fragment {
        // Both values may be null when the caller left them out, and the fragment is built with
        // them as they are.
        val emptySetting = getEmptySetting(intent)
        val queryParam = getQueryParam(intent)
        return StaffStartStaffListFragment.newInstance(emptySetting, queryParam, false)
    }

    companion object {

        private const val KEY_TITLE = "key_title"
        private const val KEY_QUERY_PARAM = "key_query_param"
        private const val KEY_EMPTY_SETTING = "key_empty_setting"

        /**
         * The title is required but may be null, while the query param and empty setting default
         * to null; the context defaults to the application context. Each value is stored under a
         * private key that only this companion reads.
         */
        fun createIntent(
            context: Context = MGReBaseApplication.appContext,
            title: String?,
            queryParam: StaffStartStaffQueryInterface? = null,
            emptySetting: StaffStartPageEmptySetting? = null
        ): Intent {
            return Intent(context, StaffStartStaffListActivity::class.java).apply {
                putExtra(KEY_TITLE, title)
                putExtra(KEY_QUERY_PARAM, queryParam)
                putExtra(KEY_EMPTY_SETTING, emptySetting)
            }
        }

        private fun getHeaderTitle(intent: Intent): String? {
            return intent.getStringExtra(KEY_TITLE)
        }

        private fun getQueryParam(intent: Intent): StaffStartStaffQueryInterface? {
            // Read back as a parcelable, so the query param stored here must be a Parcelable; an
            // absent extra gives null.
            return intent.getParcelableExtra(KEY_QUERY_PARAM)
        }

        private fun getEmptySetting(intent: Intent): StaffStartPageEmptySetting? {
            return intent.getParcelableExtra(KEY_EMPTY_SETTING)
        }

    }

}

/*
 * Hosts the coordinate list screen: a toolbar above a container into which a coordinate list
 * fragment is placed. Callers build the launch intent with createIntent, which stores the title,
 * query parameter and empty-state setting as extras under the private keys. The activity reads
 * them back through matching private helpers. The title goes to the toolbar in setupViews, and the
 * other two extras are handed to the fragment in createFragment.
 */
package jp.tallevel.staffstart.ui.list.coordinates

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ActivityEapModalBinding
import jp.tallevel.core.ui.kotlin.FragmentContainerActivity
import jp.tallevel.core.ui.kotlin.StartupCancelSetting
import jp.tallevel.staffstart.domain.model.StaffStartCoordinatesQueryInterface
import jp.tallevel.staffstart.domain.model.StaffStartPageEmptySetting
import jp.tallevel.staffstart.ui.StaffStartActivityInterface

class StaffStartCoordinateListActivity : FragmentContainerActivity<ActivityEapModalBinding>(), StaffStartActivityInterface, StartupCancelSetting {

    companion object {

        /**
         * Each key is shared by one putExtra call in createIntent and one reader below, so
         * renaming a key on only one side makes that value read back as null.
         */
        private const val KEY_TITLE = "key_title"
        private const val KEY_QUERY_PARAM = "key_query_param"
        private const val KEY_EMPTY_SETTING = "key_empty_setting"

        /**
         * Both queryParam and emptySetting are read back with getParcelableExtra, so their types
         * must be Parcelable. A null argument is stored as a null extra and reaches the fragment
         * as null.
         */
        fun createIntent(context: Context = MGReBaseApplication.appContext, title: String?, queryParam: StaffStartCoordinatesQueryInterface? = null, emptySetting: StaffStartPageEmptySetting? = null): Intent =
                Intent(context, StaffStartCoordinateListActivity::class.java).apply {
                    putExtra(KEY_TITLE, title)
                    putExtra(KEY_QUERY_PARAM, queryParam)
                    putExtra(KEY_EMPTY_SETTING, emptySetting)
        }

        /**
         * Returns null when the extra is absent or was stored as null.
         */
        private fun getHeaderTitle(intent: Intent): String? = intent.getStringExtra(KEY_TITLE)
        private fun getQueryParam(intent: Intent): StaffStartCoordinatesQueryInterface? = intent.getParcelableExtra(KEY_QUERY_PARAM)
        private fun getEmptySetting(intent: Intent): StaffStartPageEmptySetting? = intent.getParcelableExtra(KEY_EMPTY_SETTING)
    }

    override val viewResourceId: Int = R.layout.activity_eap_modal

    override val containerViewResourceId: Int = R.id.content

    override fun setupViews() {
        binding.toolbar.title = getHeaderTitle()
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_accent_24dp)
        // The navigation arrow acts exactly like the system back button.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Either argument may be null, for example when createIntent was called with only a title.
     * Note the argument order: empty setting first, then query.
     */
    override fun createFragment(): Fragment = StaffStartCoordinatesListFragment.newInstance(getEmptySetting(intent), getQueryParam(intent))

    /**
     * Turns a missing title into an empty string, so the toolbar at setupViews never receives
     * null.
     */
    override fun getHeaderTitle(): String = getHeaderTitle(intent).orEmpty()
}

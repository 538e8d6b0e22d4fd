/*
 * Hosts the height range selector fragment and is configured only through the Intent that launches
 * it. createIntent stores a title and a selector Type as extras. createFragment reads the Type
 * back to build the fragment and throws if it is missing. The toolbar shows the passed title, or a
 * string resource when no title was given. The bottom button sends a clear request to every hosted
 * fragment that implements StaffStartSearchConditionsInterface, so the activity never needs to
 * know the fragment's class.
 */
package jp.tallevel.staffstart.ui.search.height

import android.content.Context
import android.content.Intent

import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ActivityStaffstartHeightSelectorBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.FragmentContainerActivity
import jp.tallevel.core.ui.kotlin.StartupCancelSetting
import jp.tallevel.staffstart.ui.StaffStartActivityInterface
import jp.tallevel.staffstart.ui.search.StaffStartSearchConditionsInterface
import jp.tallevel.util.setOnDebounceClickListener

import androidx.fragment.app.Fragment

class StaffStartHeightSelectorActivity: FragmentContainerActivity<ActivityStaffstartHeightSelectorBinding>(), StaffStartActivityInterface, StartupCancelSetting {

    companion object{

        private const val KEY_TITLE = "key_title"

        private const val KEY_TYPE = "key_type"

        /**
         * The context defaults to the application context, so callers without an Activity can
         * still build the intent. The enum Type is stored as a Serializable extra.
         */
        fun createIntent(context: Context = MGReBaseApplication.appContext, title: String, type: StaffStartHeightSelectorContract.Type): Intent {
            return Intent(context, StaffStartHeightSelectorActivity::class.java)
                .putExtra(KEY_TITLE, title)
                .putExtra(KEY_TYPE, type)
        }

        private fun getHeaderTitle(intent: Intent): String? {
            return intent.getStringExtra(KEY_TITLE)
        }

        private fun getType(intent: Intent): StaffStartHeightSelectorContract.Type? {
            // The safe cast returns null for a missing or mismatched extra instead of throwing,
            // and createFragment turns that null into an error.
            return intent.getSerializableExtra(KEY_TYPE) as? StaffStartHeightSelectorContract.Type
        }
    }

    override val viewResourceId: Int
        get() = R.layout.activity_staffstart_height_selector

    override val containerViewResourceId: Int
        get() = R.id.container

    override fun setupViews() {
        binding.toolbar.apply {
            // This resolves to the instance override below, so the toolbar gets the resource
            // fallback when the intent has no title.
            title = getHeaderTitle()
            setNavigationIcon(R.drawable.ic_arrow_back_accent_24dp)
            setNavigationOnClickListener {
                onBackPressed()
            }
        }

        binding.button.setOnDebounceClickListener {
            // Every fragment the manager currently holds is checked, and each one that implements
            // the interface clears its own conditions.
            for (fragment in supportFragmentManager.fragments) {
                if (fragment is StaffStartSearchConditionsInterface) {
                    fragment.onClickClear()
                }
            }
        }
    }

    /**
     * An intent that was not built with createIntent carries no type, and launching with it fails
     * here with IllegalArgumentException.
     */
    override fun createFragment(): Fragment {
        return getType(intent)?.let {
            StaffStartHeightSelectorFragment.newInstance(it)
        } ?: throw IllegalArgumentException("type must be set")
    }

    override fun getHeaderTitle(): String =
        getHeaderTitle(intent)
            ?: ResourceUtils.getString(R.string.staffstart_search_height_title)
}

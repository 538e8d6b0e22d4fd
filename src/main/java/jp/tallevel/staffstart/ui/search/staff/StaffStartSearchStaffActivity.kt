/*
 * Hosts the staff search fragment in a container under a toolbar whose close icon acts as back,
 * with a clear button alongside. The base class takes the layout and container ids from the two
 * properties and the fragment from createFragment, and setupViews wires the toolbar and button.
 * The clear button needs no reference to the fragment's concrete type: it asks every fragment that
 * implements the search-conditions interface to reset itself.
 */
package jp.tallevel.staffstart.ui.search.staff

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ActivityStaffstartSearchStaffBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.FragmentContainerActivity
import jp.tallevel.core.ui.kotlin.StartupCancelSetting
import jp.tallevel.staffstart.ui.search.StaffStartSearchConditionsInterface
import jp.tallevel.util.setOnDebounceClickListener

class StaffStartSearchStaffActivity : FragmentContainerActivity<ActivityStaffstartSearchStaffBinding>(), StartupCancelSetting {

    override val viewResourceId: Int = R.layout.activity_staffstart_search_staff

    override val containerViewResourceId: Int = R.id.container

    companion object {
        fun createIntent(context: Context = MGReBaseApplication.appContext): Intent {
            return Intent(context, StaffStartSearchStaffActivity::class.java)
        }
    }

    override fun setupViews() {

        with(binding.toolbar) {
            title = ResourceUtils.getString(R.string.staffstart_search_staff_title)
            setNavigationIcon(R.drawable.ic_close_accent_24dp)
            setNavigationOnClickListener { onBackPressed() }
        }

        with(binding.button) {

            setOnDebounceClickListener {
                // Only fragments added directly to this activity's fragment manager are visited,
                // not their child fragments.
                supportFragmentManager.fragments.forEach {
                    if (it is StaffStartSearchConditionsInterface) {
                        it.onClickClear()
                    }
                }
            }
        }
    }

    override fun createFragment(): Fragment  = StaffStartSearchStaffFragment.newInstance()
}

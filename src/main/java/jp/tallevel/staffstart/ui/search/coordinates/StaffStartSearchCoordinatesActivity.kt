/*
 * Hosts the coordinate search fragment under a toolbar with a close icon and a clear button, and
 * builds the intent that opens it.
 */
package jp.tallevel.staffstart.ui.search.coordinates

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ActivityStaffstartSearchCoordinatesBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.FragmentContainerActivity
import jp.tallevel.core.ui.kotlin.StartupCancelSetting
import jp.tallevel.staffstart.ui.search.StaffStartSearchConditionsInterface
import jp.tallevel.util.setOnDebounceClickListener

class StaffStartSearchCoordinatesActivity : FragmentContainerActivity<ActivityStaffstartSearchCoordinatesBinding>(), StartupCancelSetting {
  override val viewResourceId: Int
    get() = R.layout.activity_staffstart_search_coordinates

  override val containerViewResourceId: Int
    get() = R.id.container

  override fun setupViews() {

    val toolbar = binding.toolbar
    toolbar.title = ResourceUtils.getString(R.string.staffstart_search_coordinates_title)

    toolbar.setNavigationIcon(R.drawable.ic_close_accent_24dp)
    // The close icon behaves like the back key.
    toolbar.setNavigationOnClickListener { onBackPressed() }

    binding.button.setOnDebounceClickListener {
      // Clear is sent to every attached fragment that implements
      // StaffStartSearchConditionsInterface. Fragments without the interface are skipped.
      for (fragment in supportFragmentManager.fragments) {
        if (fragment is StaffStartSearchConditionsInterface) {
          fragment.onClickClear()
        }
      }

    }
  }

  override fun createFragment(): Fragment {
    // Returns a new StaffStartSearchCoordinatesFragment on each call.
    return StaffStartSearchCoordinatesFragment.newInstance()
  }

  companion object {
    /**
     * Uses the application context when no context is given.
     */
    fun createIntent(context: Context = MGReBaseApplication.appContext): Intent {
      return Intent(context, StaffStartSearchCoordinatesActivity::class.java)
    }
  }
}

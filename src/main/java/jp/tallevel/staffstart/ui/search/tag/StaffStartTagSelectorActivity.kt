/*
 * Hosts the tag selector fragment under a toolbar whose title comes from the intent built by
 * createIntent. The clear button passes the action to every attached fragment that implements
 * StaffStartSearchConditionsInterface.
 */
package jp.tallevel.staffstart.ui.search.tag

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.databinding.ActivityStaffstartTagSelectorBinding
import jp.tallevel.core.ui.kotlin.FragmentContainerActivity
import jp.tallevel.core.ui.kotlin.StartupCancelSetting
import jp.tallevel.staffstart.ui.StaffStartActivityInterface
import jp.tallevel.staffstart.ui.search.StaffStartSearchConditionsInterface
import jp.tallevel.util.setOnDebounceClickListener

/**
 * タグを選択するActivity
 */
class StaffStartTagSelectorActivity : FragmentContainerActivity<ActivityStaffstartTagSelectorBinding>(), StaffStartActivityInterface, StartupCancelSetting {

  override val viewResourceId: Int = jp.tallevel.core.R.layout.activity_staffstart_tag_selector

  override val containerViewResourceId: Int = jp.tallevel.core.R.id.container

  /**
   * The back arrow runs the same path as the system back action.
   */
  override fun setupViews() {
    with(binding) {  // binding: ActivityStaffstartTagSelectorBinding
      toolbar.title = getHeaderTitle()
      toolbar.setNavigationIcon(jp.tallevel.core.R.drawable.ic_arrow_back_accent_24dp)
      toolbar.setNavigationOnClickListener { onBackPressed() }
      // The clear action reaches each fragment in supportFragmentManager, not only the one made by
      // createFragment. Fragments that do not implement the interface are skipped.
      button.setOnDebounceClickListener {
        // Attachされたfragmentの全てを対象に処理する
        supportFragmentManager.fragments.forEach {
          if (it is StaffStartSearchConditionsInterface) it.onClickClear()
        }
      }
    }
  }

  override fun createFragment(): Fragment = StaffStartTagSelectorFragment.newInstance()

  /**
   * An intent without the title extra gives an empty title instead of null.
   */
  override fun getHeaderTitle(): String = intent.getTitle().orEmpty()

  companion object {
    private const val KEY_TITLE = "key_title"

    // The context defaults to the application context. The title is stored under KEY_TITLE and
    // read back by getTitle.
    fun createIntent(context: Context = MGReBaseApplication.getAppContext(), title: String) =
        Intent(context, StaffStartTagSelectorActivity::class.java)
            .apply { putExtra(KEY_TITLE, title) }

    private fun Intent.getTitle(): String? =
        this.getStringExtra(KEY_TITLE)
  }
}

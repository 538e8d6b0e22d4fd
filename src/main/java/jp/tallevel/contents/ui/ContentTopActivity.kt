/*
 * Shows a content list container fragment in a modal activity with a close button. Callers build
 * the launch Intent with createIntent. createFragment later reads that Intent's title and tab
 * index extras back to create the fragment.
 */
package jp.tallevel.contents.ui

import android.content.Intent
import androidx.fragment.app.Fragment
import jp.tallevel.contents.ui.container.ContentListContainerFragment
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ActivityMgreAppbarModalBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.FragmentContainerActivity

class ContentTopActivity : FragmentContainerActivity<ActivityMgreAppbarModalBinding>() {

  override val viewResourceId: Int =
      R.layout.activity_mgre_appbar_modal

  override val containerViewResourceId: Int = R.id.content

  override fun setupViews() {
    binding.toolbar.title = ResourceUtils.getString(R.string.content_title)

    binding.toolbar.setNavigationIcon(R.drawable.ic_close_accent_24dp)
    // The close icon goes through the same back handling as the system back button, so it closes
    // the modal the same way.
    binding.toolbar.setNavigationOnClickListener {
      onBackPressed()
    }
  }

  override fun createFragment(): Fragment {
    // The fallback title is used when the title extra is missing or was put as null.
    val title = intent.getStringExtra(KEY_TITLE) ?: "fixme: title"
    // When no tab index extra is present, the first tab (index 0) is selected.
    val tabIndex = intent.getIntExtra(KEY_TAB_INDEX, 0)

    return ContentListContainerFragment.newInstance(title, tabIndex)
  }

  companion object {

    private const val KEY_TITLE = "key_title"
    private const val KEY_TAB_INDEX = "key_tab_index"

    fun createIntent(
        title: String? = null,
        tabIndex: Int? = null,
        toolbarAutoHide: Boolean? = null
    ): Intent = Intent(MGReBaseApplication.getAppContext(), ContentTopActivity::class.java).apply {
      // Both extras use the private keys that createFragment reads. Any new extra needs a matching
      // read there.
      putExtra(KEY_TITLE, title)
      putExtra(KEY_TAB_INDEX, tabIndex)
    }
  }
}

/*
 * Hosts the parent category selector fragment in its container and puts the title passed to
 * createIntent onto the toolbar. The toolbar's back arrow behaves like the system back action, and
 * the layout's button is hidden on this screen.
 */
package jp.tallevel.staffstart.ui.search.category

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment

import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ActivityStaffstartCategorySelectorBinding
import jp.tallevel.core.ui.kotlin.FragmentContainerActivity
import jp.tallevel.core.ui.kotlin.StartupCancelSetting
import jp.tallevel.staffstart.ui.StaffStartActivityInterface

class StaffStartParentCategorySelectorActivity :
    FragmentContainerActivity<ActivityStaffstartCategorySelectorBinding>(),
    StaffStartActivityInterface,
    StartupCancelSetting {

    companion object {
        private const val KEY_TITLE = "key_title"
        /**
         * The title is stored as an extra and read back by getHeaderTitle; context defaults to the
         * application context.
         */
        fun createIntent(context: Context = MGReBaseApplication.appContext, title: String): Intent {
            return Intent(context, StaffStartParentCategorySelectorActivity::class.java).apply {
                putExtra(KEY_TITLE, title)
            }
        }

        private fun getTitle(intent: Intent): String? {
            return intent.getStringExtra(KEY_TITLE)
        }
    }

    override val viewResourceId: Int
        get() = R.layout.activity_staffstart_category_selector

    override val containerViewResourceId: Int
        get() = R.id.container

    override fun setupViews() {
        with(binding) {
            toolbar.title = getHeaderTitle()
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_accent_24dp)
            toolbar.setNavigationOnClickListener {
                onBackPressed()
            }
            button.visibility = View.GONE
        }
    }

    override fun createFragment(): Fragment {
        return StaffStartParentCategorySelectorFragment.newInstance()
    }

    // toolbarにタイトルを設定するためのメソッド
    override fun getHeaderTitle(): String {
        // A missing extra yields an empty title. Fragments that cast their activity to
        // StaffStartActivityInterface, as the child selector does for its screen view, receive
        // this string.
        return getTitle(intent).orEmpty()
    }
}

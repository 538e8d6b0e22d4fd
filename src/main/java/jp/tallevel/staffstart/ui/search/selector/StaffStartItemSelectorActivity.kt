/*
 * Hosts the selector fragment for one condition type and shows the caller's title in the toolbar.
 * createIntent puts the title and type into the intent, and createFragment reads the type back to
 * build the fragment. getHeaderTitle reads the title for the toolbar and for the fragment's
 * analytics. The toolbar button forwards a clear to every attached fragment that implements
 * StaffStartSearchConditionsInterface.
 */
package jp.tallevel.staffstart.ui.search.selector

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ActivityStaffstartItemSelectorBinding
import jp.tallevel.core.ui.kotlin.FragmentContainerActivity
import jp.tallevel.core.ui.kotlin.StartupCancelSetting
import jp.tallevel.staffstart.ui.StaffStartActivityInterface
import jp.tallevel.staffstart.ui.search.StaffStartSearchConditionsInterface
import jp.tallevel.util.setOnDebounceClickListener

/**
 * ブランド・性別を選ぶ画面。ツールバーのボタンで選択をクリアする
 */
class StaffStartItemSelectorActivity : FragmentContainerActivity<ActivityStaffstartItemSelectorBinding>(),
    StaffStartActivityInterface, StartupCancelSetting {

    override val viewResourceId: Int = R.layout.activity_staffstart_item_selector

    override val containerViewResourceId: Int = R.id.container

    override fun setupViews() {
        binding.toolbar.apply {
            title = getHeaderTitle()
            setNavigationIcon(R.drawable.ic_arrow_back_accent_24dp)
            setNavigationOnClickListener { onBackPressed() }
        }
        binding.button.setOnDebounceClickListener {
            // Goes through the interface, so the activity needs no direct reference to the
            // selector fragment; fragments without the interface are skipped.
            supportFragmentManager.fragments.forEach { if (it is StaffStartSearchConditionsInterface) it.onClickClear() }
        }
    }

    override fun createFragment(): Fragment =
        StaffStartItemSelectorFragment.newInstance(intent.getSerializableExtra(KEY_TYPE) as StaffStartItemSelectorContract.Type)

    /**
     * Empty when no title was passed.
     */
    override fun getHeaderTitle(): String = intent.getStringExtra(KEY_TITLE).orEmpty()

    companion object {
        private const val KEY_TITLE = "key_title"
        private const val KEY_TYPE = "key_type"

        // context defaults to the application context held by MGReBaseApplication.
        fun createIntent(
            context: Context = MGReBaseApplication.appContext,
            title: String,
            type: StaffStartItemSelectorContract.Type
        ): Intent = Intent(context, StaffStartItemSelectorActivity::class.java)
            .putExtra(KEY_TITLE, title)
            .putExtra(KEY_TYPE, type)
    }
}

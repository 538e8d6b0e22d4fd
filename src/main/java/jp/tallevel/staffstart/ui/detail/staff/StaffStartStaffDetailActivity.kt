/*
 * Hosts the staff detail fragment below a toolbar. createIntent stores the staff id and the title
 * as extras. When the container asks for its fragment, the id is read back and passed to
 * StaffStartStaffDetailFragment.newInstance, and the toolbar shows the title. The activity never
 * loads any data itself.
 */
package jp.tallevel.staffstart.ui.detail.staff

import android.content.Intent
import androidx.fragment.app.Fragment
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ActivityStaffstartStaffDetailBinding
import jp.tallevel.core.ui.kotlin.FragmentContainerActivity
import jp.tallevel.core.ui.kotlin.StartupCancelSetting
import jp.tallevel.staffstart.ui.StaffStartActivityInterface

/**
 * スタッフ詳細画面
 */
class StaffStartStaffDetailActivity : FragmentContainerActivity<ActivityStaffstartStaffDetailBinding>(),
    StaffStartActivityInterface, StartupCancelSetting {

    override val viewResourceId: Int = R.layout.activity_staffstart_staff_detail

    override val containerViewResourceId: Int = R.id.container

    /**
     * The toolbar's back arrow calls onBackPressed, so it behaves the same as the system back key.
     */
    override fun setupViews() {
        binding.toolbar.apply {
            title = getHeaderTitle()
            setNavigationIcon(R.drawable.ic_arrow_back_accent_24dp)
            setNavigationOnClickListener { onBackPressed() }
        }
    }

    /**
     * A missing id extra reads as 0, and that 0 is passed on unchanged as the staff id.
     */
    override fun createFragment(): Fragment = StaffStartStaffDetailFragment.newInstance(intent.getLongExtra(KEY_STAFF_ID, 0))

    /**
     * A missing title extra gives an empty header rather than null.
     */
    override fun getHeaderTitle(): String = intent.getStringExtra(KEY_TITLE).orEmpty()

    companion object {
        private const val KEY_STAFF_ID = "key_staff_id"
        private const val KEY_TITLE = "key_title"

        // Uses the application context, so callers need no Activity at hand to build the intent;
        // they still start it with startActivity.
        fun createIntent(staffId: Long, title: String): Intent =
            Intent(MGReBaseApplication.appContext, StaffStartStaffDetailActivity::class.java)
                .putExtra(KEY_STAFF_ID, staffId)
                .putExtra(KEY_TITLE, title)
    }
}

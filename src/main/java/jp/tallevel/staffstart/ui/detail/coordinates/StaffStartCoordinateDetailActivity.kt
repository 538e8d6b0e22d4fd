/*
 * Hosts the coordinate detail fragment under a toolbar, reading the coordinate id and an optional
 * title from its launch intent. Callers should build that intent with createIntent so the extra
 * keys match the ones read here.
 */
package jp.tallevel.staffstart.ui.detail.coordinates

import android.content.Intent

import androidx.fragment.app.Fragment

import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ActivityStaffstartCoordinateDetailBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.FragmentContainerActivity

/**
 * スタッフコーデ詳細画面
 */
class StaffStartCoordinateDetailActivity : FragmentContainerActivity<ActivityStaffstartCoordinateDetailBinding>() {

    /**
     * Read once, on first use; an intent without the id extra yields 0.
     */
    private val coordinateId by lazy { intent.getLongExtra(KEY_COORDINATE_ID, 0) }

    override val viewResourceId: Int = R.layout.activity_staffstart_coordinate_detail
    override val containerViewResourceId: Int = R.id.container

    override fun setupViews() {
        binding.toolbar.apply {
            // A missing or null title extra falls back to the default coordinate detail title
            // string.
            title = getHeaderTitle(intent) ?: ResourceUtils.getString(R.string.staff_start_coordinate_detail_title)
            setNavigationIcon(R.drawable.ic_arrow_back_accent_24dp)
            setNavigationOnClickListener { onBackPressed() }
        }
    }

    override fun createFragment(): Fragment {
        return StaffStartCoordinateDetailFragment.newInstance(coordinateId)
    }

    companion object {

        private const val KEY_COORDINATE_ID = "key_coordinate_id"
        private const val KEY_TITLE = "key_title"

        fun createIntent(coordinateId: Long, title: String? = null): Intent {
            // Built with the application context. A null title is still put, so the reader gets
            // null back and uses the default title.
            return Intent(MGReBaseApplication.appContext,StaffStartCoordinateDetailActivity::class.java)
                    .apply {
                        putExtra(KEY_COORDINATE_ID, coordinateId)
                        putExtra(KEY_TITLE, title)
                    }
        }

        private fun getHeaderTitle(intent: Intent): String? {
            return intent.getStringExtra(KEY_TITLE)
        }
    }
}

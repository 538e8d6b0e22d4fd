/*
 * Hosts the point history list in a modal-style activity. createFragment supplies a
 * PointHistoryListFragment for the container id given by containerViewResourceId, and setupViews
 * titles the toolbar and makes its navigation icon close the screen.
 */
package jp.tallevel.membership.ui.point.kotlin

import android.content.Intent

import androidx.fragment.app.Fragment

import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ActivityEapModalBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.FragmentContainerActivity

@Suppress("DEPRECATION")
@Deprecated("MGReではポイント履歴はWebViewで表示するため不要")
class PointActivity : FragmentContainerActivity<ActivityEapModalBinding>() {

    companion object {
        /**
         * Builds the explicit intent with the application context, so no activity context is
         * needed to create it; the intent carries no extras or flags, and callers add any they
         * need.
         */
        fun createIntent(): Intent {
            val intent = Intent()
            intent.setClass(MGReBaseApplication.appContext, PointActivity::class.java)
            return intent
        }
    }

    override val viewResourceId: Int
        get() = R.layout.activity_eap_modal

    override val containerViewResourceId: Int
        get() = R.id.content

    override fun setupViews() {
        // The point name string is passed as the argument to the link-name string, so the title
        // follows whatever the point name resource says.
        binding.toolbar.title = ResourceUtils.getString(
            R.string.membership_info_point_link_name, ResourceUtils.getString(R.string.point_name))
        with(binding.toolbar) {
            setNavigationIcon(R.drawable.ic_arrow_back_accent_24dp)
            // finish() closes only this activity, returning to whichever screen started it.
            setNavigationOnClickListener { finish() }
        }
    }

    override fun createFragment(): Fragment {
        return PointHistoryListFragment()
    }
}

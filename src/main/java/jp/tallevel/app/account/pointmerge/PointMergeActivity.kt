/*
 * Runs the point-merge screen as a modal host: it shows a toolbar and a progress overlay, and
 * places a PointMergeFragment in the content container. The toolbar title comes from an optional
 * intent extra written by createIntent and read back by getHeaderTitle. The fragment shows and
 * hides the overlay by calling showProgress on this activity through CommonViewFeatureInterface.
 */
package jp.tallevel.app.account.pointmerge

import android.content.Intent
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import jp.tallevel.app.R
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.databinding.ActivityProgressModalBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.CommonViewFeatureInterface
import jp.tallevel.core.ui.kotlin.FragmentContainerActivity

class PointMergeActivity : FragmentContainerActivity<ActivityProgressModalBinding>(),
    CommonViewFeatureInterface {

    @LayoutRes
    override val viewResourceId: Int = R.layout.activity_progress_modal

    @IdRes
    override val containerViewResourceId: Int = R.id.content

    override fun setupViews() {
        binding.toolbar.title =
            getHeaderTitle(intent) ?: ResourceUtils.getString(R.string.point_merge_title)
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_accent_24dp)
        binding.toolbar.setNavigationOnClickListener {
            // The close icon behaves the same as the system back action.
            onBackPressed()
        }
    }

    override fun createFragment(): PointMergeFragment {
        return PointMergeFragment()
    }

    override fun showProgress(show: Boolean) {
        // The hosted fragment calls this to cover the screen while a request is running.
        binding.progressLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    companion object {
        private const val KEY_TITLE = "key_title"

        /**
         * The intent is built from the application context, not from an activity. Passing no title
         * stores a null extra, which makes setupViews fall back to the default title.
         */
        fun createIntent(title: String? = null): Intent {
            return Intent(MGReBaseApplication.appContext, PointMergeActivity::class.java).apply {
                putExtra(KEY_TITLE, title)
            }
        }

        fun getHeaderTitle(intent: Intent): String? {
            return intent.getStringExtra(KEY_TITLE)
        }
    }
}

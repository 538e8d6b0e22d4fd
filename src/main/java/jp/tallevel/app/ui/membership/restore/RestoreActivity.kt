/*
 * Hosts the restore screen in a fragment container. The companion builds launch intents that carry
 * a RestoreFragment type and, for the side-menu entry, an optional toolbar title. The activity
 * turns that same intent back into its fragment through RestoreFragment.createFromIntent.
 * setupViews reads the title extra and falls back to a string resource when it is absent.
 */
package jp.tallevel.app.ui.membership.restore

import android.content.Intent
import androidx.fragment.app.Fragment
import jp.tallevel.app.R
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.databinding.ActivityRestoreBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.FragmentContainerActivity
import jp.tallevel.core.ui.kotlin.StartupCancelSetting

@Suppress("MagicNumber")
class RestoreActivity : FragmentContainerActivity<ActivityRestoreBinding>(), StartupCancelSetting {
    override val viewResourceId = R.layout.activity_restore
    override val containerViewResourceId = R.id.container

    override fun setupViews() {
        binding.toolbar.apply {
            // getHeaderTitle returns null when no title was put, or when null was passed to
            // createIntentForSideMenu, so the default restore title is shown.
            title = getHeaderTitle(intent) ?: ResourceUtils.getString(R.string.restore_recovery_bar_title)
            setNavigationIcon(R.drawable.ic_close_accent_24dp)
            setNavigationOnClickListener { onBackPressed() }
        }
    }

    override fun createFragment(): Fragment {
        return RestoreFragment.createFromIntent(intent)
    }

    companion object {
        const val REQUEST_CODE = 10000
        private const val KEY_TITLE = "key_title"

        fun createIntentForWalkThrough(): Intent {
            val intent = RestoreFragment.createIntent(RestoreFragment.Type.WALK_THROUGH)
            // The intent from createIntent only carries the type, so the target class must be set
            // here, against the application context, before it can start this activity.
            intent.setClass(MGReBaseApplication.appContext, RestoreActivity::class.java)
            return intent
        }

        fun createIntentForSideMenu(title: String? = null): Intent {
            return RestoreFragment
                .createIntent(RestoreFragment.Type.SIDE_MENU).apply {
                    // A null title is stored as a null extra, which getHeaderTitle later reads
                    // back as null.
                    setClass(MGReBaseApplication.appContext, RestoreActivity::class.java)
                        .putExtra(KEY_TITLE, title)
                }
        }

        private fun getHeaderTitle(intent: Intent): String? {
            return intent.getStringExtra(KEY_TITLE)
        }
    }
}

/*
 * Shows the code-and-PIN screen as an activity that hosts a CodePinFragment in its container view,
 * with a toolbar title taken from an optional intent extra. Callers build the intent with either
 * createIntent overload, both of which use the application context, so no caller activity is
 * needed.
 */
package jp.tallevel.membership.ui.codepin

import android.content.Intent
import androidx.fragment.app.Fragment
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.CodePinActivityBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.FragmentContainerActivity

class CodePinActivity : FragmentContainerActivity<CodePinActivityBinding>() {

    companion object {
        /**
         * Extra key shared by the title overload of createIntent and getHeaderTitle; both must use
         * this same key.
         */
        private const val KEY_TITLE = "key_title"

        fun createIntent(): Intent {
            return Intent(
                MGReBaseApplication.appContext,
                CodePinActivity::class.java
            )
        }

        fun createIntent(title: String): Intent {
            return Intent(
                MGReBaseApplication.appContext,
                CodePinActivity::class.java
            ).apply {
                putExtra(KEY_TITLE, title)
            }
        }

        private fun getHeaderTitle(intent: Intent): String? {
            return intent.getStringExtra(KEY_TITLE)
        }
    }

    override val viewResourceId = R.layout.code_pin_activity
    override val containerViewResourceId = R.id.container

    override fun setupViews() {
        // When the intent carries no title extra, getStringExtra returns null and the toolbar
        // falls back to the string resource.
        binding.toolbar.title = getHeaderTitle(intent) ?: ResourceUtils.getString(R.string.restore_display_bar_title)
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_accent_24dp)
        // The close icon behaves the same as the system back action.
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun createFragment(): Fragment {
        return CodePinFragment()
    }
}

/*
 * Hosts one BaseWebViewFragment for the URL carried in the launching intent's data, with a close
 * button in the toolbar and a progress indicator that the fragment drives through
 * setIndicatorProgress. The back key first lets the fragment go back in its history and finishes
 * the activity only when it cannot. The fragment is found by its class-name tag, so the tag used
 * in onCreate and the tag used for the lookup must stay the same.
 */
package jp.tallevel.webview.ui.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.appcompat.widget.Toolbar

import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ActivityBaseWebBinding
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.ui.kotlin.ActivityBase

class BaseWebViewActivity : ActivityBase<ActivityBaseWebBinding>(),
    WebViewContainerInterface {

    override val viewResourceId = R.layout.activity_base_web

    override fun setupViews() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar).also {
            it.title = ""
            setSupportActionBar(it)
        }

        binding.toolbar.title = ""
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_accent_24dp)
        // The navigation icon closes the whole activity rather than stepping back in web history.
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // URLの取得
        val uri = intent.data

        // Runs only on first creation, because after recreation the fragment manager restores the
        // fragment itself and adding it again would stack a duplicate. With no data URI, nothing
        // is shown.
        if (savedInstanceState == null && uri != null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, BaseWebViewFragment.newInstance(uri.toString()), FRAGMENT_TAG)
                .addToBackStack(null)
                .commit()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 戻る処理を行うかWebとしての処理を行うか
            if (baseWebViewFragment?.goBack() == true) {
                return false
            }

            // There is no web history left, or no fragment, so the key closes the activity.
            finish()
            return false
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun setIndicatorProgress(newProgress: Int) {
        // Values outside 0..100 are only logged. For example, 0 resets alpha to 1, and 100 fades
        // the indicator over 400 ms while leaving it VISIBLE at alpha 0.
        if (newProgress in 0..100) {
            // インジケーターが無い場合は何もしない
            if (binding.progressIndicator == null) {
                return
            }

            if (newProgress == 0) {
                binding.progressIndicator.alpha = 1.0f
            }
            binding.progressIndicator.visibility = View.VISIBLE
            binding.progressIndicator.progress = newProgress

            if (newProgress == 100) {
                binding.progressIndicator.animate().alpha(0f).duration = 400
            }
        } else {
            MGReLogger.d("newProgress value must be between %d and %d", 0, 100)
        }
    }

    private val baseWebViewFragment: BaseWebViewFragment?
        get() {
            val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
            if (fragment is BaseWebViewFragment) {
                return fragment
            }
            return null
        }

    companion object {
        private val FRAGMENT_TAG = BaseWebViewFragment::class.java.name

        fun createIntent(uri: Uri): Intent {
            val intent = Intent(MGReBaseApplication.getAppContext(), BaseWebViewActivity::class.java)
            intent.data = uri
            return intent
        }
    }
}

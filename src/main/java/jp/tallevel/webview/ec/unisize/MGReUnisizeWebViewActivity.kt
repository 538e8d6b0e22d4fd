/*
 * Hosts a web view page whose header and colours come from resources and which announces its
 * closing to other pages. createIntent stores the URI and options as intent extras.
 * newFragmentInstance reads them back to build the fragment, defaulting to MENU_NAVIGATION. The
 * companion's resultMsg carries a pending new-window Message from the listener to the fragment.
 * When the header is shown, onDestroy posts a close event that enabled listeners answer by
 * reloading.
 */
package jp.tallevel.webview.ec.unisize

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.os.Parcelable

import androidx.core.view.isGone
import androidx.core.view.isVisible

import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.app.event.CustomEvent
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.webview.MGReWebViewNavigationType
import jp.tallevel.webview.ui.MGReWebViewActivity
import jp.tallevel.webview.ui.MGReWebViewFragment

class MGReUnisizeWebViewActivity : MGReWebViewActivity() {

    companion object {
        private const val TITLE = "title"
        private const val SCREENVIEW = "screenview"
        private const val NAVIGATION_TYPE = "navigation_type"
        private const val DISABLE_SSO = "disable_sso"

        /**
         * The listener sets this for a script-opened window with no link URL. The fragment
         * consumes and clears it, so only one pending handoff is held at a time.
         */
        var resultMsg: Message? = null

        @JvmOverloads
        fun createIntent(
            uri: Uri,
            screenView: ScreenView? = null,
            navigationType: MGReWebViewNavigationType? = null,
            title: String? = null,
            disableSso: Boolean = false
        ): Intent {
            return Intent(MGReBaseApplication.appContext, MGReUnisizeWebViewActivity::class.java).apply {
                data = uri
                putExtra(SCREENVIEW, screenView)
                // Safe cast means a navigation type that is not Parcelable is stored as a null
                // extra.
                putExtra(NAVIGATION_TYPE, navigationType as? Parcelable)
                putExtra(TITLE, title)
                putExtra(DISABLE_SSO, disableSso)
            }
        }
    }

    /**
     * Read from resources on each access, so onCreate and onDestroy see the same value while the
     * resource is unchanged.
     */
    private val shouldShowHeader: Boolean
        get() = ResourceUtils.getBoolean(R.bool.ec_unisize_show_header)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbar.isVisible = shouldShowHeader

        binding.progressIndicator.isGone = true

        // Falls back to the app-wide header colour if the specific colour lookup throws.
        val headerBackgroundColor = runCatching {
            ResourceUtils.getColor(R.color.unisize_header_background_color)
        }.getOrElse {
            ResourceUtils.getColor(R.color.app_header_background)
        }

        val headerButtonColor = runCatching {
            ResourceUtils.getColor(R.color.unisize_header_button_color)
        }.getOrElse {
            ResourceUtils.getColor(R.color.app_header_content)
        }

        binding.toolbar.setBackgroundColor(headerBackgroundColor)
        // Tints only when the toolbar already has a navigation icon. SRC_ATOP recolours only the
        // icon's opaque pixels.
        binding.toolbar.navigationIcon?.colorFilter =
            PorterDuffColorFilter(headerButtonColor, PorterDuff.Mode.SRC_ATOP)

    }

    override fun onDestroy() {
        // Only header-showing pages post the close event. Enabled listeners that receive it reload
        // their own WebView.
        if (shouldShowHeader) {
            RxEventBus.post(CustomEvent(CloseUnisizePageEvent()))
        }
        super.onDestroy()
    }

    override fun newFragmentInstance(): MGReWebViewFragment? {
        // An intent without data yields no fragment. The empty URI used for window handoffs is not
        // null, so it still creates one with an empty url.
        val uri = intent.data ?: return null

        return MGReUnisizeWebViewFragment.newInstance(
            url = uri.toString(),
            screenView = MGReWebViewActivity.getScreenView(intent),
            navigationType = MGReWebViewActivity.getNavigationType(intent) ?: MGReWebViewNavigationType.MENU_NAVIGATION,
            disableSso = MGReWebViewActivity.disableSso(intent),
        )
    }

    /**
     * Progress updates are ignored, so the indicator stays hidden as set in onCreate.
     */
    override fun setIndicatorProgress(newProgress: Int) = Unit
}

/*
 * Provides the flyer tab. Its root is a web view fragment loading the flyer URL from string
 * resources. Incoming URIs whose host equals the flyer host string are handled by asking the
 * listener to switch to the flyer menu item. No detail intent is ever built, so a matching URI
 * only selects the tab. A single shared instance is created lazily by get.
 */
package jp.tallevel.app.webviewtab

import android.app.Activity
import android.content.Intent
import android.net.Uri
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.app.R
import jp.tallevel.core.TabModule
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.util.UriModelListener
import jp.tallevel.core.ui.util.UriPageMoveListener
import jp.tallevel.webview.ui.MGReWebViewFragment

/**
 * チラシ（フライヤー）ページをWebViewで表示するタブ
 */
class FlyerWebViewModule : TabModule, UriModelListener {
    override fun getRootFragment(): MGReWebViewFragment {
        return CustomMGReWebViewFragment.newInstance(ResourceUtils.getString(R.string.flyer_url), ScreenView("flyer"))
    }

    override fun getBottomNavigationMenuId(): Int {
        return R.menu.bottom_menu_flyer
    }

    override fun getTargetDetailIntent(activity: Activity?, hostName: String?, detailId: String?): Intent? {
        return null
    }

    override fun getTargetUriId(): Int {
        return R.string.app_host_flyer
    }

    /**
     * The flyer host switches to this tab.
     */
    override fun onTargetUri(uriPageMoveListener: UriPageMoveListener, hostName: String?, uri: Uri): Boolean {
        // The resolved host string must equal hostName exactly, so a null hostName never matches.
        if (ResourceUtils.getString(getTargetUriId()) == hostName) {
            uriPageMoveListener.moveUriEvent(null, null, R.id.menu_flyer, uri)
            return true
        }
        return false
    }

    override fun onAdvanceSelectTab(): Boolean {
        return true
    }

    companion object {
        private var instance: FlyerWebViewModule? = null

        fun get(): FlyerWebViewModule {
            // The second null check inside the lock stops a thread that waited for the lock from
            // creating another instance.
            return instance ?: synchronized(this) {
                instance ?: FlyerWebViewModule().also { instance = it }
            }
        }
    }
}

/*
 * Provides a tab that shows a web view fragment opened at the configured official URL and claims
 * deep links whose host equals a configured host string. get() lazily creates one shared instance,
 * checking it once outside a lock and again inside it. onTargetUri compares the resolved host
 * resource with the incoming host name and, on a match, hands the URI's host, full text, the
 * sample menu id and the URI to the move listener. Tab selection always goes ahead, and when the
 * tab is not moved a login alert dialog is shown.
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
import jp.tallevel.util.LoginAlertUtil
import jp.tallevel.webview.ui.MGReWebViewFragment

/**
 * 単なるWebViewを表示するタブサンプル（２）
 */
class WebViewModule : TabModule, UriModelListener {
    override fun getRootFragment(): MGReWebViewFragment {
        // screenView and DEFAULT_URL are getters, so each call builds a new ScreenView and reads
        // the string resource again.
        return CustomMGReWebViewFragment.newInstance(DEFAULT_URL, screenView)
    }

    override fun getBottomNavigationMenuId(): Int {
        return R.menu.bottom_menu_sample
    }

    override fun getTargetDetailIntent(
        activity: Activity?,
        hostName: String?,
        detailId: String?
    ): Intent? {
        // This tab opens no detail screen for any host or id.
        return null
    }

    override fun getTargetUriId(): Int {
        return R.string.app_host_news2
    }

    override fun onTargetUri(
        uriPageMoveListener: UriPageMoveListener, hostName: String, uri: Uri
    ): Boolean {
        // Exact, case-sensitive comparison; any other host returns false and the URI is left
        // unhandled here.
        if (ResourceUtils.getString(getTargetUriId()) == hostName) {
            // uri.host can be null for a URI without an authority; it is passed through unchanged.
            uriPageMoveListener.moveUriEvent(uri.host, uri.toString(), R.id.menu_sample, uri)
            return true
        }
        return false
    }

    override fun onAdvanceSelectTab(): Boolean {
        return true
    }

    /**
     * タブが移動されない場合の処理を行う
     */
    override fun notMoveTabEvent(activity: Activity) {
        // ログインアラートを表示
        LoginAlertUtil.showDialog(activity)
    }

    companion object {
        private var instance: WebViewModule? = null

        private val screenView: ScreenView
            get() = ScreenView("news_index_2")

        val DEFAULT_URL: String
            get() = ResourceUtils.getString(R.string.official_url)

        fun get(): WebViewModule {
            return instance ?: synchronized(this) {
                instance ?: WebViewModule().also {
                    instance = it
                }
            }
        }
    }
}

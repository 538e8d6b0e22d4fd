/*
 * Handles deep links whose host equals the configured WebView host string. It reads a target URL
 * from a query parameter and opens it through MGReWebHandler with the listener's activity. One
 * lazily created instance is shared through get().
 */
package jp.tallevel.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri

import jp.tallevel.core.R
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.net.MGReWebHandler
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.util.UriModelListener
import jp.tallevel.core.ui.util.UriPageMoveListener

open class WebViewDeeplinkModule: UriModelListener {
    companion object {
        private var instance: WebViewDeeplinkModule? = null

        fun get(): WebViewDeeplinkModule {
            // The lock is taken only while no instance exists, and the second null check keeps two
            // racing callers from each creating one.
            return instance ?: synchronized(this) {
                instance ?: WebViewDeeplinkModule().also { instance = it }
            }
        }
    }

    override fun getTargetUriId(): Int = R.string.app_host_webview

    override fun onTargetUri(uriPageMoveListener: UriPageMoveListener?, hostName: String?, uri: Uri?): Boolean {
        // Returning false lets other listeners try the URI. From here on the link is claimed, and
        // true is returned even when it cannot be opened.
        if (ResourceUtils.getString(targetUriId) != hostName) {
            return false
        }
        // runCatching turns a lookup that throws, such as on a non-hierarchical URI, into null,
        // which is logged like a missing parameter.
        val urlStr = runCatching { uri?.getQueryParameter(ResourceUtils.getString(R.string.webview_deeplink_url_parameter_key)) }
            .getOrNull()
        if (urlStr == null) {
            MGReLogger.w("invalid deeplink url parameter format")
            return true
        }
        val activity = runCatching { uriPageMoveListener?.activity }.getOrNull()
        if (activity == null) {
            MGReLogger.w("cannnot get uriPageMoveListener's activity")
            return true
        }
        val url = Uri.parse(urlStr)
        MGReWebHandler.openWebSiteViaDeeplink(activity, url)
        return true
    }

    override fun getTargetDetailIntent(activity: Activity?, hostName: String?, detailId: String?): Intent? {
        return null
    }
}

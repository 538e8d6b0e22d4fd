/*
 * Sends one web-view page-view event per main-frame navigation, whether the navigation is first
 * seen by shouldOverrideUrlLoading or only by onPageStarted.
 */
package jp.tallevel.webview.ui.analytics

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView

import jp.tallevel.core.manager.ga.EngagementAnalyticsUtil

class MGReWebViewFragmentAnalyticsUtil(
    private val engagementAnalyticsUtil: EngagementAnalyticsUtil = EngagementAnalyticsUtil
) {

    /**
     * Holds the URL last reported by onShouldOverrideUrlLoading; onPageStarted compares against it
     * once, then clears it.
     */
    private var oldUrl: String? = null

    fun onShouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) {
        if (!request.isForMainFrame) {
            return
        }

        oldUrl = request.url.toString()

        oldUrl?.let {
            engagementAnalyticsUtil.sendWebViewPageViewEvent(it)
        }
    }

    fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        // 同じURLなら送らない
        if (oldUrl == url) {
            // Cleared so that a later start of the same URL without a new override is sent again.
            oldUrl = null
            return
        }
        oldUrl = null

        url?.let {
            engagementAnalyticsUtil.sendWebViewPageViewEvent(it)
        }
    }
}

/*
 * Records a page view for a StaffStart coordinate by loading a tracking URL in a WebView.
 * startCoordinatesTracking builds the URL and hands it to startTracking, which creates the WebView
 * and keeps a reference to it. stop pauses that WebView and drops the reference.
 */
package jp.tallevel.staffstart

import android.content.Context
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import jp.tallevel.core.R
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.datamodel.extensions.isHttp
import jp.tallevel.webview.ui.MGReWebView

class StaffStartPvTracker(private val context: Context, private val resourceUtils: ResourceUtils = ResourceUtils) {

    private var webView: MGReWebView? = null

    fun startCoordinatesTracking(coordinatesId: Long) {
        // The URL is the prefix resource, then the id, then the suffix resource, so id 123 becomes
        // prefix + "123" + suffix.
        startTracking(
            resourceUtils.getString(R.string.staffstart_coordinate_detail_pv_url_prefix) + coordinatesId +
                    resourceUtils.getString(R.string.staffstart_coordinate_detail_pv_url_suffix)
        )
    }

    fun stop() {
        webView?.onPause()
        webView = null
    }

    private fun startTracking(url: String) {
        // If the URL is not http(s), or parsing throws, the problem is logged as a warning and no
        // WebView is created.
        try {
            require(Uri.parse(url).isHttp()) { "pv tracking url must start with 'http(s)://' => $url" }
        } catch (e: Exception) {
            MGReLogger.w(e)
            return
        }

        // WebView クライアント
        val webViewClient = object : WebViewClient() {

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Load failures are only logged together with the URL; nothing retries the load.
                MGReLogger.w(IllegalStateException("staffstart pv onReceivedError: ${error?.description}, url=$url"))
            }
        }

        // WebView 生成
        webView = MGReWebView(context).apply {
            setWebViewClient(webViewClient)
            loadUrl(url)
        }
    }
}

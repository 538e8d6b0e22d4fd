/*
 * Bridge object handed to a WebView. Page scripts call postMessage, which logs the message and
 * passes it, with the bound view, to the listener. Nothing is forwarded when no listener is set.
 */
package jp.tallevel.webview.ui.base

import android.webkit.JavascriptInterface
import android.webkit.WebView
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.webview.MGReWebViewListener

/**
 * WebViewのJavascriptインターフェース実装.
 */
class MGReWebviewInterfaceImpl(
    var webViewListener: MGReWebViewListener? = null,
    private val view: WebView?
) : MGReWebviewInterface {

    /** JSコールバック用. */
    @JavascriptInterface
    override fun postMessage(message: String) {
        MGReLogger.d("postMessage: $message")
        webViewListener?.postMessage(message, view)
    }
}

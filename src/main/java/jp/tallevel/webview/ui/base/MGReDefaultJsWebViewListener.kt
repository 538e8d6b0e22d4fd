/*
 * Turns JSON messages from page JavaScript into app deep links. onWebViewInitialize registers a
 * bridge that sends each message back to postMessage here. postMessage uses getContent to split
 * the message into a name and a content string. For the name "deeplink", execDeeplink reads a path
 * from that content's own JSON and prefixes the app scheme. It then sends the Uri to a
 * NavigationDeepLinkListener activity on the view's thread, or through RxEventBus when the
 * activity is not one.
 */
package jp.tallevel.webview.ui.base

import android.app.Activity
import android.net.Uri
import android.webkit.WebView
import jp.tallevel.app.event.DeeplinkEvent
import jp.tallevel.core.toolkit.UrlSchemeUtil
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.ui.navigation.NavigationDeepLinkListener
import jp.tallevel.core.ui.util.MGReViewUtils
import jp.tallevel.webview.MGReWebViewListener
import org.json.JSONObject

/**
 * デフォルトのJavascript構成のWebViewリスナー.
 */
open class MGReDefaultJsWebViewListener(
    private val urlSchemeUtil: UrlSchemeUtil = UrlSchemeUtil,
) : MGReWebViewListener {

    /** javascriptから呼び出しができるようにインターフェースをセットする. (デフォルト) */
    override fun onWebViewInitialize(view: WebView, url: String): Boolean {
        // The bridge is exposed to page scripts under the name "MGReWebviewInterface", so pages
        // call postMessage on that object.
        view.addJavascriptInterface(
            MGReWebviewInterfaceImpl(this, view), MGReWebviewInterface.TAG
        )
        return false
    }

    /** デフォルトハンドリング. (デフォルト) */
    override fun postMessage(message: String, view: WebView?): Boolean {
        MGReLogger.d("postMessage: $message")

        // A parse failure or any name other than "deeplink" yields false, meaning the message was
        // not handled.
        return getContent(message)?.let {
            when (it.name) {
                "deeplink" -> execDeeplink(it, view)
                else -> false
            }
        } ?: false
    }

    fun getContent(json: String): Content? {
        return try {
            val jsonObject = JSONObject(json)

            val name: String = jsonObject.getString(KEY_NAME) ?: return null
            val content: String = jsonObject.getString(KEY_CONTENT) ?: return null
            Content(name, content)
        } catch (e: Exception) {
            MGReLogger.d(e)
            null
        }
    }

    fun execDeeplink(content: Content, view: WebView?): Boolean {
        try {
            // The content is a second, nested JSON string, e.g.
            // {"name":"deeplink","content":"{\"path\":\"/shop\"}"}.
            val jsonObject = JSONObject(content.content)
            if (!jsonObject.has("path")) {
                return false
            }

            val linkUrlRaw = jsonObject.getString("path")
            // Leading slashes are dropped so the scheme's own slashes are not doubled: "//shop"
            // becomes the scheme with slashes followed by "shop".
            val linkUrl =
                Uri.parse(urlSchemeUtil.getSchemeWithSlashes() + linkUrlRaw.dropWhile { it == '/' })

            val activity = MGReViewUtils.getActivity(view)

            // NavigationDeepLinkListenerを実装している場合にコールする.
            if (activity is NavigationDeepLinkListener) {
                // JavascriptInterface calls arrive off the UI thread, so navigation is posted to
                // the view to run on its thread.
                view?.post { activity.callDeepLink(linkUrl) }
            } else {
                // それ以外はEventBus経由で通知する.
                RxEventBus.post(DeeplinkEvent(linkUrl))
            }
        } catch (e: Exception) {
            // Any exception while parsing or dispatching is reported as an unhandled message.
            return false
        }

        return true
    }

    data class Content(val name: String, val content: String)

    companion object {
        private const val KEY_NAME = "name"
        private const val KEY_CONTENT = "content"
    }
}

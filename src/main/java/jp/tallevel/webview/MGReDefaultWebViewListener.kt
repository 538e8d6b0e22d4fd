/*
 * Combines one base listener and a list of add-on listeners into a single MGReWebViewListener, and
 * adds a one-time SSO step per host. Decision callbacks ask the base listener first, then each
 * add-on in list order, and stop at the first true. Notifications such as page start, finish and
 * error go to all of them. Navigation type, SSL, SSO-disable and postMessage go to the base
 * listener only. A set of hosts records where SSO was handled: both onWebViewInitialize and
 * onOverrideUriLoading add to it, and onOverrideUriLoading checks it.
 */
package jp.tallevel.webview

import android.net.Uri
import android.net.http.SslError
import android.os.Message
import android.webkit.HttpAuthHandler
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebView

import jp.tallevel.app.event.CustomEvent
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.webview.datamodel.MGReSso
import jp.tallevel.webview.datamodel.MGReWebViewBasicAuth

/**
 * Add-on listeners are consulted in list order. An empty list means only the base listener takes
 * part.
 */
class MGReDefaultWebViewListener(
    private val baseListener: MGReWebViewListener,
    private val ssoList: List<MGReSso> = emptyList(),
    private val basicAuthList: List<MGReWebViewBasicAuth> = emptyList(),
    private val addOnListeners: List<MGReWebViewListener> = emptyList(),
) : MGReWebViewListener {

    /**
     * Holds hosts, or the whole URL when no host parses, for which SSO handling already ran.
     * Nothing removes entries, so each host gets at most one injection per instance.
     */
    private val initialSsoInjectedSet: MutableSet<String> = mutableSetOf()
    /**
     * The initial URL's host is marked on every path, handled or not, so a later navigation to
     * that host skips injectInitialSsoIfNeeded's SSO work.
     */
    override fun onWebViewInitialize(view: WebView, url: String): Boolean {
        with(baseListener) {
            if (onWebViewInitialize(view, url)) {
                setInitialSsoInjected(url)
                return true
            }
        }
        addOnListeners.forEach {
            MGReLogger.d("onWebViewInitialize: $it")
            if (it.onWebViewInitialize(view, url)) {
                setInitialSsoInjected(url)
                return true
            }
        }
        setInitialSsoInjected(url)
        return false
    }

    override fun onOverrideUriLoading(view: WebView, url: String): Boolean {
        with(baseListener) {
            if (onOverrideUriLoading(view, url)) return true
        }
        addOnListeners.forEach {
            MGReLogger.d("onOverrideUriLoading: $it")
            if (it.onOverrideUriLoading(view, url)) return true
        }

        // SSO の初期値をセットしたかを判定
        if (injectInitialSsoIfNeeded(view, url)) return true

        return false
    }

    /**
     * Notifications return nothing, so every listener is called, base first, and none can suppress
     * another.
     */
    override fun onPageStarted(view: WebView, url: String) {
        baseListener.onPageStarted(view, url)
        addOnListeners.forEach {
            it.onPageStarted(view, url)
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        baseListener.onPageFinished(view, url)
        addOnListeners.forEach {
            it.onPageFinished(view, url)
        }
    }

    override fun onReceivedError(view: WebView, url: String, error: WebResourceError?) {
        baseListener.onReceivedError(view, url, error)
        addOnListeners.forEach {
            it.onReceivedError(view, url, error)
        }
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView,
        handler: HttpAuthHandler,
        host: String,
        realm: String,
    ): Boolean {
        if (baseListener.onReceivedHttpAuthRequest(view, handler, host, realm)) {
            return true
        }
        addOnListeners.forEach {
            MGReLogger.d("onReceivedHttpAuthRequest: $it")
            if (it.onReceivedHttpAuthRequest(view, handler, host, realm)) return true
        }
        return false
    }

    override fun onHookWebViewScheme(view: WebView, url: String): Boolean {
        with(baseListener) {
            if (onHookWebViewScheme(view, url)) return true
        }
        addOnListeners.forEach {
            MGReLogger.d("onHookWebViewScheme: $it")
            if (it.onHookWebViewScheme(view, url)) return true
        }
        return false
    }

    /**
     * If no listener handles the event, the interface's own default is used through super.
     */
    override fun onCustomEventReceived(view: WebView?, event: CustomEvent): Boolean {
        if (baseListener.onCustomEventReceived(view, event)) return true
        addOnListeners.forEach {
            MGReLogger.d("onCustomEventReceived: $it")
            if (it.onCustomEventReceived(view, event)) return true
        }
        return super.onCustomEventReceived(view, event)
    }

    override fun onCreateNewWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?,
    ): Boolean {
        if (baseListener.onCreateNewWindow(view, isDialog, isUserGesture, resultMsg)) return true
        addOnListeners.forEach {
            MGReLogger.d("onCreateNewWindow: $it")
            if (it.onCreateNewWindow(view, isDialog, isUserGesture, resultMsg)) return true
        }
        return super.onCreateNewWindow(view, isDialog, isUserGesture, resultMsg)
    }

    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        if (baseListener.onJsAlert(view, url, message, result)) return true
        addOnListeners.forEach {
            MGReLogger.d("onJsAlert: $it")
            if (it.onJsAlert(view, url, message, result)) return true
        }
        return super.onJsAlert(view, url, message, result)
    }

    override fun onCloseWindow(window: WebView?): Boolean {
        if (baseListener.onCloseWindow(window)) return true
        addOnListeners.forEach {
            MGReLogger.d("onCloseWindow: $it")
            if (it.onCloseWindow(window)) return true
        }
        return super.onCloseWindow(window)
    }

    override fun onReload(view: WebView?, url: String): Boolean {
        if (baseListener.onReload(view, url)) return true
        addOnListeners.forEach {
            MGReLogger.d("onReload: $it")
            if (it.onReload(view, url)) return true
        }
        return super.onReload(view, url)
    }

    /**
     * Only the base listener decides the navigation type. Add-on listeners are not consulted.
     */
    override fun getNavigationType(): MGReWebViewNavigationType = baseListener.navigationType

    override fun getSsoList(): List<MGReSso> = ssoList

    override fun getBasicAuthList(): List<MGReWebViewBasicAuth> = basicAuthList

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?,
    ): Boolean {
        // Add-on listeners are never offered the SSL error, so only the base listener can proceed
        // or cancel.
        return baseListener.onReceivedSslError(view, handler, error)
    }

    override fun onWebViewInitializeToDisableSso(view: WebView, url: String): Boolean {
        return baseListener.onWebViewInitializeToDisableSso(view, url)
    }

    override fun postMessage(message: String, view: WebView?): Boolean {
        return baseListener.postMessage(message, view)
    }

    private fun setInitialSsoInjected(url: String) {
        initialSsoInjectedSet +=
            Uri.parse(url).host
                ?: // Uri.parse時点でうまくいかない場合、最悪 IP などの可能性が
                url
    }

    private fun injectInitialSsoIfNeeded(webview: WebView, url: String): Boolean {
        val host =
            Uri.parse(url).host
                ?: // Uri.parse時点でうまくいかない場合、最悪 IP などの可能性が
                url
        // Hosts are compared as exact strings, so sub.example.com and example.com are tracked
        // separately.
        if (initialSsoInjectedSet.contains(host)) { // すでに注入済みなのでなにもしない
            return false
        }

        // The host is marked before the SSO lookup, so a host without SSO settings is also checked
        // only once.
        setInitialSsoInjected(url)

        // SSO の設定がされているか
        val sso = MGReSsoUtils.getMGReInputSso(url, ssoList) ?: return false

        // Header SSO needs a new request carrying the headers, so it returns true and reloads via
        // loadUrlWithSso. In that case the cookie branch is skipped, even if cookies are also set.
        // Cookie-only SSO injects the cookies and returns false, so the original load continues.
        return if (sso.headers.isNotEmpty()) {
            MGReLogger.d("overloading $url to set the sso headers")
            // overloading で再取得することでheaderのSSOを処理
            webview.loadUrlWithSso(url, ssoList)
            true
        } else {
            if (sso.cookies.isNotEmpty()) {
                MGReLogger.d("inject cookies related to $host for sso")
                MGReWebViewUtil.injectCookies(url, webview, sso.cookies)
            }
            false
        }
    }

}

/*
 * Decides, for each navigation, whether the WebView loads a URL or it is handed to Chrome Custom
 * Tabs or the system browser, and passes page lifecycle, SSL, HTTP auth and error callbacks on to
 * an optional listener. Both shouldOverrideUrlLoading overloads lead into one private dispatcher.
 * That dispatcher tries, in order, the Custom Tabs prefix list, the system-browser prefix list,
 * the listener, the in-app scheme hook and line.me links. Anything left returns false so the
 * WebView loads it. Callbacks fall back to the WebViewClient defaults when there is no listener or
 * the listener declines.
 */
package jp.tallevel.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi
import androidx.core.net.toUri

import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.toolkit.UrlSchemeUtil
import jp.tallevel.core.toolkit.customtabsclient.ChromeCustomTabsHelperKt
import jp.tallevel.core.toolkit.customtabsclient.launchUri
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.util.MGReViewUtils
import jp.tallevel.datamodel.extensions.isHttp

/**
 * The two URL arrays are matched as plain string prefixes, not as hosts, and an empty array turns
 * that route off. If the listener is null, every listener hook is skipped, but the prefix and
 * line.me routing still apply.
 */
abstract class MGReBaseWebViewClient(
    private val listener: MGReWebViewListener? = null,
    private val application: MGReBaseApplication = MGReBaseApplication.getInstance(),
    private val chromeHelper: ChromeCustomTabsHelperKt = ChromeCustomTabsHelperKt,
    private val urlsInChromeCustomTabs: Array<String> = ResourceUtils.getStringArray(R.array.urls_to_be_opened_in_chrome_custom_tabs),
    private val urlsInSystemBrowser: Array<String> = ResourceUtils.getStringArray(R.array.urls_to_be_opened_in_system_browser),
) : WebViewClient() {

    /**
     * This older string overload has no main-frame flag, so every URL it receives goes through the
     * dispatcher, including subframe navigations.
     */
    @Suppress("OVERRIDE_DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView, request: String): Boolean =
        shouldOverrideUrlLoadingImpl(view, request)

    @RequiresApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // isForMainFrame の場合のみ shouldOverrideUrlLoadingImpl に処理を任せる
        if (request.isForMainFrame) {
            val url = request.url.toString()
            return shouldOverrideUrlLoadingImpl(view, url)
        } else {
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * ページ読込開始
     * <p>
     *   リスナーへ読込開始を通知する
     * </p>
     *
     * @see android.webkit.WebViewClient#onPageStarted(android.webkit.WebView, java.lang.String, android.graphics.Bitmap)
     */
    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        listener?.onPageStarted(view, url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        listener?.onPageFinished(view, url)
        // OSへの非同期処理のCookieの強制ディスク書き込み
        CookieManager.getInstance().flush()
    }

    /**
     * SSL証明書エラー
     * <p>
     * リスナーが処理しなかった場合はデフォルトの処理を行う
     * </p>
     *
     * @see android.webkit.WebViewClient#onReceivedSslError(android.webkit.WebView, android.webkit.SslErrorHandler, android.net.http.SslError)
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // A true result means the listener took charge of the handler. Otherwise the default runs,
        // and the default cancels the load.
        if (listener?.onReceivedSslError(view, handler, error) == true) return
        super.onReceivedSslError(view, handler, error)
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView,
        handler: HttpAuthHandler,
        host: String,
        realm: String,
    ) {
        // Auth is tried in this order: the listener's own handler, then the listener's
        // basicAuthList through MGReWebViewUtil. The default runs only if both decline or there is
        // no listener.
        listener?.let {
            if (it.onReceivedHttpAuthRequest(view, handler, host, realm)) {
                return
            }
            if (MGReWebViewUtil.handleBasicAuth(view, handler, host, realm, it.basicAuthList)) {
                return
            }
        }
        super.onReceivedHttpAuthRequest(view, handler, host, realm)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        super.onReceivedError(view, request, error)
        // The signature allows null here, and without a request URL there is nothing to report, so
        // the listener is skipped.
        if (request == null || view == null) {
            return
        }

        // Failures of subframes and subresources are dropped, so the listener only hears about
        // errors in the main frame.
        if (request.isForMainFrame) {
            listener?.onReceivedError(view, request.url.toString(), error)
        }
    }

    /**
     * ページ遷移時の URL の振り分け処理
     * <p>
     *   ホワイトリスト URL の外部表示、リスナーによる処理、MGReWebViewScheme のフック、
     *   LINE の URL の外部ブラウザー表示を順に試す。
     * </p>
     *
     * @return true) WebView では読み込まない <br/>
     *         false) WebView で読み込む
     */
    private fun shouldOverrideUrlLoadingImpl(view: WebView, url: String): Boolean {
        // ホワイトリスト URL を ChromeCustomTabs で開く
        urlsInChromeCustomTabs.forEach { urlInChromeCustomTabs ->
            if (url.startsWith(urlInChromeCustomTabs) && openUrlInChromeCustomTabs(url)) {
                // The first matching prefix that launches wins. If a launch fails, the loop moves
                // on to later prefixes and routes. For example, a URL whose Custom Tab cannot open
                // can still match the system-browser list or end up loading in the WebView.
                return true
            }
        }
        // ホワイトリスト URL をシステムブラウザーで開く
        urlsInSystemBrowser.forEach { urlInSystemBrowser ->
            if (url.startsWith(urlInSystemBrowser) && openUrlInSystemBrowser(url)) {
                return true
            }
        }

        // インターフェースその他の設定を優先
        if (listener?.onOverrideUriLoading(view, url) == true) {
            // The listener is asked only after both prefix lists, so it cannot keep a listed URL
            // inside the WebView.
            return true
        }

        // MGReWebViewScheme のフック
        if (UrlSchemeUtil.isMGReWebviewScheme(url)) {
            // A scheme URL that the listener does not hook is not consumed here. It still reaches
            // the line.me check and then WebView loading.
            if (listener?.onHookWebViewScheme(view, url) == true) {
                return true
            }
        }

        // LINE アプリの CTA は外部ブラウザーで表示
        val uri = kotlin.runCatching { url.toUri() }.getOrNull()
        // The host must equal line.me exactly, so a subdomain does not match. If toUri throws,
        // runCatching yields null and this branch is skipped.
        val isLineUrl = uri != null && uri.isHttp() && uri.host == "line.me"
        if (isLineUrl) {
            // If the browser cannot be launched, the method falls through to false and the WebView
            // loads the link itself.
            if (openUrlInSystemBrowser(url)) return true
        }

        // その他のリクエストはWebViewで処理
        return false
    }

    /**
     * ホワイトリスト URL を ChromeCustomTabs で開く
     */
    private fun openUrlInChromeCustomTabs(url: String): Boolean {
        try {
            val uri = url.toUri()
            // Which context launches the tab depends on whether the application reports a current
            // activity.
            val activity = application.currentActivity
            return if (activity != null) {
                // アプリタスクに紐付ける場合
                val intent = chromeHelper.createCustomTabsIntentAffinity(activity)
                intent.launchUri(activity, uri)
                true
            } else {
                // ホワイトリスト URL はアプリタスクとは別のタスク（ブラウザータスク）で開く
                val intent = chromeHelper.createCustomTabsIntent(application)
                intent.launchUri(application, uri)
                true
            }
        } catch (e: ActivityNotFoundException) {
            // ActivityNotFoundException は対応する処理がないというエラーなのでキャッチ
            MGReLogger.w(e)
        } catch (e: Exception) {
            MGReLogger.w(e)
        }
        // A failed launch is logged and reported as false, so the dispatcher tries its remaining
        // routes instead of dropping the navigation.
        return false
    }

    /**
     * ホワイトリスト URL をシステムブラウザーで開く
     */
    private fun openUrlInSystemBrowser(url: String): Boolean {
        try {
            url.toUri().apply {
                val intent = Intent(Intent.ACTION_VIEW, this).apply {
                    // NEW_TASK is needed because the intent is started from the application
                    // context rather than from an activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                MGReViewUtils.startActivityForActionViewIntent(application, intent)
                // apply's lambda is inline, so this return exits openUrlInSystemBrowser itself.
                return true
            }
            // ActivityNotFoundException は対応する処理がないというエラーなのでキャッチ
        } catch (e: ActivityNotFoundException) {
            MGReLogger.w(e)
        } catch (e: Exception) {
            MGReLogger.w(e)
        }
        return false
    }

}

/*
 * Diverts Amazon Pay checkout URLs out of the app WebView into a proxy page opened in a Custom
 * Tab, then reloads the WebView when the flow comes back through a deep link. onOverrideUriLoading
 * builds the proxy URLs. handleAmazonPayDeepLink posts a ReloadEvent on RxEventBus, which
 * onCustomEventReceived loads behind a progress overlay that onPageFinished removes. The companion
 * token and isLoggedInWithSecureWebView are shared by all instances and carry state across the
 * round trip. A token set before pay_and_ship must come back on /amzn-linked before processing
 * URLs are diverted.
 */
package jp.tallevel.webview.ec

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import jp.tallevel.app.event.CustomEvent
import jp.tallevel.app.manager.AppConfigurationsManager
import jp.tallevel.core.R
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.toolkit.sp.SharedPreferencesManager
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.util.MGReViewUtils
import jp.tallevel.webview.MGReSsoUtils
import jp.tallevel.webview.MGReWebViewListener
import jp.tallevel.webview.ui.MGReWebViewFragment
import java.util.UUID

/**
 * Collaborators default to shared singletons, but the companion reads its own
 * appConfigurationManager field, not this constructor parameter.
 */
class MGReAmazonPayWebViewListener(
    private val prefs: SharedPreferencesManager = SharedPreferencesManager.getInstance(),
    private val resourceUtils: ResourceUtils = ResourceUtils,
    private val appConfigurationManager: AppConfigurationsManager = AppConfigurationsManager,
    private val ssoUtils: MGReSsoUtils = MGReSsoUtils,
) : MGReWebViewListener {

    /**
     * Records that lockScreen actually showed the overlay, so unlockScreen hides it once per lock
     * and ordinary page loads leave the progress view alone.
     */
    private var isLock = false

    /**
     * Read on every access, so a configuration change applies to the next URL without recreating
     * the listener.
     */
    private val isEnabled: Boolean
        get() = appConfigurationManager.isAmazonPayEnabled()

    // プロキシURLが未設定の場合はテナントのホストから生成
    private val MgreAmazonProxyUrlPrefix: String
        get() {
            val prefix =
                resourceUtils.getString(R.string.amazon_pay_proxy_url_prefix).removeSuffix("/")
            if (prefix.isNotEmpty()) {
                return prefix
            }
            val uri = resourceUtils.getString(R.string.app_api_tenant_realm_url).toUri()
            return "https://${uri.host}/amazon_pay/v1"
        }

    /**
     * Returns true when the URL went to the Custom Tab so the WebView does not load it; false,
     * including after a failed launch, lets the WebView load it.
     */
    override fun onOverrideUriLoading(view: WebView, url: String): Boolean {
        if (!isEnabled) {
            return false
        }

        // PAY_AND_SHIP or an address/payment change goes to pay_and_ship, SIGN_IN goes to signin;
        // any other initiate_auth URL falls through to the checks below.
        if (url.startsWith("https://payments.amazon.co.jp/checkout/initiate_auth")) {
            val uri = Uri.parse(url)

            val isPayAndShip = "PAY_AND_SHIP" == uri.getQueryParameter("product_type")
            val isChangeRequest =
                "changeAddress" == uri.getQueryParameter("changeAction") || "changePayment" == uri.getQueryParameter(
                    "changeAction"
                )
            // The token is stored before launch so handleAmazonPayDeepLink can match the one
            // returned on /amzn-linked; a later tap overwrites it.
            if (isPayAndShip || isChangeRequest) {
                // 1. トークン生成
                token = UUID.randomUUID().toString()

                // 2. URL生成
                val uuidT = token
                // A missing header still sends the authorization parameter, with an empty value.
                val authorization = prefs.authorizationHeader
                val requestUrl = MgreAmazonProxyUrlPrefix +
                        "/pay_and_ship?token=$uuidT&client=androidApp&authorization=${Uri.encode(authorization.orEmpty())}"

                // 3. アプリ決済
                try {
                    invokeSecureWebview(view.context, Uri.parse(requestUrl))
                    return true
                } catch (e: Exception) {
                    MGReLogger.w(e)
                    return false
                }
            }

            if ("SIGN_IN" == uri.getQueryParameter("product_type")) {
                val authorization = prefs.authorizationHeader
                var authorizationQueryParameter: String
                // Unlike pay_and_ship, the authorization parameter is left out entirely when not
                // logged in.
                if (authorization.isNullOrEmpty()) { // 未ログイン
                    authorizationQueryParameter = ""
                } else { // ログイン時
                    authorizationQueryParameter = "&authorization=${Uri.encode(authorization)}"
                }

                val requestUrl = MgreAmazonProxyUrlPrefix +
                        "/signin?client=androidApp$authorizationQueryParameter&original=$url"

                // 3. アプリ決済
                try {
                    invokeSecureWebview(view.context, Uri.parse(requestUrl))
                    return true
                } catch (e: Exception) {
                    MGReLogger.w(e)
                    return false
                }
            }
        }

        // Only diverted after a token-matched /amzn-linked return set the flag; otherwise the
        // processing page loads normally via super.
        if (url.startsWith("https://payments.amazon.co.jp/checkout/processing") && isLoggedInWithSecureWebView) {
            val uri = Uri.parse(url)

            // 1. パラメータ生成
            val amazonCheckoutSessionId = uri.getQueryParameter("amazonCheckoutSessionId")
            // A missing session id is interpolated as the text "null".
            val authorization = prefs.authorizationHeader

            // 2. URL生成
            val requestUrl = MgreAmazonProxyUrlPrefix +
                    "/payment_confirm?amazonCheckoutSessionId=$amazonCheckoutSessionId&authorization=${Uri.encode(authorization.orEmpty())}"

            // 3. アプリ決済
            try {
                invokeSecureWebview(view.context, Uri.parse(requestUrl))
                return true
            } catch (e: Exception) {
                MGReLogger.w(e)
                return false
            }
        }

        // AmazonPay機能有効時のAmazonPayフローではない場合、標準フローで処理
        return super.onOverrideUriLoading(view, url)
    }

    /**
     * When enabled, super.onPageFinished is skipped and only the overlay is cleared; unlockScreen
     * does nothing unless a lock is pending.
     */
    override fun onPageFinished(view: WebView, url: String) {
        // AmazonPay機能無効時は標準フローで処理
        if (!isEnabled) {
            super.onPageFinished(view, url)
        }
        unlockScreen(view)
    }

    /**
     * ReloadEvent arrives from handleAmazonPayDeepLink; the overlay is shown before loadUrl so it
     * stays until onPageFinished. Other events go to super.
     */
    override fun onCustomEventReceived(view: WebView?, event: CustomEvent): Boolean {
        if (!isEnabled) return false

        val obj = event.obj
        if (obj is ReloadEvent) {
            lockScreen(view)
            view?.loadUrl(obj.url)
            return true
        }

        return super.onCustomEventReceived(view, event)
    }

    /**
     * Takes the first MGReWebViewFragment in the context's fragment manager; a null at any step
     * means no overlay.
     */
    private fun getProgressView(context: Context?) =
        context?.let {
            MGReViewUtils.getFragmentManager(it)?.fragments?.filterIsInstance<MGReWebViewFragment>()
                ?.firstOrNull()?.view?.findViewById<View?>(R.id.progress_layout)
        }

    private fun lockScreen(view: View?) {
        view ?: return
        getProgressView(view.context)?.also {
            it.setBackgroundColor(Color.parseColor("#40000000"))
            it.visibility = View.VISIBLE
            // Set only when the view was found, so a missing view never leaves a pending unlock.
            isLock = true
        }
    }

    private fun unlockScreen(view: View?) {
        view ?: return
        if (isLock) {
            getProgressView(view.context)?.also {
                it.visibility = View.GONE
            }
            // Cleared even if the view is gone, so a stale lock cannot linger.
            isLock = false
        }
    }

    data class ReloadEvent(val url: String)

    companion object {
        /**
         * Base URL reloaded after the Amazon return; its host is also trusted by isTrustedUrl.
         */
        private val mGrEAmazonPayECLoginReturnUrl: String?
            get() = appConfigurationManager.getOptionSetting()?.amazonPay?.estimateUrl

        // AmazonPay機能の有効可否
        private val isAmazonPayEnabled: Boolean
            get() = appConfigurationManager.isAmazonPayEnabled()


        // UUIDトークン
        private var token: String? = null

        /**
         * Public and mutable; every companion check reads this field.
         */
        var appConfigurationManager: AppConfigurationsManager = AppConfigurationsManager

        // セキュアWebViewログイン済みのFlg
        private var isLoggedInWithSecureWebView = false

        /**
         * Returns true when the URI was consumed as an Amazon Pay return; false when disabled, for
         * unknown paths, or when a return cannot be built.
         */
        fun handleAmazonPayDeepLink(uri: Uri): Boolean {
            if (!isAmazonPayEnabled) return false

            val path = uri.path

            if (path == "/amzn-linked") {
                if (token == null || uri.getQueryParameter("token") != token) {
                    // Amazonログインのリターン
                    val amazonCheckoutSessionId = uri.getQueryParameter("amazonCheckoutSessionId")

                    if (!amazonCheckoutSessionId.isNullOrEmpty()) {
                        RxEventBus.post(
                            CustomEvent(
                                ReloadEvent(
                                    "$mGrEAmazonPayECLoginReturnUrl$amazonCheckoutSessionId"
                                )
                            )
                        )
                        return true
                    }
                } else {
                    // Amazonログインのリターン (メアドログインなどトークンチェックをする)

                    val amazonCheckoutSessionId =
                        uri.getQueryParameter("amazonCheckoutSessionId")
                    // Here the session id is added as an encoded query parameter; a null return
                    // URL gives false and leaves token and flag untouched.
                    val reloadUri = try {
                        val baseUrl = mGrEAmazonPayECLoginReturnUrl
                            ?: return false

                        Uri.parse(baseUrl)
                            .buildUpon()
                            .appendQueryParameter("amazonCheckoutSessionId", amazonCheckoutSessionId)
                            .build()
                            .toString()
                    } catch (e: Exception) {
                        MGReLogger.w(e)
                        return false
                    }

                    RxEventBus.post(
                        CustomEvent(
                            ReloadEvent(reloadUri)
                        )
                    )

                    // Clearing the token sends a replayed link to the other branch; the flag lets
                    // the next processing URL go to payment_confirm.
                    token = null
                    isLoggedInWithSecureWebView = true
                    return true
                }
            } else if (path == "/amzn-thanks") {
                // Amazon決済サンクスへ遷移
                val url = uri.getQueryParameter("url")

                // A missing or untrusted url is not loaded, yet the link still counts as handled
                // and the flag resets.
                if (url != null && isTrustedUrl(url)) {
                    RxEventBus.post(
                        CustomEvent(
                            ReloadEvent(
                                url
                            )
                        )
                    )
                }

                isLoggedInWithSecureWebView = false

                return true
            } else if (path == "/amzn-cancel") {
                // 処理キャンセル
                token = null
                // Clearing both makes a later processing page load normally.
                isLoggedInWithSecureWebView = false

                return true
            } else if (path == "/amzn-signin") {
                // Amazonログイン
                val url = uri.getQueryParameter("url")

                // A sign-in return only reloads; token and flag are unchanged.
                if (url != null && isTrustedUrl(url)) {
                    RxEventBus.post(
                        CustomEvent(
                            ReloadEvent(
                                url
                            )
                        )
                    )
                }

                return true
            }
            return false
        }

        /**
         * Needs an http or https scheme, in any case, and a non-empty host; a parse failure counts
         * as not a web URL.
         */
        private fun isWebUrl(url: String): Boolean {
            val parsed = try {
                Uri.parse(url)
            } catch (e: Exception) {
                MGReLogger.w(e)
                return false
            }
            val scheme = parsed.scheme?.lowercase() ?: return false
            return (scheme == "https" || scheme == "http") && !parsed.host.isNullOrEmpty()
        }

        private fun isTrustedUrl(url: String): Boolean {
            if (!isWebUrl(url)) return false
            val host = Uri.parse(url).host ?: return false
            val returnHost = mGrEAmazonPayECLoginReturnUrl?.let { Uri.parse(it).host }
            // With no return URL configured, only the Amazon Pay host passes.
            return host.equals(returnHost, ignoreCase = true) ||
                    host.equals("payments.amazon.co.jp", ignoreCase = true)
        }

        /**
         * セキュアWebViewを起動する
         *
         * @param context      コンテキスト
         * @param originalUri  対象のURI
         */
        private fun invokeSecureWebview(context: Context, originalUri: Uri) {
            val customTabsIntent: CustomTabsIntent =
                CustomTabsIntent.Builder().build()
            // Pinning the package makes launchUrl throw if that package cannot handle the intent;
            // callers catch and log this and return false.
            customTabsIntent.intent.setPackage("com.android.chrome") // Chromeを利用
            // NEW_TASK permits launching from a non-activity context; NO_HISTORY drops the tab
            // from the back stack once left.
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            customTabsIntent.launchUrl(context, originalUri)
        }
    }
}

/*
 * Decides which URLs the WebView may open and what SSO data to attach when it does. Every domain
 * check goes through MGReWebViewUtil.isSameDomain and draws on three sources: the SSO settings of
 * the registered WebView listeners, SSO settings saved in SharedPreferences, and the bundled
 * webview_domain_setting JSON. The JSON is parsed once and kept in domainSetting.
 */
package jp.tallevel.webview

import android.content.Context
import android.net.Uri

import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.sp.SharedPreferencesManager
import jp.tallevel.datamodel.MoshiHolder
import jp.tallevel.webview.datamodel.MGReCookie
import jp.tallevel.webview.datamodel.MGReSso
import jp.tallevel.webview.datamodel.WebViewDomainSetting

/**
 * SSO・WebView 表示ドメインの判定
 */
object MGReSsoUtils {

    /**
     * URL に付ける SSO の情報（一致したすべての SSO 設定をまとめたもの）
     */
    data class MGReInputSso(
        val headers: Map<String, String>,
        val cookies: List<MGReCookie>,
        val urlWithQueryParameters: String,
    )

    private var domainSetting: WebViewDomainSetting? = null

    /**
     * url のドメインに一致する SSO 設定をまとめて返す。一致しなければ null
     */
    fun getMGReInputSso(url: String, ssoList: List<MGReSso>): MGReInputSso? {
        val matched = ssoList.filter { MGReWebViewUtil.isSameDomain(url, it.domain) }
        if (matched.isEmpty()) return null
        val uri = Uri.parse(url)
        // isHierarchical is tested first because getQueryParameter throws on opaque URIs such as
        // mailto, and those then receive no parameters. When two matched settings give the same
        // key, distinctBy keeps the value from the one earlier in ssoList.
        val builder = uri.buildUpon()
        // すでに URL にあるクエリは付け直さない
        matched.flatMap { it.queryParameters.orEmpty().entries }
            .filter { uri.isHierarchical && uri.getQueryParameter(it.key) == null }
            .distinctBy { it.key }
            .forEach { builder.appendQueryParameter(it.key, it.value) }
        // Headers merge the other way: Map plus lets a later setting overwrite an earlier one, so
        // X=a followed by X=b sends X=b. Cookies are concatenated without removing duplicates.
        return MGReInputSso(
            matched.fold(emptyMap()) { headers, sso -> headers + sso.headers.orEmpty() },
            matched.flatMap { it.cookies.orEmpty() },
            builder.build().toString()
        )
    }

    /**
     * WebView のドメイン設定。読めなければ null
     */
    fun getWebViewDomainSetting(context: Context): WebViewDomainSetting? {
        // Only a non-null result stays cached, so after a read or parse failure the next call
        // reads the raw resource again.
        domainSetting?.let { return it }
        return try {
            val json = context.resources.openRawResource(R.raw.webview_domain_setting).bufferedReader().use { it.readText() }
            MoshiHolder.moshi.adapter(WebViewDomainSetting::class.java).fromJson(json).also { domainSetting = it }
        } catch (e: Exception) {
            MGReLogger.w(e)
            null
        }
    }

    /**
     * SSO の対象サイトか（ログイン時の SSO 設定・WebView リスナーの SSO 設定・ドメイン設定の sso_domains）
     */
    fun isSsoSite(url: String): Boolean {
        val application = MGReBaseApplication.getInstance()
        val locator = application.webViewLocator
        val ssoDomains = (listOf(locator.getMGReWebViewListener()) + locator.getAddOnMGReWebViewListeners())
            .flatMap { it.ssoList }.map { it.domain } +
                SharedPreferencesManager.getInstance().ssoSettings.orEmpty().map { it.domain } +
                getWebViewDomainSetting(application)?.ssoDomains.orEmpty()
        return ssoDomains.any { MGReWebViewUtil.isSameDomain(url, it) }
    }

    /**
     * SSO なしで WebView に表示するサイトか
     */
    fun isWebViewSite(url: String): Boolean =
        getWebViewDomainSetting(MGReBaseApplication.getAppContext())?.webViewDomains.orEmpty()
            .any { MGReWebViewUtil.isSameDomain(url, it) }

    /**
     * ディープリンクから WebView に表示してよいサイトか
     */
    fun isMatchWebViewDisplayDomain(url: String): Boolean = isSsoSite(url) || isWebViewSite(url)
}

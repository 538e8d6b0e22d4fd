/*
 * Holds the domain lists and basic-auth entries read from the bundled JSON, with the @Json names
 * mapping its snake_case keys. Parsing in MGReSsoUtils uses the same shared Moshi instance that
 * toJson uses.
 */
package jp.tallevel.webview.datamodel

import com.squareup.moshi.Json

import jp.tallevel.core.data.DataModel
import jp.tallevel.datamodel.MoshiHolder

/**
 * WebView で開くドメインの設定（res/raw/webview_domain_setting.json）
 */
data class WebViewDomainSetting(
    /** SSO の対象ドメイン */
    @Json(name = "sso_domains") val ssoDomains: List<String> = emptyList(),
    /** SSO なしで WebView に表示するドメイン */
    @Json(name = "webview_domains") val webViewDomains: List<String> = emptyList(),
    /** ベーシック認証 */
    @Json(name = "basic_auth") val basicAuthList: List<MGReWebViewBasicAuth> = emptyList(),
) : DataModel {

    fun toJson(): String = MoshiHolder.moshi.adapter(WebViewDomainSetting::class.java).toJson(this)
}

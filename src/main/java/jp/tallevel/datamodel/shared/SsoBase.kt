/*
 * Holds the SSO setting for a single domain and converts it to MGReSso by passing the domain,
 * cookies and headers straight through.
 */
package jp.tallevel.datamodel.shared

import android.os.Parcelable
import jp.tallevel.core.data.DataModel
import jp.tallevel.webview.datamodel.MGReCookie
import jp.tallevel.webview.datamodel.MGReSso
import kotlinx.parcelize.Parcelize

/**
 * ログイン応答の SSO 設定（WebView でこのドメインを開くときに付ける Cookie とヘッダー）
 */
@Parcelize
data class SsoBase(
    val domain: String,
    val cookies: List<MGReCookie>?,
    val headers: Map<String, String>?
) : DataModel, Parcelable {

    /**
     * Null cookies or headers are passed on as null and are not replaced with empty collections.
     */
    fun toMGReSso(): MGReSso = MGReSso(domain, cookies, headers)
}

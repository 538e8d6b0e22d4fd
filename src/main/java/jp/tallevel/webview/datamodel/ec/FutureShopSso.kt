/*
 * Builds the form bodies for the shop's login and member registration from stored credentials and
 * the app account. Both bodies are a single field named loginJsonKey whose value is the
 * URL-encoded JSON. loginUrl and domain both derive from idUrl.
 */
package jp.tallevel.webview.datamodel.ec

import android.net.Uri

import java.net.URLEncoder

import jp.tallevel.core.data.DataModel
import jp.tallevel.datamodel.AuthAccount
import jp.tallevel.webview.ec.FutureShopUtils

import org.json.JSONObject

/**
 * FutureShop の SSO（自動ログイン・会員登録）の設定
 *
 * ログイン・会員登録は loginJsonKey をキーとする JSON をフォームで POST する。
 */
data class FutureShopSso(
    val secret: FutureShopSecret?,
    val loginJsonKey: String,
    /** ログインを POST する URL */
    val idUrl: String,
    val targetDomain: String,
    val registerPath: String?,
    val registerCompletedPath: String?,
    val userAccount: AuthAccount?,
) : DataModel {

    val loginUrl: String
        get() = idUrl

    /** ログイン URL のホスト */
    val domain: String?
        get() = Uri.parse(idUrl).host

    /**
     * 会員登録フォームに渡すアプリの会員情報。会員コードがなければ null
     */
    fun toRegisterParam(): String? {
        val code = userAccount?.code ?: return null
        // Android's JSONObject.put removes the key when given null, so mailaddr is left out when
        // no secret or address is stored.
        return toParam(JSONObject().put("member_code", code).put("mailaddr", secret?.mailaddr))
    }

    /**
     * ログイン情報と、ログイン後に戻る url。ID・パスワードが保存されていなければ null
     */
    fun toLoginParam(url: String): String? {
        val secret = secret ?: return null
        val redirect = if (FutureShopUtils.isRedirectToRelativePath) {
            // With relative redirects on, only the encoded path and query are kept: a URL with
            // path /a/b and query x=1 gives /a/b?x=1, dropping scheme, host and fragment.
            Uri.parse(url).let { uri -> uri.encodedPath.orEmpty() + (uri.encodedQuery?.let { "?$it" } ?: "") }
        } else url
        return toParam(JSONObject().put("mailaddr", secret.mailaddr).put("password", secret.password).put("redirect_url", redirect))
    }

    private fun toParam(json: JSONObject): String = loginJsonKey + "=" + URLEncoder.encode(json.toString(), "UTF-8")
}

/*
 * Lists the ways a side-menu entry can be shown. Moshi maps the lowercase JSON names given in
 * @Json to these constants. The fallback `of` instead matches the upper-cased input against the
 * Kotlin constant names.
 */
package jp.tallevel.sidemenu.domain.model

import com.squareup.moshi.Json

import java.util.Locale

import jp.tallevel.core.toolkit.log.MGReLogger

enum class SideMenuWebSystemType {
    @Json(name = "webview")
    WEBVIEW,

    @Json(name = "sso_webview")
    SSO_WEBVIEW,

    @Json(name = "tenant_webview")
    TENANT_WEBVIEW,

    @Json(name = "in_app_browser")
    IN_APP_BROWSER,

    @Json(name = "native")
    NATIVE,
    UNKNOWN,
    ;

    companion object {
        fun of(string: String?): SideMenuWebSystemType? {
            if (string == null) return null
            // Locale.ROOT keeps upper-casing the same on every device locale; for example,
            // "sso_webview" becomes SSO_WEBVIEW and matches.
            return when (string.uppercase(Locale.ROOT)) {
                WEBVIEW.name -> WEBVIEW
                SSO_WEBVIEW.name -> SSO_WEBVIEW
                TENANT_WEBVIEW.name -> TENANT_WEBVIEW
                IN_APP_BROWSER.name -> IN_APP_BROWSER
                NATIVE.name -> NATIVE
                else -> {
                    MGReLogger.w("unknown view_type detected: $string")
                    UNKNOWN
                }
            }
        }
    }
}

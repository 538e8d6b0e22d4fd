/*
 * Helpers for the WebView layer. They match hosts between URLs, answer HTTP basic-auth challenges
 * from a credential list picked by that matching, and replace the cookies stored for a URL before
 * a page loads. The object keeps no state, and the cookie methods act on the CookieManager passed
 * in, which defaults to the shared one.
 */
package jp.tallevel.webview

import android.net.Uri
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.WebView

import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.webview.datamodel.MGReCookie
import jp.tallevel.webview.datamodel.MGReWebViewBasicAuth

object MGReWebViewUtil {
    // a URL with a scheme is compared by its host, anything else as given; one must equal the other or end with it as a parent domain
    fun isSameDomain(url1: String?, url2: String?): Boolean {
        if (url1 == null || url2 == null) return false
        try {
            val uri1 = Uri.parse(url1)
            var host1 = if (uri1.scheme.isNullOrEmpty().not()) uri1.host else url1
            host1 ?: return false
            val uri2 = Uri.parse(url2)
            var host2 = if (uri2.scheme.isNullOrEmpty().not()) uri2.host else url2
            host2 ?: return false
            if (host1.length > host2.length) {
                return endsWithDomain(host1, host2)
            }
            return endsWithDomain(host2, host1)
        } catch (e: Exception) {
            MGReLogger.d("uri parse error: $e")
        }
        return false
    }

    private fun endsWithDomain(host: String, domain: String): Boolean {
        // An empty domain never matches, even against an empty host.
        if (domain.isEmpty()) return false
        if (host == domain) return true
        // The dot is added unless already there, so "badexample.com" does not match "example.com".
        return host.endsWith(if (domain.startsWith(".")) domain else ".$domain")
    }

    fun handleBasicAuth(
        view: WebView,
        handler: HttpAuthHandler,
        host: String,
        realm: String,
        list: List<MGReWebViewBasicAuth>,
    ): Boolean {
        // The first entry whose domain matches is used; returning false means no credentials were
        // passed to the handler.
        for (basicAuth in list) {
            if (isSameDomain(host, basicAuth.domain)) {
                MGReLogger.d("handleBasicAuth: user=${basicAuth.username}, domain=${basicAuth.domain}, given host=$host")
                handler.proceed(basicAuth.username, basicAuth.password)
                return true
            }
        }
        return false
    }

    fun injectCookies(url: String, webview: WebView, cookies: List<MGReCookie>, cookieManager: CookieManager = CookieManager.getInstance()) {
        if (cookies.isEmpty()) return
        cookieManager.setAcceptThirdPartyCookies(webview, true)
        // Cookies already stored for the URL are expired before the new ones are set, and flush
        // then writes the store out.
        removeCookie(url, cookieManager)
        for (cookie in cookies) {
            cookieManager.setCookie(url, cookie.getCookieString())
        }
        cookieManager.flush()
    }

    fun removeCookie(url: String, cookieManager: CookieManager = CookieManager.getInstance()) {
        val cookies = cookieManager.getCookie(url) ?: return
        // Each name=value pair of the stored header is cut down to its name and set again with an
        // expiry date in the past.
        for (key in cookies.split(";").map { it.substringBefore("=") }) {
            MGReLogger.d("remove cookie: key=$key")
            cookieManager.setCookie(url, "$key='';expires=Thu, 01 Jan 1970 00:00:00 GMT")
        }
    }
}

/*
 * Loads a URL in a WebView after applying any SSO data found for it. The SSO cookies are stored
 * before the load, and the SSO URL and headers replace the plain ones.
 */
package jp.tallevel.webview

import android.webkit.WebView

import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.webview.datamodel.MGReSso

// common method for WebView
fun WebView.loadUrlWithSso(url: String, ssoList: List<MGReSso>) {
    val inputSso = MGReSsoUtils.getMGReInputSso(url, ssoList)
    inputSso?.cookies?.takeIf { it.isNotEmpty() }?.let { cookiesToSave ->
        MGReWebViewUtil.injectCookies(url, this, cookiesToSave)
    }
    if (inputSso == null) {
        MGReLogger.d("loadUrl: $url")
        loadUrl(url)
    } else {
        MGReLogger.d("loadUrlSso: $inputSso")
        loadUrl(inputSso.urlWithQueryParameters, inputSso.headers)
    }
}

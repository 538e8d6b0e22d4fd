/*
 * Back and forward navigation hooks, where every default reports false because nothing was done.
 */
package jp.tallevel.webview

interface MGReWebViewViewInterface {
    fun canGoBack(): Boolean {
        return false
    }

    fun goBack(): Boolean {
        return false
    }

    fun canGoForward(): Boolean {
        return false
    }

    fun goForward(): Boolean {
        return false
    }
}

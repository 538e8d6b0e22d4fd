/*
 * Contract for the single entry point that page JavaScript calls on the native bridge.
 */
package jp.tallevel.webview.ui.base

/**
 * WebViewとネイティブ間のやり取りのIF.
 */
interface MGReWebviewInterface {
    /** JSコールバック用. */
    fun postMessage(message: String)

    companion object {
        /** エイリアス. */
        const val TAG = "MGReWebviewInterface"
    }
}

/*
 * Declares the analytics calls a page's JavaScript may make: screen name, an event with optional
 * label and value, and a user property.
 */
package jp.tallevel.webview.ui.base

interface AnalyticsWebInterface {

    companion object {
        const val TAG = "AnalyticsWebInterface"
    }

    fun sendScreenName(screenName: String)

    fun sendEvent(category: String, action: String, label: String?, value: String?)

    /**
     * JS側からFirebaseAnalyticsUserPropertyを設定
     * @param name Property名
     * @param value Property値
     */
    fun setUserProperty(name: String, value: String)
}

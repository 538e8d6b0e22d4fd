package jp.tallevel.webview

/**
 * WebView を持つ Fragment / Activity が独自の UserAgent を返すためのインターフェース
 */
interface MGReWebViewUserAgentInterface {

    /**
     * @param existUserAgent WebView の元の UserAgent
     * @return 使う UserAgent。null なら変更しない
     */
    fun getCustomUserAgent(existUserAgent: String): String? = null
}

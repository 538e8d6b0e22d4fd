package jp.tallevel.webview.ui.base

/**
 * Webviewコンテナ用.
 */
interface WebViewContainerInterface {

    /**
     * ナビゲーションの制御.
     *
     * @param controllable 制御可能なとき true
     */
    fun setNavigationControllable(controllable: Boolean) = Unit

    /**
     * プログレスバーの表示.
     *
     * @param newProgress 進捗
     */
    fun setIndicatorProgress(newProgress: Int) = Unit
}

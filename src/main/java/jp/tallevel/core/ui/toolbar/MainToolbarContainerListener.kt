package jp.tallevel.core.ui.toolbar

/**
 * ツールバーの更新リスナー
 */
interface MainToolbarContainerListener {
    /**
     * ツールバーの更新を依頼された時
     */
    fun requestToolbarUpdate()
}

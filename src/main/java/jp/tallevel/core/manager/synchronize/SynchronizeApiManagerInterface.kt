package jp.tallevel.core.manager.synchronize

/**
 * 提供サーバのシステム同期が必要なクラスは継承する
 */

interface SynchronizeApiManagerInterface {
    /**
     * 同期APIコール要求
     */
    fun synchronize()

    /**
     * 同期APIコールを実行可能か
     */
    fun isAllowed(): Boolean
}

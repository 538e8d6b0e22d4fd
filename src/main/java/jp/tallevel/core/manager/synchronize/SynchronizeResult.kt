package jp.tallevel.core.manager.synchronize

import jp.tallevel.core.error.MGReError

/**
 * システム同期状態
 */
sealed class SynchronizeResult {
    // 同期はなし
    object NotRequired : SynchronizeResult()

    /**
     * 同期済
     * @property succeeded
     * @property error
     */
    data class Completed(
        val succeeded: Boolean = true,
        val error: MGReError? = null
    ) : SynchronizeResult()

    // タイムアウト
    object TimeOut : SynchronizeResult()

    // 同期中にエラー発生
    data class Exception(val error: MGReError? = null) : SynchronizeResult()
}

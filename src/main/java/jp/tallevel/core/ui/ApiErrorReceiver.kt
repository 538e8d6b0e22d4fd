/*
 * Declares the callbacks through which API error handling asks the UI to react: a forced-update
 * check, plain alerts, snackbars with an optional retry, and maintenance, re-login and restart
 * notices.
 */
package jp.tallevel.core.ui

import jp.tallevel.core.RetryAction
import jp.tallevel.core.toolkit.log.MGReLogger

/**
 * APIのエラーメッセージを受け取る
 */
interface ApiErrorReceiver {
    /**
     * 必須アップデート
     */
    fun checkForceUpdate()

    /**
     * 簡単なメッセージ
     */
    fun showAlert(message: String)

    /**
     * リトライつきのメッセージ
     */
    fun showSnackbar(
        message: String,
        retry: RetryAction? = null
    )

    /**
     * メンテナンスメッセージ
     */
    fun showMaintenanceAlert(message: String)

    /**
     * 再ログインを促すメッセージ
     */
    fun showReLogin(){
        MGReLogger.w("TODO: implement")
    }

    /**
     * 再起動を促すメッセージ
     */
    fun showRestartApplicationAlert(message: String)
}

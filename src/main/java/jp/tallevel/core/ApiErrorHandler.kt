/*
 * Maps an MGReError to a UI reaction on apiErrorReceiver, first by error class and then by id. It
 * logs the error and builds one display message with MGReErrorUtil. It then chooses among an
 * alert, a restart alert, a maintenance alert, a force-update check, a re-login prompt or a
 * snackbar. Every case without its own reaction falls back to showErrorMessage, the only path that
 * passes the optional retry action on. Implementers must supply apiErrorReceiver, while
 * handleError and showErrorMessage have default bodies.
 */
package jp.tallevel.core

import jp.tallevel.core.error.MGReError
import jp.tallevel.core.error.MGReErrorUtil
import jp.tallevel.core.error.api.MGReAPIError
import jp.tallevel.core.error.api.MGReAPIErrorCase
import jp.tallevel.core.error.api.EMPTY_BEARER_TOKEN
import jp.tallevel.core.error.api.DIFFERENT_ACCOUNT
import jp.tallevel.core.error.api.FORCE_UPDATE
import jp.tallevel.core.error.api.GATEWAY_TIMEOUT
import jp.tallevel.core.error.api.INCORRECT_ACCOUNT_STATUS
import jp.tallevel.core.error.api.INVALID_ACCOUNT
import jp.tallevel.core.error.api.INVALID_BEARER_TOKEN
import jp.tallevel.core.error.api.LIMIT_EXCEED
import jp.tallevel.core.error.api.RE_LOGIN_NEEDED
import jp.tallevel.core.error.api.SERVER_MAINTENANCE
import jp.tallevel.core.error.api.SERVICE_TEMPORARILY_UNAVAILABLE
import jp.tallevel.core.error.application.MGReApplicationError
import jp.tallevel.core.error.application.MGReApplicationErrorCase
import jp.tallevel.core.error.application.ALERT_ERROR
import jp.tallevel.core.error.http.MGReHttpError
import jp.tallevel.core.error.network.MGReNetworkError
import jp.tallevel.core.error.network.MGReNetworkErrorCase
import jp.tallevel.core.error.network.DISCONNECTED
import jp.tallevel.core.error.network.UNREACHABLE
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.ui.ApiErrorReceiver

/**
 * API由来のエラーをここで共通処理する
 *
 */
interface ApiErrorHandler {

    /**
     * API関連のエラーを受け取るコールバック
     */
    val apiErrorReceiver: ApiErrorReceiver

    /**
     * エラーハンドリングを行う
     *
     * @param error MGReError
     * @param retry 再実行処理
     */
    fun handleError(error: MGReError, retry: RetryAction? = null) {
        MGReLogger.w("${javaClass.simpleName}: ${error.message}}")
        // 表示用のエラーメッセージを取得
        val msg: String = MGReErrorUtil.getErrorMessage(error)

        // The first matching is-branch wins, so an error that is an instance of two listed classes
        // is handled by the earlier branch.
        when (error) {
            is MGReApplicationError -> {
                MGReLogger.w(error)
                when (error.id) {
                    // Only ALERT_ERROR goes to an alert, which gets no retry; every other
                    // application error id goes to the snackbar with retry.
                    MGReApplicationErrorCase.ALERT_ERROR -> {
                        // アラートUIで表示
                        apiErrorReceiver.showAlert(msg)
                    }

                    else -> {
                        showErrorMessage(msg, retry)
                    }
                }
            }
            is MGReNetworkError -> {
                // All three arms call showErrorMessage with retry, so DISCONNECTED, UNREACHABLE
                // and other network ids end the same way, and this is the only branch that logs no
                // second warning with the error object.
                when (error.id) {
                    MGReNetworkErrorCase.DISCONNECTED -> {
                        // スナックバーUIで表示
                        showErrorMessage(msg, retry)
                    }

                    MGReNetworkErrorCase.UNREACHABLE -> {
                        // スナックバーUIで表示
                        showErrorMessage(msg, retry)
                    }

                    else -> {
                        showErrorMessage(msg, retry)
                    }
                }
            }

            is MGReHttpError -> {
                MGReLogger.w(error)
                showErrorMessage(msg, retry)
            }

            is MGReAPIError -> {
                when (error.id) {
                    // These four ids lead to a restart alert, and the retry action is dropped.
                    MGReAPIErrorCase.INVALID_BEARER_TOKEN,
                    MGReAPIErrorCase.INVALID_ACCOUNT,
                    MGReAPIErrorCase.INCORRECT_ACCOUNT_STATUS,
                    MGReAPIErrorCase.DIFFERENT_ACCOUNT -> {
                        MGReLogger.w(error)
                        // アラートUIで再起動を促す
                        apiErrorReceiver.showRestartApplicationAlert(msg)
                    }

                    // No message is passed here; only checkForceUpdate is called, so msg goes
                    // unused.
                    MGReAPIErrorCase.FORCE_UPDATE -> {
                        MGReLogger.w(error)
                        apiErrorReceiver.checkForceUpdate()
                    }

                    MGReAPIErrorCase.SERVER_MAINTENANCE -> {
                        MGReLogger.w(error)
                        apiErrorReceiver.showMaintenanceAlert(msg)
                    }

                    MGReAPIErrorCase.EMPTY_BEARER_TOKEN,
                    MGReAPIErrorCase.SERVICE_TEMPORARILY_UNAVAILABLE,
                    MGReAPIErrorCase.LIMIT_EXCEED -> {
                        MGReLogger.w(error)
                        // アラートで表示
                        apiErrorReceiver.showAlert(msg)
                    }
                    // GATEWAY_TIMEOUT shares the maintenance alert with SERVER_MAINTENANCE instead
                    // of the snackbar, so it gets no retry.
                    MGReAPIErrorCase.GATEWAY_TIMEOUT -> {
                        MGReLogger.w(error)
                        apiErrorReceiver.showMaintenanceAlert(msg)
                    }
                    MGReAPIErrorCase.RE_LOGIN_NEEDED -> {
                        MGReLogger.w(error)
                        apiErrorReceiver.showReLogin()
                    }
                    else -> {
                        // Any API id not listed above falls back to the snackbar with retry.
                        MGReLogger.w(error)
                        showErrorMessage(msg, retry)
                    }
                }
            }

            else -> {
                // スナックバーUIで表示
                MGReLogger.w(error)
                showErrorMessage(msg, retry)
            }
        }
    }

    /**
     * エラーメッセージを画面表示する
     */
    fun showErrorMessage(message: String, retry: RetryAction? = null) {
        // Every snackbar path in handleError routes through here, so overriding this changes the
        // fallback for all of them.
        apiErrorReceiver.showSnackbar(message, retry)
    }
}

/*
 * Turns an MGReError into text for the user by choosing a string resource from the error's subtype
 * and ID. Most paths go through getMessage, which logs the error and then builds an optional code
 * prefix plus the error's own message, using the resource string only when that message is null.
 * The two network cases return the bare resource string instead. Both resource lookup and logging
 * go through replaceable properties that every later call reads.
 */
package jp.tallevel.core.error

import androidx.annotation.StringRes
import jp.tallevel.core.R
import jp.tallevel.core.error.api.DIFFERENT_ACCOUNT
import jp.tallevel.core.error.api.FORCE_UPDATE
import jp.tallevel.core.error.api.GATEWAY_TIMEOUT
import jp.tallevel.core.error.api.INCORRECT_ACCOUNT_STATUS
import jp.tallevel.core.error.api.INVALID_ACCOUNT
import jp.tallevel.core.error.api.INVALID_BEARER_TOKEN
import jp.tallevel.core.error.api.MGReAPIError
import jp.tallevel.core.error.api.MGReAPIErrorCase
import jp.tallevel.core.error.api.RE_LOGIN_NEEDED
import jp.tallevel.core.error.api.SERVER_MAINTENANCE
import jp.tallevel.core.error.api.SERVICE_TEMPORARILY_UNAVAILABLE
import jp.tallevel.core.error.application.MGReApplicationError
import jp.tallevel.core.error.http.MGReHttpError
import jp.tallevel.core.error.network.DISCONNECTED
import jp.tallevel.core.error.network.MGReNetworkError
import jp.tallevel.core.error.network.MGReNetworkErrorCase
import jp.tallevel.core.error.network.UNREACHABLE
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.str.ResourceUtils

/**
 * エラーユーティリティ
 */
object MGReErrorUtil {

    /**
     * Every string resource lookup in this object goes through this property, so assigning a
     * different ResourceUtils changes all messages built afterwards.
     */
    var resourceUtils: ResourceUtils = ResourceUtils

    interface Logger {
        /**
         * By default this sends the error to MGReLogger.d, and an implementation may override it.
         */
        fun log(error: MGReError) = MGReLogger.d(error)
    }
    /**
     * getMessage calls this logger for every error it formats, so assigning a new one changes
     * logging for all later calls.
     */
    var logger: Logger = object : Logger {}

    /**
     * エラーメッセージを取得する
     */
    fun getErrorMessage(error: MGReError): String = when (error) {
        is MGReApplicationError -> getMessage(error, R.string.error_general)
        is MGReNetworkError -> when(error.id) {
            // Both network cases skip getMessage, so they write no log, add no prefix and ignore
            // error.message.
            MGReNetworkErrorCase.DISCONNECTED -> resourceUtils.getString(R.string.error_unconnected)
            MGReNetworkErrorCase.UNREACHABLE -> resourceUtils.getString(R.string.error_network)
            else -> getMessage(error, R.string.error_general)
        }
        is MGReHttpError -> getMessage(error, R.string.error_general)
        is MGReAPIError -> when (error.id) {
            // IDs are matched by equals, and because MGReAPIErrorID is a data class, a fresh
            // instance with the same ordinal still matches. For example, MGReAPIErrorID(41201)
            // with a null message gives "[41201]" followed by the error_invalid_token string.
            MGReAPIErrorCase.INVALID_BEARER_TOKEN,
            MGReAPIErrorCase.INVALID_ACCOUNT,
            MGReAPIErrorCase.INCORRECT_ACCOUNT_STATUS,
            MGReAPIErrorCase.DIFFERENT_ACCOUNT -> getMessage(error, R.string.error_invalid_token)
            // FORCE_UPDATE gets an empty prefix from getPrefix, so the result is only the message.
            MGReAPIErrorCase.FORCE_UPDATE -> getMessage(error, R.string.error_force_app_update)
            MGReAPIErrorCase.SERVER_MAINTENANCE -> getMessage(error, R.string.error_maintenance)
            MGReAPIErrorCase.SERVICE_TEMPORARILY_UNAVAILABLE -> getMessage(error, R.string.error_general)
            // This branch and the one above give the same result as the else branch.
            MGReAPIErrorCase.GATEWAY_TIMEOUT -> getMessage(error, R.string.error_general)
            else -> getMessage(error, R.string.error_general)
        }
        else -> getMessage(error, R.string.error_general)
    }

    /**
     * エラーログを出力し、プレフィックス付きのエラーメッセージを返却する
     * メッセージがnullの場合は指定したリソースの文字列を使う
     */
    private fun getMessage(error: MGReError, @StringRes resourceId: Int): String {
        // エラーログ出力
        this.logger.log(error)

        // エラーメッセージを構築
        return getPrefix(error) + (error.message ?: resourceUtils.getString(resourceId))
    }

    /**
     * エラーコードプレフィックスを返却する
     * プレフィックスが不要なケースは空文字を返却
     */
    private fun getPrefix(error: MGReError): String = when {
        // Any error that is not an API error never gets a code prefix. From here on, error is
        // smart-cast to MGReAPIError.
        error !is MGReAPIError -> ""
        // listOf compares by equals, so IDs match by ordinal. Every other API ID gets "[%05d]" of
        // its ordinal, for example 50300 gives "[50300]" and -1 gives "[-0001]".
        error.id in listOf(MGReAPIErrorCase.FORCE_UPDATE, MGReAPIErrorCase.RE_LOGIN_NEEDED) -> ""
        else -> error.errorCodePrefix
    }
}

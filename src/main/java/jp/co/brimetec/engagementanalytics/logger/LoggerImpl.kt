/*
 * Sends messages to Android's Log under one tag, at debug level for `log` and warning level for
 * `logWarn`. A throwable without a message logs an empty string.
 */
package jp.co.brimetec.engagementanalytics.logger

import android.util.Log

internal class LoggerImpl : Logger {
    override fun log(message: String) {
        Log.d(TAG, message)
    }

    override fun logWarn(message: String) {
        Log.w(TAG, message)
    }

    override fun logWarn(throwable: Throwable) {
        Log.w(TAG, throwable.message ?: "")
    }

    companion object {
            private const val TAG = "EngagementAnalytics"
    }
}

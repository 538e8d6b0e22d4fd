/*
 * Adapts the Logger interface to Crashlytics: plain messages are dropped, while each warning is
 * recorded as a non-fatal exception, with a text warning first wrapped in a RuntimeException.
 */
package jp.tallevel.core.toolkit.log

import com.google.firebase.crashlytics.FirebaseCrashlytics
import jp.co.brimetec.engagementanalytics.logger.Logger

class EngagementAnalyticsLogger : Logger {
    override fun log(message: String) {
        // 通常ログは出力しない
    }

    override fun logWarn(message: String) {
        FirebaseCrashlytics.getInstance().recordException(RuntimeException(message))
    }

    override fun logWarn(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    companion object {
        const val TAG = "EngagementAnalytics"
    }
}

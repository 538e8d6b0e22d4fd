/*
 * Forwards MGReLogger output to Crashlytics by priority. Info messages become breadcrumb log
 * lines. Warn, error and assert entries are recorded as non-fatal exceptions. When no Throwable is
 * given, one is built so the report carries the message and a trimmed call stack. Verbose, debug
 * and any other priority are ignored.
 */
package jp.tallevel.core.toolkit.log

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.math.min

internal class FirebaseLog : MGReLogger.Log() {
    /**
     * The three exception branches differ only in their prefix; a passed Throwable is recorded as
     * is, and its message is then dropped.
     */
    override fun log(priority: Int, tag: String?, message: String?, t: Throwable?) {
        when (priority) {

            Log.INFO -> {
                FirebaseCrashlytics.getInstance().log("[info] $message")
            }

            Log.WARN -> {
                if (t != null) {
                    FirebaseCrashlytics.getInstance().recordException(t)
                } else {
                    // Warn を Exception に見せるためのハック
                    val prefix = "[WARN]"
                    val e = Throwable()
                    // The slice drops the five innermost frames, starting with this method, but
                    // always keeps the outermost one: 20 frames give indices 5..19, while 3 frames
                    // give min(5, 2) = 2, so only the last frame is kept.
                    val stackTrace = Throwable().stackTrace
                    e.stackTrace = stackTrace.sliceArray(
                        min(5, stackTrace.size - 1) until stackTrace.size
                    )
                    // The outer Throwable carries the tagged message, and the trimmed one is
                    // attached as its cause.
                    FirebaseCrashlytics.getInstance().recordException(
                        Throwable("$prefix $message", e)
                    )
                }
            }

            Log.ERROR -> {
                if (t != null) {
                    FirebaseCrashlytics.getInstance().recordException(t)
                } else {
                    // Error を Exception に見せるためのハック
                    val prefix = "[ERROR]"
                    val e = Throwable()
                    val stackTrace = Throwable().stackTrace
                    e.stackTrace = stackTrace.sliceArray(
                        min(5, stackTrace.size - 1) until stackTrace.size
                    )
                    FirebaseCrashlytics.getInstance().recordException(
                        Throwable("$prefix $message", e)
                    )
                }
            }

            Log.ASSERT -> {
                if (t != null) {
                    FirebaseCrashlytics.getInstance().recordException(t)
                } else {
                    // ASSERT を Exception に見せるためのハック
                    val prefix = "[ASSERT]"
                    val e = Throwable()
                    val stackTrace = Throwable().stackTrace
                    e.stackTrace = stackTrace.sliceArray(
                        min(5, stackTrace.size - 1) until stackTrace.size
                    )
                    FirebaseCrashlytics.getInstance().recordException(
                        Throwable("$prefix $message", e)
                    )
                }
            }
        }
    }
}

/*
 * Wraps the Firebase Cloud Messaging token and notification calls. getTokenSingle turns the
 * asynchronous token Task into an Rx Single. getToken blocks on that Single, so it must run off
 * the main thread. deleteAll and cancelAll clear the token and the shown notifications.
 */
package jp.tallevel.core.toolkit.net

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.os.NetworkOnMainThreadException
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import jp.tallevel.core.toolkit.log.MGReLogger
import kotlin.concurrent.thread

object FirebaseMessagingUtil {

    fun getTokenSingle(): Single<String> {
        return Single.create(
            SingleOnSubscribe { subscriber ->
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        // On failure the Single is failed only when the Task reports an exception.
                        task.exception?.let { e ->
                            MGReLogger.w(e)
                            subscriber.onError(e)
                        }
                        return@addOnCompleteListener
                    }

                    val token = task.result
                    // A successful Task may still yield a null result, so that case is turned into
                    // an error rather than emitted.
                    if (token == null) {
                        subscriber.onError(RuntimeException("can not retrieve valid token; token = null"))
                    } else {
                        subscriber.onSuccess(token)
                    }
                }
            }
        )
    }

    /**
     * メインスレッドからの呼び出しは不可
     */
    fun getToken(): String {
        // blockingGet waits for the completion listener, and Task listeners added without an
        // executor run on the main thread, so waiting there could never finish.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw NetworkOnMainThreadException()
        }

        return getTokenSingle().flatMap { token -> Single.just(token) }.blockingGet()
    }

    fun deleteAll() {
        // deleteToken returns a Task that is not awaited, so the log line only shows that deletion
        // was requested.
        thread {
            FirebaseMessaging.getInstance().deleteToken()
            MGReLogger.v("FirebaseMessaging.getInstance().deleteToken() is called")
        }
    }

    /**
     * すべてのノーティフィケーションを消す
     */
    fun cancelAll(context: Context) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancelAll()
    }
}

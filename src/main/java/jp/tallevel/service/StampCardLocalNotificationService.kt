/*
 * Posts a local notification when a stamp card check-in reports a stamp. It uses the application
 * context to get the notification manager, the channel and the strings. The public overload
 * filters on the stamped flag, and the private one builds and posts the notification. A lazily
 * created shared instance is reachable from both Kotlin and Java.
 */
package jp.tallevel.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.datamodel.DetectedStore

import kotlin.random.Random

class StampCardLocalNotificationService(private val mgreBaseApplication: MGReBaseApplication = MGReBaseApplication.getInstance()) {

    fun sendLocalNotification(stampCardCheckInInfo: DetectedStore.StampCardCheckInInfo?) {
        // A null info, or stamped false or null, posts nothing; only true continues.
        if (stampCardCheckInInfo?.stamped == true) {
            sendLocalNotification(stampCardCheckInInfo.localPushMessage)
        }
    }

    private fun sendLocalNotification(message: String) {
        val notificationManager = mgreBaseApplication.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val intent = Intent()
        // The fixed request code 100 with FLAG_UPDATE_CURRENT makes every notification share and
        // refresh one PendingIntent.
        val pendingIntent = PendingIntent.getActivity(mgreBaseApplication, 100, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val builder = NotificationCompat
            .Builder(mgreBaseApplication, mgreBaseApplication.getString(R.string.notification_channel_1_id))
            .setContentTitle(null)
            .setContentText(message)
            .setSmallIcon(R.drawable.notify)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        val notification = builder.build()
        // A random id keeps each post from normally replacing an earlier one.
        notificationManager.notify(Random.nextInt(), notification)
    }

    companion object {

        fun getInstance() = instance

        /**
         * Renames the Java getter so it does not clash with getInstance().
         */
        @get:JvmName("instanceProperty")
        val instance: StampCardLocalNotificationService
            get() {
                val service = _instance
                return if (service != null) {
                    service
                } else {
                    // Re-checks under the lock so a concurrent caller does not create a second
                    // instance.
                    synchronized(this) {
                        _instance ?: StampCardLocalNotificationService().also { _instance = it }
                    }
                }
            }

        private var _instance: StampCardLocalNotificationService? = null
    }
}

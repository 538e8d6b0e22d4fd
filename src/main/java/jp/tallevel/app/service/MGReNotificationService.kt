/*
 * Turns incoming FCM messages whose data contains "notification_id" into system notifications.
 * Tapping one opens the deep link entry activity with KeyNotificationId and
 * KeyNotificationUrlscheme extras. Each system callback forwards to an open method that takes a
 * Context. MGReCustomNotificationService calls the same methods on the instance from getInstance,
 * passing itself as the context. A new token asks the application to update the device token, and
 * a send error is logged. A notification is posted only when notifications are enabled.
 */
package jp.tallevel.app.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.permission.PermissionUtil

/**
 * Default FirebaseMessagingService for MGRe push notifications. It shows the notification and
 * opens the deep link entry point activity when the notification is tapped.
 *
 * To leave messages that are not MGRe push notifications to the default processing, use
 * [MGReCustomNotificationService] instead.
 */
open class MGReNotificationService(
    private val permissionUtil: PermissionUtil = PermissionUtil.getInstance(),
    private val mgreBaseApplication: MGReBaseApplication = MGReBaseApplication.getInstance()
) : FirebaseMessagingService() {

    companion object {
        const val REQUEST_CODE = 100

        private const val KEY_ID = "notification_id"
        private const val KEY_TITLE = "title"
        private const val KEY_BODY = "body"
        private const val KEY_URI = "uri"
        private const val KEY_SOUND = "sound"
        /**
         * Fallback used as both the notification id and the request code when the pushed id is
         * missing or non-numeric. Such notifications therefore share one slot and replace each
         * other.
         */
        private const val NOTIFICATION_ID = 100100

        private var _instance: MGReNotificationService? = null
        /**
         * The instance is created lazily and reused, and the lock repeats the null check. It is
         * constructed directly rather than started by the system, so its Context-taking methods
         * receive the caller's service as context.
         */
        fun getInstance(): MGReNotificationService {
            return _instance ?: synchronized(this) {
                _instance ?: MGReNotificationService().also {
                    _instance = it
                }
            }
        }

        /**
         * Always checks through the shared base-class instance.
         */
        fun isMGRePushNotification(remoteMessage: RemoteMessage): Boolean {
            return getInstance().isMGRePushNotification(remoteMessage)
        }

        /**
         * Return true if Intent has effective MGRe push notification information
         *
         * @return When calling with intents via push notification, true is returned.
         */
        fun hasMGRePushInIntent(intent: Intent?): Boolean {
            // Both extras are needed, and a null intent gives false. sendMGRePushNotification sets
            // the id only when it is numeric and the url only when it is non-empty.
            return intent?.let {
                 it.hasExtra("KeyNotificationId") && it.hasExtra("KeyNotificationUrlscheme")
            } ?: false
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        onMessageReceived(this, remoteMessage)
    }

    override fun onNewToken(token: String) {
        onNewToken(this, token)
    }

    override fun onDeletedMessages() {
        onDeletedMessages(this)
    }

    override fun onSendError(msgId: String, exception: Exception) {
        onSendError(this, msgId, exception)
    }

    override fun onMessageSent(msgId: String) {
        onMessageSent(this, msgId)
    }

    open fun onMessageReceived(context: Context, remoteMessage: RemoteMessage) {
        val data = remoteMessage.data

        // Missing keys are logged as "null".
        MGReLogger.d("### received data id: ${data[KEY_ID]}")
        MGReLogger.d("### received data title: ${data[KEY_TITLE]}")
        MGReLogger.d("### received data body: ${data[KEY_BODY]}")
        MGReLogger.d("### received data uri: ${data[KEY_URI]}")
        MGReLogger.d("### received data sound: ${data[KEY_SOUND]}")

        // display notification in receiving
        if (isMGRePushNotification(remoteMessage)) {
            sendMGRePushNotification(context, remoteMessage)
        }
    }

    open fun onNewToken(context: Context, token: String) {
        // The token argument is not used here.
        mgreBaseApplication.updateDeviceToken()
    }

    open fun onDeletedMessages(context: Context) {
        super.onDeletedMessages()
    }

    open fun onSendError(context: Context, msgId: String, exception: Exception) {
        super.onSendError(msgId, exception)
        MGReLogger.w(exception)
    }

    open fun onMessageSent(context: Context, msgId: String) {
        super.onMessageSent(msgId)
    }

    open fun isMGRePushNotification(remoteMessage: RemoteMessage): Boolean {
        val data = remoteMessage.data

        // Returns false if push message does not contain notification id
        return data.containsKey(KEY_ID)
    }

    open fun sendMGRePushNotification(context: Context, remoteMessage: RemoteMessage) {
        val data = remoteMessage.data

        val resultIntent = mgreBaseApplication.activityLocator.deepLinkEntryPointActivityIntent
        // NEW_TASK is set on the intent because it is launched from a notification rather than
        // from an activity.
        resultIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

        val notificationBuilder = NotificationCompat.Builder(context, context.getString(R.string.notification_channel_1_id))
        notificationBuilder.setSmallIcon(R.drawable.notify)
        notificationBuilder.setAutoCancel(true)

        // the id extra is only set when the pushed id is a valid number
        val notificationId = runCatching {
            data[KEY_ID]?.toInt()
        }.getOrNull()?.also {
            resultIntent.putExtra("KeyNotificationId", it)
        } ?: NOTIFICATION_ID

        val notificationUrlScheme = data[KEY_URI]
        // An empty uri leaves the extra unset. The tapped intent then fails hasMGRePushInIntent,
        // and handleIntent finds no url.
        if (!notificationUrlScheme.isNullOrEmpty()) {
            resultIntent.putExtra("KeyNotificationUrlscheme", notificationUrlScheme)
        }

        val title = data[KEY_TITLE]
        if (!title.isNullOrEmpty()) {
            notificationBuilder.setContentTitle(title)
        }

        val body = data[KEY_BODY]
        if (!body.isNullOrEmpty()) {
            notificationBuilder.setContentText(body)
        }

        // The sound is always the default notification tone, because the pushed "sound" value is
        // only logged.
        notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        // The notification id is the request code, so each notification shown keeps its own extras.
        notificationBuilder.setContentIntent(PendingIntent.getActivity(context, notificationId, resultIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))

        // When notifications are disabled, the built notification is discarded and only a warning
        // is logged.
        if (permissionUtil.areNotificationsEnabled()) {
            val notificationManager = context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(notificationId, notificationBuilder.build())
        } else {
            MGReLogger.w("notification permission is not granted")
        }
    }
}

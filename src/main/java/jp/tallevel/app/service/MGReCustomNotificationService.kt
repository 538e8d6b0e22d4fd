package jp.tallevel.app.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * FirebaseMessagingService that passes MGRe push notifications to [MGReNotificationService] and
 * leaves all other messages to the default processing.
 *
 * @param mgreNotificationService Notification service the callbacks are delegated to.
 */
class MGReCustomNotificationService(
    private val mgreNotificationService: MGReNotificationService = MGReNotificationService.getInstance()
) : FirebaseMessagingService() {

    /**
     * The base class runs first and then the MGRe service is notified; the same order is used for
     * the other callbacks below.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        mgreNotificationService.onNewToken(this, token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Only messages with a "notification_id" data key reach the MGRe handler; all others get
        // FirebaseMessagingService's own processing.
        if (mgreNotificationService.isMGRePushNotification(remoteMessage)) {
            mgreNotificationService.onMessageReceived(this, remoteMessage)
        } else {
            // do default processing:
            super.onMessageReceived(remoteMessage)
        }
    }

    override fun onDeletedMessages() {
        super.onDeletedMessages()
        mgreNotificationService.onDeletedMessages(this)
    }

    override fun onSendError(msgId: String, exception: Exception) {
        super.onSendError(msgId, exception)
        mgreNotificationService.onSendError(this, msgId, exception)
    }

    override fun onMessageSent(msgId: String) {
        super.onMessageSent(msgId)
        mgreNotificationService.onMessageSent(this, msgId)
    }
}

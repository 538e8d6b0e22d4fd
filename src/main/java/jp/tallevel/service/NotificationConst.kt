/*
 * String keys for a notification's id, timestamp and URL scheme, exposed to Java as plain static
 * fields.
 */
package jp.tallevel.service

public object NotificationConst {
    @JvmField
    public val KEY_NOTIFICATION_ID: String = "KeyNotificationId"

    @JvmField
    public val KEY_NOTIFICATION_TIMESTAMP: String = "KeyNotificationTimestamp"

    @JvmField
    public val KEY_NOTIFICATION_URLSCHEME: String = "KeyNotificationUrlscheme"
}

package jp.tallevel.app.event

import android.content.Intent

/**
 * プッシュ通知でタスクの生死問わず通知領域のUIをタップされた時に起動処理を行うためにインテントを検出するイベント。
 *
 */
data class StartNotificationEvent(val intent: Intent?)

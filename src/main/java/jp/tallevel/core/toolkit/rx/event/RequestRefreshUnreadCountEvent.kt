package jp.tallevel.core.toolkit.rx.event

/**
 * 未読数更新リクエストのイベント
 */
object RequestRefreshUnreadCountEvent

package jp.tallevel.app.event

/**
 * ログアウトを各起動中のタスク、画面に伝えるためのイベント。
 */
class LogoutEvent

package jp.tallevel.app.event

/**
 * お知らせ読了イベント
 */
class InformationReadEvent

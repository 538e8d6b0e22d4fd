package jp.tallevel.app.event

/**
 * Item バーコードスキャンアクティビティ起動要求イベント
 */
class InvokeItemBarcodeScanActivityEvent

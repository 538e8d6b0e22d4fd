package jp.tallevel.app.event

import jp.tallevel.datamodel.ItemSetting

/**
 * Item 設定変更通知イベント
 */
class ItemSettingChangeEvent(val itemSetting: ItemSetting?)

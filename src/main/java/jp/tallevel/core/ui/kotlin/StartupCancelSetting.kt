package jp.tallevel.core.ui.kotlin

import androidx.annotation.Keep

/**
 * 起動処理のキャンセル設定を示すマーカーインターフェース
 */
@Keep
interface StartupCancelSetting

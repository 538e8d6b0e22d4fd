package jp.tallevel.core.ui.kotlin

import androidx.annotation.Keep

/**
 * 起動処理の遅延設定を示すマーカーインターフェース
 */
@Keep
interface StartupDelaySetting

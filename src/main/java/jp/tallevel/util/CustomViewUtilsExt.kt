package jp.tallevel.util

import android.view.View

/**
 * [delayMillis] ミリ秒の間はクリックイベントを無効にする。
 *
 * @param delayMillis 無効にする時間（ミリ秒）
 * @param event クリック時に実行する処理
 */
fun View.setOnDebounceClickListener(delayMillis: Long, event: () -> Unit) {
    setOnClickListener {
        // The view stays disabled from the click until delayMillis later, so taps in between are
        // ignored.
        this.isEnabled = false
        event()
        // Re-enabling is posted after event runs, so the delay counts from the end of the event.
        this.postDelayed({ this.isEnabled = true }, delayMillis)
    }
}

/**
 * 1000ミリ秒の間はクリックイベントを無効にする。
 *
 * @param event クリック時に実行する処理
 */
fun View.setOnDebounceClickListener(event: () -> Unit) {
    setOnDebounceClickListener(1000, event)
}

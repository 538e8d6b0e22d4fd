/*
 * Throttles clicks per view by timestamp, dropping repeat taps inside the interval while the view
 * stays enabled.
 */
package jp.tallevel.core.toolkit.str

import android.os.SystemClock
import android.view.View

object ClickEventUtils {

    private const val INTERVAL_MILLIS = 1000L

    /**
     * Sets a click listener that runs [action] at most once per [INTERVAL_MILLIS] for this view,
     * so a double tap opens a screen or sends a request only once. Unlike
     * setOnDebounceClickListener, the view stays enabled.
     */
    fun setViewOnClickListener(view: View, action: () -> Unit) {
        // Only this listener captures the timer, so each call gets its own. elapsedRealtime is not
        // affected by wall-clock changes. A dropped tap does not update the timer: taps at 0, 600
        // and 1100 ms run action at 0 and at 1100.
        var lastClickedAt: Long? = null
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            val last = lastClickedAt
            if (last != null && now - last < INTERVAL_MILLIS) {
                return@setOnClickListener
            }
            lastClickedAt = now
            action()
        }
    }
}

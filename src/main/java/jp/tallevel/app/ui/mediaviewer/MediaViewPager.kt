/*
 * Wraps ViewPager's two touch entry points so that an IllegalArgumentException thrown inside them
 * is logged and the event is reported as not handled.
 */
package jp.tallevel.app.ui.mediaviewer

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

import jp.tallevel.core.toolkit.log.MGReLogger

/**
 * メディアビューアーのページャー
 * <p>
 * ピンチ中にポインターが外れたときの IllegalArgumentException（pointerIndex out of range）を握りつぶす。
 * </p>
 */
class MediaViewPager(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    /**
     * Returning false means this event is not intercepted, so the child keeps it.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = try {
        super.onInterceptTouchEvent(ev)
    } catch (e: IllegalArgumentException) {
        MGReLogger.w(e)
        false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = try {
        // Returning false reports the event as not consumed.
        super.onTouchEvent(ev)
    } catch (e: IllegalArgumentException) {
        MGReLogger.w(e)
        false
    }
}

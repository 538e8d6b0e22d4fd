/*
 * A ViewPager whose swiping can be turned off with setSwipeEnable. While disabled, interception
 * and touch handling both return false, so the pager neither scrolls nor consumes touches. While
 * enabled, an exception from the parent's interception is logged as a warning and treated as not
 * intercepted.
 */
package jp.tallevel.brand

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import jp.tallevel.core.toolkit.log.MGReLogger

class BrandViewPager : ViewPager {
    private var swipeEnable = true

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (swipeEnable) {
            try {
                super.onInterceptTouchEvent(ev)
            } catch (e: Exception) {
                MGReLogger.w(e)
                false
            }
        } else {
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (swipeEnable) {
            super.onTouchEvent(ev)
        } else {
            // With swipe disabled, the override below returns false without calling super, so no
            // click listener runs.
            performClick()
            false
        }
    }

    override fun performClick(): Boolean {
        return if (swipeEnable) {
            super.performClick()
        } else {
            false
        }
    }

    fun setSwipeEnable(swipeEnable: Boolean) {
        this.swipeEnable = swipeEnable
    }
}

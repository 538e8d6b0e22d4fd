/*
 * When swipeEnable is false, the pager neither intercepts nor handles touches, so pages change
 * only from code. When it is true, it acts as a normal ViewPager. The one difference is that an
 * exception thrown while intercepting is logged and treated as not intercepting.
 */
package jp.tallevel.contents.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import jp.tallevel.core.toolkit.log.MGReLogger

/**
 * ViewPager whose swiping can be switched off with [swipeEnable].
 */
class ContentViewPager : ViewPager {

  /** default: true */
  var swipeEnable: Boolean = true

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = if (swipeEnable)
    try {
      super.onInterceptTouchEvent(ev)
    } catch (e: Exception) {
      MGReLogger.w(e)
      false
    }
  else {
    false
  }

  override fun onTouchEvent(ev: MotionEvent): Boolean = if (swipeEnable)
    super.onTouchEvent(ev)
  else {
    // While swiping is disabled, the touch is sent to performClick. That also returns false here,
    // so the event is reported as not consumed.
    performClick()
  }

  override fun performClick(): Boolean = if (swipeEnable) super.performClick() else false
}

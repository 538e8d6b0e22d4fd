/*
 * Frame layout that lets its single child be dragged freely and reports its vertical travel as a
 * fraction of the layout's height. On release, the child flings out if the vertical speed exceeds
 * 1500 px/sec or the travel passed 30% of the height. Otherwise it animates back to its laid-out
 * position, with computeScroll driving the animation.
 */
package jp.tallevel.core.ui.kotlin

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import kotlin.math.abs
import kotlin.math.min

class FlingOutLayout(context: Context, val listener: FlingOutListener) : FrameLayout(context) {

    companion object {
        private const val FLING_OUT_VELOCITY_THRESHOLD = 1500  // px/sec
        private const val FLING_OUT_RATE_THRESHOLD = 0.3f  // レイアウトの高さに対する移動量の割合
    }

    private lateinit var basePoint: Point // 子Viewの初期位置
    private lateinit var viewDragHelper: ViewDragHelper

    var isDraggable = true
    /**
     * Starts as false, so a release before any movement does not count as a fling-out.
     */
    var isDismissing = false
        private set

    init {
        viewDragHelper = ViewDragHelper.create(this, 1.0f, object : ViewDragHelper.Callback() {
            override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                return isDraggable.and(child.visibility.equals(View.VISIBLE))
            }

            override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
                return left
            }

            override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
                return top
            }

            override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
                super.onViewPositionChanged(changedView, left, top, dx, dy)
                // Example: in a 600 px layout, a child moved 240 px from basePoint gives 0.4,
                // which is above 0.3, so isDismissing becomes true; the rate is capped at 1.0.
                val flingingRate = min(1.0f, abs(top - basePoint.y) / measuredHeight.toFloat())
                isDismissing = FLING_OUT_RATE_THRESHOLD < flingingRate
                listener.onFlinging(flingingRate, isDismissing)
            }

            // A nonzero range lets ViewDragHelper intercept vertical drags even over children that
            // consume clicks.
            override fun getViewVerticalDragRange(child: View): Int {
                return 1
            }

            override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
                super.onViewReleased(releasedChild, xvel, yvel)
                checkFlingOut(yvel)
            }
        })
    }

    private fun checkFlingOut(yvel: Float) {
        // The sign of yvel is dropped, so a fast fling up counts the same as one down.
        if ((Math.abs(yvel).compareTo(FLING_OUT_VELOCITY_THRESHOLD) > 0)
            || isDismissing
        ) {
            invalidate()
            // The child stays where it was released; what happens next is up to the listener.
            listener.onFlingOut()
        } else {
            viewDragHelper.settleCapturedViewAt(basePoint.x, basePoint.y)
            invalidate()
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return viewDragHelper.shouldInterceptTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        viewDragHelper.processTouchEvent(event)
        // Returning true keeps the rest of the gesture coming after DOWN.
        return true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (childCount != 1) throw IllegalStateException("対象となるViewを1つのみセットしてください。")
        // Captured on every layout, giving the target that the settle animation returns to.
        basePoint = Point(getChildAt(0).left, getChildAt(0).top)
    }

    override fun computeScroll() {
        super.computeScroll()
        // Returns true while the settle animation is still moving, so a frame is requested until
        // it ends.
        if (viewDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    interface FlingOutListener {
        fun onFlinging(flingingRate: Float, isFlingingOut: Boolean)
        fun onFlingOut()
    }

}

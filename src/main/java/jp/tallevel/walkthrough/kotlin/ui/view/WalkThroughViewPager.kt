/*
 * A walkthrough ViewPager that gives every page move a fixed duration from resources and limits
 * swiping by position and direction. setAdapter finds the first and last AppImagePage indices.
 * canScroll compares them with the drag direction measured from the ACTION_DOWN x, and blocks
 * drags before the first or past the last app image page unless the page is already turned more
 * than 5%. When canSwipeNext is false, a leftward release on the last app image page calls
 * onSwipeToNextListener with the next index. Flick paging also needs a resource flag and a visible
 * indicator.
 */
package jp.tallevel.walkthrough.kotlin.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Interpolator
import android.widget.Scroller

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import jp.tallevel.app.R
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.walkthrough.kotlin.domain.model.AppImagePage

internal class WalkThroughViewPager : ViewPager, androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    /**
     * Both startScroll overloads ignore the duration passed in and use customDuration, so drag
     * settles and animated setCurrentItem calls take the same time.
     */
    inner class FixedSpeedScroller(
        context: Context,
        interpolator: Interpolator
    ) : Scroller(context, interpolator) {

        private val customDuration = ResourceUtils.getInteger(R.integer.walk_through_move_page_duration).toInt()
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) =
            super.startScroll(startX, startY, dx, dy, customDuration)

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) =
            super.startScroll(startX, startY, dx, dy, customDuration)
    }

    /**
     * When true, canScroll lets a drag go one page past the last app image page, and the release
     * callback on that page is suppressed.
     */
    var canSwipeNext = false
    var onSwipeToNextListener: ((nextPage: Int) -> Unit)? = null

    private var pageSize = 0
    private var pagerIndicator : ViewGroup? = null
    private var initPosX = 0F
    private var posOffset = 0F
    private var isMoving = false
    /**
     * Holds the first and last AppImagePage indices. It stays 0 to Int.MAX_VALUE until setAdapter
     * finds an AppImagePage.
     */
    private var appImageIndices = 0 to Int.MAX_VALUE

    constructor(context: Context) : super(context) {
        if (!this.isInEditMode) {
            try {
                // Reflection swaps ViewPager's private mScroller for FixedSpeedScroller. This is
                // skipped in edit mode, and on failure the default scroller stays and the error is
                // logged.
                ViewPager::class.java.getDeclaredField("mScroller").let {
                    it.isAccessible = true
                    it.set(this, FixedSpeedScroller(context, AccelerateInterpolator()))
                }
            } catch (e: Exception) {
                MGReLogger.e(e)
            }
        }
        // isMoving is true while the pager is dragging or settling, so onTouchEvent can keep
        // feeding a scroll that is already running when flick paging is off.
        this.addOnPageChangeListener(object: OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // no-op
            }

            override fun onPageScrollStateChanged(state: Int) {
                isMoving = state != SCROLL_STATE_IDLE
            }

            override fun onPageSelected(position: Int) {
                // no-op
            }
        })
    }

    /**
     * The same scroller swap and isMoving listener as the single-argument constructor, for
     * inflation from XML.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (!this.isInEditMode) {
            try {
                ViewPager::class.java.getDeclaredField("mScroller").let {
                    it.isAccessible = true
                    it.set(this, FixedSpeedScroller(context, AccelerateInterpolator()))
                }
            } catch (e: Exception) {
                MGReLogger.e(e)
            }
        }
        this.addOnPageChangeListener(object: OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // no-op
            }

            override fun onPageScrollStateChanged(state: Int) {
                isMoving = state != SCROLL_STATE_IDLE
            }

            override fun onPageSelected(position: Int) {
                // no-op
            }
        })
    }

    /**
     * The indicator's visibility, together with the flick flag, decides whether touch paging and
     * performClick go through.
     */
    fun setIndicator(pagerIndicator: ViewGroup, pageSize: Int) {
        this.pagerIndicator = pagerIndicator
        this.pageSize = pageSize
    }

    // Viewをタッチ時にイベントを横取りする
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // ACTION_DOWN always reaches super so ViewPager records its start point, and initPosX
        // captures it for direction checks. Other actions are intercepted only when flick is
        // enabled and the indicator is visible. An IllegalArgumentException from super is logged
        // and counts as not intercepted.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                initPosX = event.x
                return super.onInterceptTouchEvent(event)
            }
            else -> return if (
                ResourceUtils.getBoolean(R.bool.walk_through_flick_enable) &&
                pagerIndicator?.visibility == View.VISIBLE
            ) try {
                super.onInterceptTouchEvent(event)
            } catch (e: IllegalArgumentException) {
                MGReLogger.w(e)
                false
            } else false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                initPosX = event.x
                return try {
                    super.onTouchEvent(event)
                } catch (e: IllegalArgumentException) {
                    MGReLogger.w(e)
                    false
                }
            }
            else -> {
                // This runs before canScroll, so the callback fires even when the drag itself is
                // blocked. Example: app images at 1..3, canSwipeNext false, item 3, release 40px
                // left of the down point gives invoke(4), then canScroll returns false because 3
                // >= 3 + 0.
                if (canSwipeToNextAtLastPage(event)) {
                    onSwipeToNextListener?.invoke(currentItem + 1)
                }
                if (!canScroll(event)) {
                    return false
                }
                // On ACTION_UP, performClick is called before the event goes to super;
                // performClick checks the same condition again.
                if (ResourceUtils.getBoolean(R.bool.walk_through_flick_enable) && pagerIndicator?.visibility == View.VISIBLE) {
                    if (event.action == MotionEvent.ACTION_UP) {
                        performClick()
                    }
                    return try {
                        super.onTouchEvent(event)
                    } catch (e: IllegalArgumentException) {
                        MGReLogger.w(e)
                        false
                    }
                }
                // Outside flick mode, events reach super only while a scroll is already in
                // progress.
                return if (isMoving) try {
                    super.onTouchEvent(event)
                } catch (e: IllegalArgumentException) {
                    MGReLogger.w(e)
                    false
                } else false
            }
        }
    }

    override fun performClick(): Boolean =
        if (
            ResourceUtils.getBoolean(R.bool.walk_through_flick_enable) &&
            pagerIndicator?.visibility == View.VISIBLE
        ) {
            super.performClick()
        } else {
            false
        }

    override fun setAdapter(adapter: PagerAdapter?) {
        super.setAdapter(adapter)
        (adapter as? WalkThroughPagerAdapter)?.let {
            // Example: [Intro, App, App, End] gives 1 to 2. With no AppImagePage, return@let keeps
            // the earlier range.
            appImageIndices =
                it.configList.indexOfFirst { it is AppImagePage }
                    .takeIf { it >= 0 }
                    ?.let { first ->
                        it.configList.lastIndexOf(it.configList.findLast { it is AppImagePage }!!)
                            .takeIf { it >= 0 }
                            ?.let { last -> first to last }
                    }
                    ?: return@let
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        // This is the fraction of the current page turned, 0 to 1, which canScroll reads.
        posOffset = positionOffset
    }

    private fun canScroll(event: MotionEvent): Boolean {
        // pageの移動量
        val moveX = event.x - initPosX
        // 捲る量が5%を超えている際はタッチイベントをさせる
        val flippedFiveTimes = posOffset > 0.05F
        // A zero or rightward move counts as backward. Example: range 1..3, item 1, moveX +30 is
        // blocked unless posOffset is over 0.05.
        val outOfRangeToMovePrev = moveX >= 0 && currentItem <= appImageIndices.first
        val outOfRangeToMoveNext = moveX < 0 && currentItem >= appImageIndices.second + if (canSwipeNext) 1 else 0
        return flippedFiveTimes || !(outOfRangeToMovePrev || outOfRangeToMoveNext)
    }

    private fun canSwipeToNextAtLastPage(event: MotionEvent): Boolean {
        val moveX = event.x - initPosX
        // Only a leftward ACTION_UP exactly on the last app image page, with canSwipeNext false,
        // qualifies.
        return event.action == MotionEvent.ACTION_UP && !canSwipeNext && currentItem == appImageIndices.second && moveX < 0
    }

    override fun onPageScrollStateChanged(state: Int) {
        // no-op
    }

    override fun onPageSelected(position: Int) {
        // no-op
    }
}

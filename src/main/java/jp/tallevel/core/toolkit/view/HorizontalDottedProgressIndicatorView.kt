/*
 * Shows an indeterminate progress row of dots whose highlighted trail moves once per repeat of an
 * endless Animation. The Animation transforms nothing; each frame it invalidates the view, and
 * onDraw picks the rotating or bouncing layout from animationType. totalLoopCount, advanced in
 * onAnimationRepeat, is the only state that moves the trail. Attaching to a window starts the loop
 * and detaching clears it. The diameter setter requests layout and the duration and colour setters
 * restart the loop. The measured size depends only on diameter, distance and dot count.
 */
package jp.tallevel.core.toolkit.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation
import jp.tallevel.core.R
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.str.ResourceUtils

/**
 * Row of dots where a three-dot trail of the main colour at falling alpha moves one step per
 * animation repeat, either wrapping around (DEFAULT) or going back and forth (BOUNCE).
 */
class HorizontalDottedProgressIndicatorView : View {
    /**
     * Created lazily by start and kept for the view's lifetime. stop only removes it from the
     * view.
     */
    private var loopAnimation: Animation? = null

    var diameter = 0f
        set(value) {
            if (value > 0f) {
                field = value
                // Before attach the constructor is still setting values, so no layout pass is
                // requested.
                if (isAttachedToWindow) {
                    requestLayout()
                }
            } else {
                MGReLogger.d("diameter must be greater than 0")
            }
        }

    /**
     * The gap between neighbouring dots, in px. It is set only in the constructor, from a dp
     * default.
     */
    private var distance = 0f

    var animationDuration: Long = DEFAULT_DURATION_MS
        set(duration) {
            if (duration > 0) {
                field = duration
                // A running animation takes the new period at once; the restart applies it from a
                // clean cycle.
                loopAnimation?.duration = duration
                reset()
            } else {
                MGReLogger.d("animation duration must be greater than 0")
            }
        }

    var mainColor: Int = 0
        set(value) {
            field = value
            if (isAttachedToWindow) {
                reset()
            }
        }

    /**
     * The colour of dots outside the trail. It is always drawn fully opaque because the draw code
     * sets alpha to 255 after it.
     */
    private var normalColor = Color.parseColor(DEFAULT_NORMAL_COLOR)

    /**
     * There is no setter logic here. The next onDraw reads this value, and frames keep coming
     * while the animation runs, so a change shows within one frame.
     */
    var animationType: AnimationType = AnimationType.DEFAULT

    /**
     * The number of dots, fixed at DEFAULT_DOT_COUNT. It must be at least 2, because bouncingPos
     * takes a modulo by size − 1.
     */
    private var size = DEFAULT_DOT_COUNT

    /**
     * Changes only in onAnimationRepeat, once per animationDuration (every 500 ms by default).
     * Nothing sets it back to 0, so the trail position depends on how many repeats have run.
     */
    private var totalLoopCount = 0

    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // The defaults go through the setters. The view is not attached yet, so diameter skips
        // requestLayout and mainColor skips reset.
        diameter = dp2px(DEFAULT_DIAMETER_DP)
        distance = dp2px(DEFAULT_DISTANCE_BETWEEN_DOTS_DP)
        mainColor = ResourceUtils.getColor(R.color.app_main_color)
        animationType = AnimationType.DEFAULT
        size = DEFAULT_DOT_COUNT

        if (attrs == null) return
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalDottedProgressBarLayout)

        // An unset attribute gives −1, which the setter rejects with a log line, so
        // DEFAULT_DURATION_MS stays in place.
        animationDuration = typedArray.getInteger(R.styleable.HorizontalDottedProgressBarLayout_animation_duration, -1).toLong()
        if (animationDuration <= 0) {
            animationDuration = DEFAULT_DURATION_MS
        }

        diameter = typedArray.getDimensionPixelSize(R.styleable.HorizontalDottedProgressBarLayout_dot_diameter, -1).toFloat()
        // An unset attribute yields -1, so the dp default is used; a zero value is rejected by the
        // setter and the previous value stays.
        if (diameter < 0f) {
            diameter = dp2px(DEFAULT_DIAMETER_DP)
        }

        // When the attribute is absent, getColor falls back to the app main colour, the same value
        // set above.
        mainColor = typedArray.getColor(R.styleable.HorizontalDottedProgressBarLayout_dot_color, ResourceUtils.getColor(R.color.app_main_color))

        // Any value other than exactly "BOUNCE", including an unset attribute, selects DEFAULT.
        animationType = if (typedArray.getString(R.styleable.HorizontalDottedProgressBarLayout_animation_type) == "BOUNCE") AnimationType.BOUNCE else AnimationType.DEFAULT
        // The TypedArray must be recycled once it has been read. The early return above comes
        // before it is obtained, so that path has nothing to recycle.
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        when (animationType) {
            HorizontalDottedProgressIndicatorView.AnimationType.DEFAULT -> drawRotationalFrame(canvas)
            HorizontalDottedProgressIndicatorView.AnimationType.BOUNCE -> drawBouncingFrame(canvas)
        }
    }

    /**
     * Starting here ties the redraw loop to the window: no frames are requested while the view is
     * detached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        start()
    }

    override fun onDetachedFromWindow() {
        // Cleared before super, so the animation stops driving invalidate calls as the view leaves
        // the window.
        stop()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure still runs, but its result is replaced and the width and height specs
        // are ignored.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width fits every dot plus a gap after each, e.g. 7 × (14 + 24) dp = 266 dp; height is
        // one diameter.
        setMeasuredDimension(((diameter + distance) * size).toInt(), diameter.toInt())
    }

    private fun dp2px(dp: Int): Float {
        return dp * context.resources.displayMetrics.density
    }

    private fun drawRotationalFrame(canvas: Canvas) {
        // A new Paint is made each frame. The colour is set before the alpha on every dot, because
        // setting the colour also replaces the alpha.
        val paint = Paint()
        for (i in 0 until size) {
            // The checks run head first, so if two offsets land on the same dot, the brighter
            // level wins. The trail fades in steps of 85: 255, 170, 85.
            if (i == rotationalPos(0)) {
                paint.color = mainColor
                paint.alpha = 255
            } else if (i == rotationalPos(-1)) {
                paint.color = mainColor
                paint.alpha = 170
            } else if (i == rotationalPos(-2)) {
                paint.color = mainColor
                paint.alpha = 85
            } else {
                paint.color = normalColor
                paint.alpha = 255
            }

            val radius = diameter / 2
            // Each dot's centre is shifted right by a full diameter, so the first centre sits at x
            // = diameter.
            val x = (radius * 2 + distance) * i + radius * 2
            // With the defaults, dot 6's centre is at 6 × 38 + 14 = 242 dp and its right edge at
            // 249 dp, inside the measured width of 266 dp.
            canvas.drawCircle(x, radius, radius, paint)
        }
    }

    /**
     * Example with 7 dots and totalLoopCount 9: rotationalPos(0) = 2, rotationalPos(−1) = 1 and
     * rotationalPos(−2) = 0. At count 0 the −1 and −2 calls return −1 and −2, so only the head is
     * lit.
     */
    private fun rotationalPos(relativePos: Int): Int {
        // Not enough loops yet: the negative offset matches no dot
        if (totalLoopCount < -relativePos) {
            return relativePos
        }

        // Adding size before the second modulo keeps the result in 0 until size for negative sums.
        return ((relativePos + totalLoopCount) % size + size) % size
    }

    /**
     * Uses the same colouring and placement as drawRotationalFrame; only the position function
     * differs.
     */
    private fun drawBouncingFrame(canvas: Canvas) {
        val paint = Paint()
        for (i in 0 until size) {
            if (i == bouncingPos(0)) {
                paint.color = mainColor
                paint.alpha = 255
            } else if (i == bouncingPos(-1)) {
                paint.color = mainColor
                paint.alpha = 170
            } else if (i == bouncingPos(-2)) {
                paint.color = mainColor
                paint.alpha = 85
            } else {
                paint.color = normalColor
                paint.alpha = 255
            }

            val radius = diameter / 2
            val x = (radius * 2 + distance) * i + radius * 2
            canvas.drawCircle(x, radius, radius, paint)
        }
    }

    /**
     * Trail offsets are applied before folding, so the trail follows the head along its path. At
     * count 7 with 7 dots, the head (pos 7) and the −2 offset (pos 5) both map to dot 5, and the
     * head-first checks keep that dot at full alpha. At count 0, the −1 offset gives −1 % 12 = −1
     * and then −1 % 6 = −1, which matches no dot.
     */
    private fun bouncingPos(relativePos: Int): Int {
        // The position runs through a cycle of 2 × (size − 1) steps: the first half walks forward
        // from dot 0, the second walks back from dot size − 1. With 7 dots, pos 8 gives 7 − 2 − 1
        // = 4.
        val pos = relativePos + totalLoopCount
        return if ((pos % ((size - 1) * 2)) < size - 1) {
            pos % (size - 1)
        } else {
            size - pos % (size - 1) - 1
        }
    }

    private fun start() {
        if (loopAnimation == null) {
            loopAnimation = object : Animation() {
                // The transformation itself is unused; the animation only triggers a redraw every
                // frame.
                override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                    super.applyTransformation(interpolatedTime, t)
                    invalidate()
                }
            }
            loopAnimation?.run {
                // The duration is one trail step: each repeat adds one to totalLoopCount. At 500
                // ms the trail moves one dot every half second, so a full 7-dot rotation takes 3.5
                // s and a bounce cycle of 12 steps takes 6 s.
                duration = animationDuration
                repeatCount = Animation.INFINITE
                interpolator = LinearInterpolator()
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                        // On reaching Int.MAX_VALUE the counter wraps to size rather than
                        // overflowing, so it stays large enough for the trail offsets and never
                        // turns negative.
                        totalLoopCount = if (totalLoopCount < Int.MAX_VALUE) totalLoopCount + 1 else size
                    }
                })
            }
        }

        // Reused on later attaches, so the loop count carries over rather than restarting at 0.
        loopAnimation?.let(this::startAnimation)
    }

    private fun stop() {
        // clearAnimation detaches the animation from the view. The Animation object and
        // totalLoopCount survive, so start can reuse them.
        clearAnimation()
    }

    private fun reset() {
        // Does not reset totalLoopCount, so after a restart the trail continues from the dot where
        // it was.
        stop()
        start()
    }

    enum class AnimationType {
        DEFAULT,
        BOUNCE,
    }

    companion object {
        /**
         * These sizes are in dp and go through dp2px, which multiplies by the display density; for
         * example, 14 dp at density 2.0 is 28 px.
         */
        private const val DEFAULT_DIAMETER_DP = 14
        private const val DEFAULT_DISTANCE_BETWEEN_DOTS_DP = 24
        private const val DEFAULT_DURATION_MS = 500L
        private const val DEFAULT_NORMAL_COLOR = "#E0E0E0"
        private const val DEFAULT_DOT_COUNT = 7
    }
}

/*
 * Draws a scan overlay over whatever lies behind this view: four mask rectangles around a centred
 * frame, plus a stroked border on that frame. frameRect works out the frame from the view's
 * current size and the two ratio fields, and onDraw reads it on every pass. A size change or a
 * call to one of the setters is therefore enough to move the frame. No layout pass is involved,
 * because the view's own size never depends on the frame. Callers can read frameRect to get the
 * same area that is drawn.
 */
package jp.tallevel.core.toolkit.scan

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * The scan screen's view finder: darkens the camera preview outside a centred frame and draws
 * the frame's border. The frame is [frameWidthRatio] of the view's width wide and
 * [frameHeightFactor] times its own width high (at most the view's height).
 */
class ScanViewFinderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var widthRatio = DEFAULT_WIDTH_RATIO
    private var heightFactor = DEFAULT_HEIGHT_FACTOR

    val frameWidthRatio: Float
        get() = widthRatio

    val frameHeightFactor: Float
        get() = heightFactor

    private val maskPaint = Paint().apply { color = MASK_COLOR }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        // The stroke width is converted from dp once, at construction; for example, 2 dp on a
        // density 3.0 screen gives 6 px. A STROKE paint centres the line on the frame edge, so
        // half of it falls inside the frame.
        strokeWidth = BORDER_WIDTH_DP * resources.displayMetrics.density
    }

    /**
     * Only a redraw is requested. frameRect is recomputed from width, height and the ratios on
     * every access, so there is no stored rectangle to update.
     */
    fun setFrameWidthRatio(ratio: Float) {
        widthRatio = ratio
        invalidate()
    }

    fun setFrameHeightFactor(factor: Float) {
        heightFactor = factor
        invalidate()
    }

    /**
     * The frame in this view's coordinates; null before the view has been laid out.
     */
    val frameRect: Rect?
        get() {
            if (width == 0 || height == 0) return null
            // Worked example with the defaults on a 1080 × 1920 view: the width is 810, the height
            // is min(810, 1920) = 810, left is (1080 − 810) / 2 = 135 and top is (1920 − 810) / 2
            // = 555, giving Rect(135, 555, 945, 1365). A height factor of 3 would give 2430, which
            // is capped at 1920, so top becomes 0.
            val frameWidth = (width * widthRatio).toInt()
            val frameHeight = min((frameWidth * heightFactor).toInt(), height)
            val left = (width - frameWidth) / 2
            val top = (height - frameHeight) / 2
            return Rect(left, top, left + frameWidth, top + frameHeight)
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val frame = frameRect ?: return
        val w = width.toFloat()
        val h = height.toFloat()
        // The top and bottom bands span the full width, while the left and right bands cover only
        // the frame's own rows. The four rectangles therefore meet without overlapping, and the
        // frame interior never gets the mask.
        canvas.drawRect(0f, 0f, w, frame.top.toFloat(), maskPaint)
        canvas.drawRect(0f, frame.bottom.toFloat(), w, h, maskPaint)
        canvas.drawRect(0f, frame.top.toFloat(), frame.left.toFloat(), frame.bottom.toFloat(), maskPaint)
        canvas.drawRect(frame.right.toFloat(), frame.top.toFloat(), w, frame.bottom.toFloat(), maskPaint)
        canvas.drawRect(frame, borderPaint)
    }

    companion object {
        private const val DEFAULT_WIDTH_RATIO = 0.75f
        private const val DEFAULT_HEIGHT_FACTOR = 1.0f
        private const val MASK_COLOR = 0x99000000.toInt()
        private const val BORDER_WIDTH_DP = 2f
    }
}

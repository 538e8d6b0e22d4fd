/*
 * Draws one dot per page directly on its own canvas, in a row centered in the view. The current
 * page's dot uses the app main color and the rest are light gray. setup fixes the dot count and
 * moves the highlight back to the first dot. onIndicatorPageChanged moves the highlight
 * afterwards, and ignores positions that have no dot.
 */
package jp.tallevel.core.toolkit.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.LinearLayout
import jp.tallevel.core.R
import jp.tallevel.core.toolkit.str.ResourceUtils

/**
 * ページ数の点を並べ、現在のページの点だけを強調表示するインジケータ
 */
class SimplePageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        // LinearLayout skips onDraw by default when it has no background. Clearing this flag makes
        // the dots paint.
        setWillNotDraw(false)
    }

    private val density = resources.displayMetrics.density
    private val diameter = DIAMETER_DP * density
    private val spacing = SPACING_DP * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectedColor = ResourceUtils.getColor(R.color.app_main_color)

    private var count = 0
    private var current = 0

    /**
     * 点の数を設定し、先頭のページを選択状態にする
     */
    fun setup(count: Int) {
        this.count = count
        current = 0
        // The measured width grows with count, so a new layout pass is needed. Invalidating alone
        // would keep the old size.
        requestLayout()
        invalidate()
    }

    fun onIndicatorPageChanged(position: Int) {
        // Positions outside the dot range are ignored and the current highlight stays. With count
        // 0, every position is ignored.
        if (position !in 0 until count) return
        current = position
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With 6 dp dots and 6 dp gaps at density 2, three dots need 3*12 + 2*12 = 60 px plus
        // horizontal padding. The height is one diameter plus vertical padding.
        val width = if (count > 0) count * diameter + (count - 1) * spacing else 0f
        setMeasuredDimension(
            resolveSize((width + paddingLeft + paddingRight).toInt(), widthMeasureSpec),
            resolveSize((diameter + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (count <= 0) return
        val total = count * diameter + (count - 1) * spacing
        // startX is the first dot's center: the row is centered in the full width, then shifted by
        // half a diameter. For width 100 and a 60 px row, startX = 20 + 6 = 26.
        val startX = (width - total) / 2f + diameter / 2f
        val cy = height / 2f
        for (i in 0 until count) {
            paint.color = if (i == current) selectedColor else Color.LTGRAY
            // Each later dot sits one diameter plus one gap further right, so at density 2 the
            // centers are 26, 50 and 74.
            canvas.drawCircle(startX + i * (diameter + spacing), cy, diameter / 2f, paint)
        }
    }

    private companion object {
        const val DIAMETER_DP = 6f
        const val SPACING_DP = 6f
    }
}

/*
 * An image view that keeps its measured width and derives its height from a positive
 * width-to-height ratio, set in code or read from two integer layout attributes. Without a ratio
 * it measures exactly as its superclass does.
 */
package jp.tallevel.core.toolkit.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import jp.tallevel.core.R

open class AspectRatioImageView : AppCompatImageView {
    /**
     * Null means no fixed ratio; zero or a negative value throws before the field changes.
     */
    var aspectRatio: Float? = null
        set(aspectRatio) {
            aspectRatio?.let {
                validateRatio(it)
            }
            field = aspectRatio
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        if (attrs != null) {
            init(attrs)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val ratio = aspectRatio
        if (ratio != null) {
            val width = measuredWidth
            // Height is width divided by ratio, rounded; for example, width 300 with ratio 1.5
            // gives height 200.
            setMeasuredDimension(width, Math.round(width / ratio))
        }
    }

    private fun validateRatio(ratio: Float) {
        if (ratio <= 0f) {
            throw IllegalArgumentException("aspect ratio must be greater than 0")
        }
    }

    private fun init(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView)
        val widthScale = typedArray.getInteger(R.styleable.AspectRatioImageView_width_scale, -1)
        val heightScale = typedArray.getInteger(R.styleable.AspectRatioImageView_height_scale, -1)
        typedArray.recycle()

        // Both scales default to -1, so a missing or non-positive attribute leaves the ratio null
        // instead of dividing by zero.
        if (widthScale > 0 && heightScale > 0) {
            aspectRatio = widthScale.toFloat() / heightScale.toFloat()
        }
    }
}

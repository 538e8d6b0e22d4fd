/*
 * Clips an image view to a rounded rectangle through its outline. The rounding therefore applies
 * to whatever the view draws, and the drawable itself is not changed.
 */
package jp.tallevel.core.toolkit.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

/**
 * 角を丸く切り抜いて表示する ImageView
 */
class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /**
     * 8 dp converted to pixels once, at construction. At density 2.0 this is 16 px.
     */
    private val radius = RADIUS_DP * resources.displayMetrics.density

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The outline is built from the view's current width and height, so the corners
                // follow the view's size rather than the image's.
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        // Without this, the outline would only shape shadows and the image would not be clipped.
        clipToOutline = true
    }

    private companion object {
        const val RADIUS_DP = 8f
    }
}

/*
 * Scales the drawable so it fills the padded frame, centers it horizontally and pins it to the
 * top. Any overflow is cut off at the bottom or equally at both sides. The image matrix is rebuilt
 * each time the frame is set.
 */
package jp.tallevel.core.toolkit.view

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 画像を隙間なく拡大し、上端を揃えて下側をはみ出させる ImageView
 */
class TopCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    init {
        // The MATRIX scale type makes the view draw with the imageMatrix computed in setFrame
        // instead of fitting the image itself.
        scaleType = ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        val d = drawable
        // Without a drawable, or when its intrinsic size is unknown (0 or less), the previous
        // matrix stays.
        if (d != null && d.intrinsicWidth > 0 && d.intrinsicHeight > 0) {
            val width = (r - l - paddingLeft - paddingRight).toFloat()
            val height = (b - t - paddingTop - paddingBottom).toFloat()
            // 幅・高さのどちらかが収まる大きい方の倍率で拡大し、上端に合わせる
            val scale = maxOf(width / d.intrinsicWidth, height / d.intrinsicHeight)
            val matrix = Matrix()
            matrix.setScale(scale, scale)
            // Only horizontal centering is applied; the vertical offset is 0, so the top edge
            // aligns. A 200x100 drawable in a 300x300 area scales by max(1.5, 3) = 3 to 600x300
            // and shifts by (300 - 600) / 2 = -150.
            matrix.postTranslate((width - d.intrinsicWidth * scale) / 2f, 0f)
            imageMatrix = matrix
        }
        return changed
    }
}

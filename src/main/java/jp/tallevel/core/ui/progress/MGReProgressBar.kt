/*
 * Progress bar that tints its indeterminate (spinning) drawable with the app's main color when it
 * is constructed. Both constructors share one initializer, which does nothing in the layout editor
 * preview.
 */
package jp.tallevel.core.ui.progress

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import jp.tallevel.core.R

class MGReProgressBar : ProgressBar {
    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context, attrs)
    }

    /**
     * 初期化
     */
    private fun initialize(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) {

        if (isInEditMode) {
            return
        }

        // 進捗の色
        val progressColor = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            ContextCompat.getColor(context, R.color.app_main_color),
            BlendModeCompat.SRC_IN
        )
        // SRC_IN keeps the drawable's shape and alpha but replaces its color. Only the
        // indeterminate drawable is tinted, so a determinate progress drawable keeps its default
        // look.
        indeterminateDrawable.colorFilter = progressColor
    }
}

/*
 * Swipe-to-refresh layout that colors its refresh indicator with the app's main color. Both
 * constructors route to one initializer, which skips the styling in the layout editor preview.
 */
package jp.tallevel.core.ui.list

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import jp.tallevel.core.R

class MGReSwipeRefreshLayout : SwipeRefreshLayout {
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

        // 引っ張って更新時の色
        setColorSchemeResources(R.color.app_main_color)
    }
}

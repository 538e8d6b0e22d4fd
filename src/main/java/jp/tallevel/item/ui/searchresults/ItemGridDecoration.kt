/*
 * Gives each grid cell left and right insets that sum to the same width in every column, and half
 * the space above and below, so rows end up spacePx apart.
 */
package jp.tallevel.item.ui.searchresults

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing between the cells of a grid; cells spanning every column (headers, empty
 * messages) get none.
 */
class ItemGridDecoration(private val spacePx: Int, private val columns: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        if (params.spanSize >= columns) return
        // Each column gives up the same width, e.g. 2 columns and 16px: 16|8 8|16.
        val column = params.spanIndex
        // With 3 columns and 12px the insets are 12|4, 8|8 and 4|12, so every gap between
        // neighbouring cells is 12.
        outRect.left = spacePx - column * spacePx / columns
        outRect.right = (column + 1) * spacePx / columns
        outRect.top = spacePx / 2
        outRect.bottom = spacePx / 2
    }
}

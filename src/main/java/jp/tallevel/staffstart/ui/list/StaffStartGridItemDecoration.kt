/*
 * Computes spacing for each item in a grid RecyclerView whose adapter may show an optional header.
 * getItemOffsets checks the adapter's header data and loading state first. It then shifts the
 * adapter position past the header and works out the column and row from columnSize.
 */
package jp.tallevel.staffstart.ui.list

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import jp.tallevel.core.R
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.DataModelListAdapter
import jp.tallevel.core.ui.DataModelListAdapterWithOptionalHeader

class StaffStartGridItemDecoration(
    private val columnSize: Int,
    private val horizontalMargin: Int = ResourceUtils.getDimensionPixelSize(R.dimen.default_margin),
    private val verticalMargin: Int = ResourceUtils.getDimensionPixelSize(R.dimen.default_margin)
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Any other layout manager leaves outRect unchanged, so no spacing is added.
        if (parent.layoutManager !is GridLayoutManager) return

        val itemPosition = parent.getChildAdapterPosition(view)

        val hasHeader = (parent.adapter as? DataModelListAdapterWithOptionalHeader<*, *, *, *, *>)?.headerData != null
        if (hasHeader && itemPosition == 0) {
            outRect.left = horizontalMargin / 2
            outRect.right = horizontalMargin / 2
            return
        }

        // In the EMPTY loading state, items get no horizontal offset, and top and bottom are left
        // as they were passed in.
        if ((parent.adapter as? DataModelListAdapter<*, *, *>)?.state == DataModelListAdapter.LoadingState.EMPTY) {
            outRect.left = 0
            outRect.right = 0
            return
        }

        val position = itemPosition - if (hasHeader) 1 else 0

        // Example with columnSize 3 and a header: adapter position 5 becomes position 4, which is
        // column 1, so both flags are false and left and right are 0.
        val isFirstColumn = (position % columnSize) == 0
        val isLastColumn = (position % columnSize) == (columnSize - 1)

        outRect.left = if (isFirstColumn) horizontalMargin else 0
        outRect.right = if (isLastColumn) horizontalMargin else 0
        val isFirstRow = (position / columnSize) == 0
        // Rows after the first get half a margin on top, which adds to the previous row's
        // half-margin bottom to make a full verticalMargin between rows.
        val top = if (isFirstRow) verticalMargin else verticalMargin / 2
        val bottom = verticalMargin / 2

        outRect.top = top
        outRect.bottom = bottom
    }
}

/*
 * Scroll listener for a linear list that calls onLoadMore once the last visible item is within ten
 * positions of the end. Subclasses supply the actual loading.
 */
package jp.tallevel.core.ui.listener

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class LoadMoreScrollListener(private val linearLayoutManager : LinearLayoutManager) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView : RecyclerView, dx : Int, dy : Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Example: with 50 items and position 40 last visible, 50 <= 50 fires. It fires again on
        // every further scroll while this holds. With nothing visible (-1), any count up to 9 also
        // fires.
        if (linearLayoutManager.itemCount <= linearLayoutManager.findLastVisibleItemPosition() + 10) {
            onLoadMore()
        }
    }

    abstract fun onLoadMore()
}

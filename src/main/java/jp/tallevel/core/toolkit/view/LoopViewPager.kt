/*
 * Adds a forward step to ViewPager that wraps from the last page back to the first. Both isLooping
 * and toNextPage treat fewer than two pages as nothing to loop.
 */
package jp.tallevel.core.toolkit.view

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager

/**
 * 最後のページの次を先頭ページに戻して繰り返す ViewPager
 */
open class LoopViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    /** このビューを表示している画面のライフサイクル */
    var lifecycleOwner: LifecycleOwner? = null

    /** ページが2枚以上あれば繰り返す */
    val isLooping: Boolean
        get() = (adapter?.count ?: 0) > 1

    /**
     * 次のページへ進む。最後のページからは先頭に戻る
     */
    fun toNextPage() {
        val count = adapter?.count ?: return
        if (count <= 1) return
        val next = currentItem + 1
        // The jump back to page 0 is not animated, while a normal step is. With 3 pages on item 2,
        // next is 3, so it jumps straight to 0.
        if (next >= count) setCurrentItem(0, false) else setCurrentItem(next, true)
    }
}

/*
 * Defines the view and presenter roles for the single-screen category picker, where the result is
 * a Categories value that lists the checked parent categories.
 */
package jp.tallevel.staffstart.ui.search.category.deprecated

import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.datamodel.staffstart.CoordinatesSearchParam
import jp.tallevel.staffstart.ui.search.StaffStartSearchState

/**
 * 旧カテゴリ選択（一画面で親カテゴリを選ぶ）
 */
object StaffStartCategorySelectorContract {

    interface View : ViewInterface<View, Presenter> {
        fun setupViews()
        fun setupList(categories: CoordinatesSearchParam.Categories, selected: CoordinatesSearchParam.Categories?)
        fun resetSelected()
        /**
         * Non-null, so no selection is an empty list rather than null.
         */
        fun getSelectedList(): CoordinatesSearchParam.Categories
        fun doFinish()
    }

    interface Presenter : PresenterInterface<View, Presenter> {
        val search: StaffStartSearchState
        fun onViewCreated()
        fun onClickClear()
        fun onClickCompleted()
    }
}

/*
 * Defines the view and presenter roles for picking the child categories of one parent, where the
 * result is a single CategoryItem.
 */
package jp.tallevel.staffstart.ui.search.category

import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.datamodel.staffstart.CoordinatesSearchParam.Categories.CategoryItem
import jp.tallevel.staffstart.ui.search.StaffStartSearchState

/**
 * 子カテゴリ選択。選択結果は親カテゴリ（childCategories に選んだ子、空なら「すべて」）で表す
 */
object StaffStartChildCategorySelectorContract {

    interface View : ViewInterface<View, Presenter> {
        fun setupViews()
        fun setupList(category: CategoryItem, selected: CategoryItem?)
        fun resetSelected()
        fun getSelectedList(): CategoryItem?
        fun doFinish()
    }

    interface Presenter : PresenterInterface<View, Presenter> {
        /**
         * Gives the view the search state the presenter works on.
         */
        fun getSearch(): StaffStartSearchState
        fun onViewCreated()
        fun onClickClear()
        fun onClickCompleted()
    }
}

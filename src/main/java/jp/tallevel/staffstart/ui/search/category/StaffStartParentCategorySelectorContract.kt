/*
 * Declares the view and presenter calls of the parent category selector. The view lists every
 * parent category together with the currently selected one, and the presenter exposes the shared
 * search state.
 */
package jp.tallevel.staffstart.ui.search.category

import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.datamodel.staffstart.CoordinatesSearchParam
import jp.tallevel.staffstart.ui.search.StaffStartSearchState

object StaffStartParentCategorySelectorContract {

    interface View : ViewInterface<View, Presenter> {
        fun setupViews()
        fun setupList(
            categories: List<CoordinatesSearchParam.Categories.CategoryItem>,
            selected: CoordinatesSearchParam.Categories.CategoryItem?
        )
    }

    interface Presenter : PresenterInterface<View, Presenter> {
        fun getSearch(): StaffStartSearchState
        fun onViewCreated()
    }
}

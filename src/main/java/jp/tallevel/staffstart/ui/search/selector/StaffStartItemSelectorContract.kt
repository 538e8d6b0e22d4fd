/*
 * Defines the view and presenter roles for the multi-select brand and gender screen, with Type
 * naming which of four condition fields it edits.
 */
package jp.tallevel.staffstart.ui.search.selector

import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.staffstart.domain.model.SelectorViewModelInterface

/**
 * ブランド・性別の複数選択画面
 */
object StaffStartItemSelectorContract {

    /**
     * Which condition the selection is written to.
     */
    enum class Type {
        /**
         * Coordinates values write to the coordinate condition, and Staff values write to the
         * staff condition.
         */
        CoordinatesBrand, CoordinatesGender, StaffBrand, StaffGender
    }

    interface View : ViewInterface<View, Presenter> {
        fun setupViews()
        fun showItems(items: List<SelectorViewModelInterface>)
        fun doFinish()
    }

    interface Presenter : PresenterInterface<View, Presenter> {
        fun onViewCreated()
        fun onClickClear()
        fun onClickCompleted()
    }
}

/*
 * Links the height selector view and presenter. The presenter drives two index-based pickers, one
 * for the lower bound and one for the upper bound, and updates a label showing the current range.
 * The view reports picker selections and button clicks back to the presenter. Type chooses between
 * coordinate search and staff search.
 */
package jp.tallevel.staffstart.ui.search.height

import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface

object StaffStartHeightSelectorContract {

    enum class Type {
        Coordinates, Staff
    }

    interface View: ViewInterface<View, Presenter> {

        fun setupViews()

        fun setLowerBound(list: List<String>)

        fun getLowerIndex(): Int

        fun setLowerIndex(index: Int, smooth: Boolean)

        fun setUpperBound(list: List<String>)

        fun getUpperIndex(): Int

        fun setUpperIndex(index: Int, smooth: Boolean)

        fun showCurrentRange(text: String)

        fun doFinish()
    }

    interface Presenter: PresenterInterface<View, Presenter> {

        fun onViewCreated()

        fun onLowerBoundSelected(index: Int)

        fun onUpperBoundSelected(index: Int)

        fun onClickClear()

        fun onClickCompleted()
    }

}

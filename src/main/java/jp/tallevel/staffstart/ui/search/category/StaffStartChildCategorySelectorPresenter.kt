/*
 * Mediates between the child selector view and the shared search state. It seeds the list from the
 * stored category, clears only the on-screen selection, and on completion saves the selection and
 * closes.
 */
package jp.tallevel.staffstart.ui.search.category

import jp.tallevel.datamodel.staffstart.CoordinatesSearchParam
import jp.tallevel.staffstart.ui.search.StaffStartSearchState

class StaffStartChildCategorySelectorPresenter(
    override val view: StaffStartChildCategorySelectorContract.View,
    private val search: StaffStartSearchState = StaffStartSearchState.getInstance(),
    private val category: CoordinatesSearchParam.Categories.CategoryItem
) :
    StaffStartChildCategorySelectorContract.Presenter {

    override fun getSearch(): StaffStartSearchState {
        return this.search
    }

    override fun onViewCreated() {
        view.setupViews()
        val selected = search.currentCoordinatesCondition.category
        view.setupList(category, selected)
    }

    override fun onClickClear() {
        view.resetSelected()
    }

    override fun onClickCompleted() {
        search.currentCoordinatesCondition =
            search.currentCoordinatesCondition.copy(category = view.getSelectedList())
        view.doFinish()
    }
}

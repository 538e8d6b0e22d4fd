/*
 * Builds the selector rows for one of four condition fields and writes the checked rows back to
 * the shared search state on completion. onViewCreated wraps every option from the loaded search
 * definition in the matching view model, pre-checked when the current condition already contains
 * it, and keeps the list in items. The same objects go to the view, so row toggles change items
 * directly, and clear and complete both read them.
 */
package jp.tallevel.staffstart.ui.search.selector

import jp.tallevel.staffstart.domain.model.CoordinatesBrandViewModel
import jp.tallevel.staffstart.domain.model.CoordinatesGenderViewModel
import jp.tallevel.staffstart.domain.model.SelectorViewModelInterface
import jp.tallevel.staffstart.domain.model.StaffBrandViewModel
import jp.tallevel.staffstart.domain.model.StaffGenderViewModel
import jp.tallevel.staffstart.ui.search.StaffStartSearchState
import jp.tallevel.staffstart.ui.search.selector.StaffStartItemSelectorContract.Type

/**
 * 選択肢は取得済みの検索条件定義から作り、確定すると編集中の検索条件に書き込む
 */
class StaffStartItemSelectorPresenter(
    override val view: StaffStartItemSelectorContract.View,
    private val type: Type,
    private val search: StaffStartSearchState = StaffStartSearchState.getInstance()
) : StaffStartItemSelectorContract.Presenter {

    /**
     * Shared with the adapter; its isSelected flags are the working selection.
     */
    private var items: List<SelectorViewModelInterface> = emptyList()

    override fun onViewCreated() {
        view.setupViews()
        val coordinate = search.searchDef?.coordinate
        val staff = search.searchDef?.staff
        val coordinates = search.currentCoordinatesCondition
        val staffCondition = search.currentStaffCondition
        items = when (type) {
            // A missing definition gives no rows, and a null condition list counts as nothing
            // selected. Pre-checking uses contains, so it depends on the options' equality.
            Type.CoordinatesBrand -> coordinate?.brands?.list.orEmpty().map { CoordinatesBrandViewModel(it, coordinates.brands.orEmpty().contains(it)) }
            Type.CoordinatesGender -> coordinate?.gender?.list.orEmpty().map { CoordinatesGenderViewModel(it, coordinates.genderType.orEmpty().contains(it)) }
            Type.StaffBrand -> staff?.brands?.list.orEmpty().map { StaffBrandViewModel(it, staffCondition.brands.orEmpty().contains(it)) }
            Type.StaffGender -> staff?.gender?.list.orEmpty().map { StaffGenderViewModel(it, staffCondition.genderType.orEmpty().contains(it)) }
        }
        view.showItems(items)
    }

    override fun onClickClear() {
        // Clears only the on-screen selection; the condition keeps its old value until completion.
        items.forEach { it.isSelected = false }
        view.showItems(items)
    }

    override fun onClickCompleted() {
        // Nothing selected writes an empty list, not null.
        val selected = items.filter { it.isSelected }
        when (type) {
            // The casts hold because items were built for this same type in onViewCreated.
            Type.CoordinatesBrand -> search.currentCoordinatesCondition =
                search.currentCoordinatesCondition.copy(brands = selected.map { (it as CoordinatesBrandViewModel).item })
            Type.CoordinatesGender -> search.currentCoordinatesCondition =
                search.currentCoordinatesCondition.copy(genderType = selected.map { (it as CoordinatesGenderViewModel).item })
            Type.StaffBrand -> search.currentStaffCondition =
                search.currentStaffCondition.copy(brands = selected.map { (it as StaffBrandViewModel).item })
            Type.StaffGender -> search.currentStaffCondition =
                search.currentStaffCondition.copy(genderType = selected.map { (it as StaffGenderViewModel).item })
        }
        view.doFinish()
    }
}

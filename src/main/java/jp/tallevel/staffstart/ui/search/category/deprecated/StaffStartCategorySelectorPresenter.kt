/*
 * Fills the category selector from the search state and reacts to its clear and completion clicks.
 */
package jp.tallevel.staffstart.ui.search.category.deprecated

import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.datamodel.staffstart.CoordinatesSearchParam
import jp.tallevel.staffstart.ui.search.StaffStartSearchState

class StaffStartCategorySelectorPresenter(override val view: StaffStartCategorySelectorContract.View, override val search: StaffStartSearchState = StaffStartSearchState.getInstance()) : StaffStartCategorySelectorContract.Presenter {
  override fun onViewCreated() {
    view.setupViews()
    // 自身のデータセットと選択済みのカテゴリを反映させる
    val coordinate = search.searchDef?.coordinate
    val categories = coordinate?.categories
    // Without a category definition, the current search definition is logged as a warning and the
    // list is never filled, though setupViews has already run.
    if (categories == null) {
      MGReLogger.w(
        IllegalStateException(
          "param: ${search.searchDef}, coordinate: ${search.searchDef?.coordinate}"
        )
      )
      return
    }
    // Null when the current condition has no category. Otherwise its name and child categories are
    // wrapped as the preselected set.
    val selectedCategories = search.currentCoordinatesCondition.category?.let {
      CoordinatesSearchParam.Categories(it.name, it.childCategories)
    }
    view.setupList(categories, selectedCategories)
  }

  override fun onClickClear() {
    view.resetSelected()
  }

  override fun onClickCompleted() {
    search.currentCoordinatesCondition = search.currentCoordinatesCondition.copy()
    search.saveCoordinateState()

    view.doFinish()
  }
}

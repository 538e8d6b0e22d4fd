/*
 * Feeds the parent category picker: it sets up the view, then passes the defined categories (empty
 * when no definition is loaded) and the category in the current coordinate condition.
 */
package jp.tallevel.staffstart.ui.search.category

import jp.tallevel.staffstart.ui.search.StaffStartSearchState

/**
 * 親カテゴリ一覧：検索条件定義のカテゴリと、選択中のカテゴリを表示する
 */
class StaffStartParentCategorySelectorPresenter(
    override val view: StaffStartParentCategorySelectorContract.View,
    private val search: StaffStartSearchState = StaffStartSearchState.getInstance()
) : StaffStartParentCategorySelectorContract.Presenter {

    override fun getSearch(): StaffStartSearchState = search

    override fun onViewCreated() {
        view.setupViews()
        view.setupList(search.searchDef?.coordinate?.categories?.list.orEmpty(), search.currentCoordinatesCondition.category)
    }
}

/*
 * Drives a pair of height pickers for either the coordinate condition or the staff condition,
 * chosen by type. onViewCreated builds the centimetre list from the search definition, fills both
 * pickers and loads the current condition. Later picks update lower and upper, and
 * onClickCompleted writes them back. The picker indices are offset: the lower picker has "no lower
 * bound" at 0, so heights[i] sits at i+1, while the upper picker has heights[i] at i and "no upper
 * bound" at heights.size.
 */
package jp.tallevel.staffstart.ui.search.height

import jp.tallevel.core.R
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.staffstart.domain.model.StaffStartStaffQueryParam
import jp.tallevel.staffstart.domain.model.heightString
import jp.tallevel.staffstart.ui.search.StaffStartSearchState

/**
 * 身長の範囲を選ぶ。選択肢は検索条件定義の最小〜最大（1cm 刻み）で、
 * 下限の先頭は「下限なし」、上限の末尾は「上限なし」。下限が上限を超えないよう相手側を動かす
 */
class StaffStartHeightSelectorPresenter(
    override val view: StaffStartHeightSelectorContract.View,
    private val type: StaffStartHeightSelectorContract.Type,
    private val search: StaffStartSearchState = StaffStartSearchState.getInstance(),
    private val resourceUtils: ResourceUtils = ResourceUtils
) : StaffStartHeightSelectorContract.Presenter {

    /**
     * Every whole height from the definition's minimum to its maximum. It is empty when no
     * definition is loaded, which leaves only the no-bound entries.
     */
    private var heights: List<Int> = emptyList()
    /**
     * null means no bound, for this field and for upper.
     */
    private var lower: Int? = null
    private var upper: Int? = null

    override fun onViewCreated() {
        view.setupViews()
        val def = if (type == StaffStartHeightSelectorContract.Type.Coordinates) {
            search.searchDef?.coordinate?.height?.let { it.minHeight to it.maxHeight }
        } else {
            search.searchDef?.staff?.height?.let { it.minHeight to it.maxHeight }
        }
        // Example: a minimum of 150 and a maximum of 153 give 150, 151, 152, 153. A minimum above
        // the maximum gives an empty list.
        heights = def?.let { (it.first..it.second).toList() }.orEmpty()
        val unit = resourceUtils.getString(R.string.staffstart_search_height_unit)
        val labels = heights.map { "$it$unit" }
        view.setLowerBound(listOf(resourceUtils.getString(R.string.staffstart_search_height_no_lower_bound)) + labels)
        view.setUpperBound(labels + resourceUtils.getString(R.string.staffstart_search_height_no_upper_bound))
        if (type == StaffStartHeightSelectorContract.Type.Coordinates) {
            search.currentCoordinatesCondition.let { setRange(it.minHeight, it.maxHeight) }
        } else {
            search.currentStaffCondition.let { setRange(it.minHeight, it.maxHeight) }
        }
    }

    override fun onLowerBoundSelected(index: Int) {
        // Index 0 is the no-lower-bound entry, so index - 1 is -1 and getOrNull gives null. With
        // heights starting at 150, index 3 gives 152.
        lower = heights.getOrNull(index - 1)
        val lower = lower ?: return showRange()
        // The upper bound follows when the lower one passes it.
        if (upper?.let { it < lower } == true) {
            upper = lower
            view.setUpperIndex(heights.indexOf(lower), true)
        }
        showRange()
    }

    override fun onUpperBoundSelected(index: Int) {
        // Index heights.size is the no-upper-bound entry. It is out of range, so upper becomes
        // null.
        upper = heights.getOrNull(index)
        val upper = upper ?: return showRange()
        if (lower?.let { it > upper } == true) {
            lower = upper
            // Adds 1 because the lower picker's first entry is the no-lower-bound entry.
            view.setLowerIndex(heights.indexOf(upper) + 1, true)
        }
        showRange()
    }

    override fun onClickClear() {
        // Clears only the on-screen selection; the condition changes only on completion.
        setRange(null, null)
    }

    override fun onClickCompleted() {
        if (type == StaffStartHeightSelectorContract.Type.Coordinates) {
            // copy keeps the condition's other fields.
            search.currentCoordinatesCondition = search.currentCoordinatesCondition.copy(minHeight = lower, maxHeight = upper)
        } else {
            search.currentStaffCondition = search.currentStaffCondition.copy(minHeight = lower, maxHeight = upper)
        }
        view.doFinish()
    }

    /**
     * Values outside the defined range are treated as unset.
     */
    private fun setRange(min: Int?, max: Int?) {
        lower = min?.takeIf { it in heights }
        upper = max?.takeIf { it in heights }
        // 0 and heights.size select the no-bound entries. Example: with heights 150..160, a
        // minimum of 155 selects lower index 6.
        view.setLowerIndex(lower?.let { heights.indexOf(it) + 1 } ?: 0, false)
        view.setUpperIndex(upper?.let { heights.indexOf(it) } ?: heights.size, false)
        showRange()
    }

    /**
     * Formats through a temporary StaffStartStaffQueryParam, so both condition types use the same
     * heightString.
     */
    private fun showRange() = view.showCurrentRange(StaffStartStaffQueryParam(minHeight = lower, maxHeight = upper).heightString)
}

/*
 * Callback for a search-conditions view to report its clear action.
 */
package jp.tallevel.staffstart.ui.search

interface StaffStartSearchConditionsInterface {
    fun onClickClear()
}

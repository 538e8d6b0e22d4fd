/*
 * Contract for the recommends tab. The presenter loads the recommend lists, tells the view how
 * many blocks to prepare, and then fills each block by index with coordinates, staff, or an empty
 * statement. Read-more taps go back to the presenter, which opens a full coordinate or staff list
 * screen with a query and an empty setting.
 */
package jp.tallevel.staffstart.ui.list.recommends

import jp.tallevel.api.kotlin.ApiSingleReceiver
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.staffstart.Coordinates
import jp.tallevel.datamodel.staffstart.Recommend
import jp.tallevel.datamodel.staffstart.Staff
import jp.tallevel.staffstart.domain.model.StaffStartCoordinatesQueryParam
import jp.tallevel.staffstart.domain.model.StaffStartPageEmptySetting
import jp.tallevel.staffstart.domain.model.StaffStartStaffQueryParam

/**
 * Contract between the recommends tab and its presenter; each list is shown in its own block,
 * addressed by index.
 */
object StaffStartRecommendsContract {

    /**
     * ApiSingleReceiver gives the presenter single-request handling, with no paging.
     */
    interface Presenter : PresenterInterface<View, Presenter>, ApiSingleReceiver {
        fun onViewCreated()
        fun onStart()
        fun onRefresh()
        /**
         * Forwarded from a block's read-more tap along with that block's list type, title and
         * request type.
         */
        fun onClickReadMore(listType: Recommend.ListType, title: String?, requestType: String?)
    }

    interface View : ViewInterface<View, Presenter>, ApiErrorReceiver {
        fun setupViews()
        fun showProgress(show: Boolean)
        fun setRefreshing(refreshing: Boolean)

        /**
         * Prepares count empty blocks; the show methods then fill them by index.
         */
        fun reset(count: Int)
        /**
         * The index refers to a block created by the latest reset; the title is also applied to
         * that block.
         */
        fun showEmptyStatements(index: Int, listTitle: String, blankHeading: String, blankMessage: String)
        /**
         * The requestType is kept on the block, so its read-more tap can pass it back.
         */
        fun showCoordinatesList(index: Int, listTitle: String, list: List<Coordinates>, requestType: String?)
        fun showStaffList(index: Int, listTitle: String, list: List<Staff>, requestType: String?)
        fun moveToCoordinatesList(title: String?, queryParam: StaffStartCoordinatesQueryParam, emptySetting: StaffStartPageEmptySetting)
        fun moveToStaffList(title: String?, queryParam: StaffStartStaffQueryParam, emptySetting: StaffStartPageEmptySetting)
    }
}

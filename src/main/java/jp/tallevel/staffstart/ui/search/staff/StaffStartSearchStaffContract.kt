/*
 * Pairs the view and presenter interfaces for the staff search screen. The view carries the search
 * definition and the current query and shows progress, while the presenter exposes the shared
 * search state and receives the view-created and start calls plus API results and errors.
 */
package jp.tallevel.staffstart.ui.search.staff

import jp.tallevel.api.kotlin.ApiSingleReceiver
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.datamodel.staffstart.StaffSearchParam
import jp.tallevel.staffstart.domain.model.StaffStartStaffQueryParam
import jp.tallevel.staffstart.ui.search.StaffStartSearchState

object StaffStartSearchStaffContract {

    interface View: ViewInterface<View, Presenter>, ApiErrorReceiver {

        fun setupViews()

        var staffSearchDef: StaffSearchParam?
        var queryParam: StaffStartStaffQueryParam

        fun showProgress(show: Boolean)
    }

    interface Presenter : PresenterInterface<View, Presenter>, ApiSingleReceiver {

        /**
         * The fragment reads and writes this state to restore, save and clear staff conditions.
         */
        val search: StaffStartSearchState
        fun onViewCreated()
        fun onStart()
    }
}

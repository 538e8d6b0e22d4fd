/*
 * Defines the paired interfaces for a paged staff list screen. The presenter receives lifecycle,
 * refresh and load-more calls along with paged API results. The view receives loaded pages,
 * progress and refresh state, and reset calls.
 */
package jp.tallevel.staffstart.ui.list.staff

import jp.tallevel.api.kotlin.ApiPagingReceiver
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.staffstart.Staff
import jp.tallevel.staffstart.domain.model.StaffStartStaffQueryInterface

object StaffStartStaffListContract {
    interface Presenter : PresenterInterface<View, Presenter>, ApiPagingReceiver {
        var queryParam: StaffStartStaffQueryInterface?
        var isCustomSearch: Boolean

        fun onViewCreated()
        fun onStart()
        fun onRefresh()
        fun onLoadMore()
    }

    interface View: ViewInterface<View, Presenter>, ApiErrorReceiver {
        fun setupViews()

        /**
         * In the fragment shown, null hides the list, while an empty page is still appended.
         */
        fun onDidLoad(list: List<Staff>?)
        fun showProgress(show: Boolean)
        fun setRefreshing(refreshing: Boolean)

        fun reset()
    }
}

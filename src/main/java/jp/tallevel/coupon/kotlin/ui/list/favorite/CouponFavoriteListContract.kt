/*
 * Declares the contract between the favorite coupon list screen and its presenter. The View
 * exposes rendering calls and the shared CouponViewModel. The Presenter takes lifecycle and click
 * events and receives single-response API results through ApiSingleReceiver.
 */
package jp.tallevel.coupon.kotlin.ui.list.favorite

import jp.tallevel.api.kotlin.ApiSingleReceiver
import jp.tallevel.core.RetryAction
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.coupon.kotlin.ui.CouponViewModel
import jp.tallevel.datamodel.Coupon

object CouponFavoriteListContract {

    interface View : ApiErrorReceiver, ViewInterface<View, Presenter> {
        fun setupViews()
        fun setLoadingState(loading: Boolean)
        fun setRefreshing(refreshing: Boolean)
        /**
         * The presenter calls this before onDidLoad on every successful load.
         */
        fun reset()
        fun onDidLoad(couponList: List<Coupon>)
        fun moveToDetail(data: Coupon)
        fun onDestroyView()

        val viewModel: CouponViewModel
    }

    interface Presenter : ApiSingleReceiver, PresenterInterface<View, Presenter> {
        fun onViewCreated()
        /**
         * The presenter starts the initial load here rather than in onStart.
         */
        fun onViewSetup()
        fun onStart()
        fun onDestroyView()
        fun onReturnForeground()
        fun onRefresh()
        fun onDataClick(data: Coupon)
    }
}

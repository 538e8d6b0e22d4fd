/*
 * Declares what the active-coupon grid and its presenter call on each other. The view side has
 * display actions and the shared CouponViewModel; the presenter side has lifecycle, paging,
 * refresh and click entry points. The presenter is also an ApiPagingReceiver and the view an
 * ApiErrorReceiver.
 */
package jp.tallevel.coupon.kotlin.ui.list.active

import jp.tallevel.api.kotlin.ApiPagingReceiver
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.coupon.kotlin.ui.CouponViewModel
import jp.tallevel.datamodel.Coupon

/**
 * Contract between the active coupon grid and its presenter; pages are appended as they arrive.
 */
object CouponActiveListContract {

    interface View : ApiErrorReceiver, ViewInterface<View, Presenter> {
        fun setupViews()
        fun setRefreshing(refreshing: Boolean)
        /**
         * Empties the list before a reload from the first page.
         */
        fun reset()
        /**
         * Appends the page to the coupons already shown.
         */
        fun onDidLoad(couponList: List<Coupon>)
        fun moveToDetail(data: Coupon)

        val viewModel: CouponViewModel

        /**
         * Every coupon loaded so far, across pages.
         */
        val couponList: List<Coupon>
    }

    interface Presenter : ApiPagingReceiver, PresenterInterface<View, Presenter> {
        fun onViewCreated()
        fun onStart()
        fun onDestroyView()
        /**
         * The grid also calls this on refresh and coupon-use events, not only on a return to the
         * foreground.
         */
        fun onReturnForeground()
        fun onLoadMore()
        fun onRefresh()
        fun onDataClick(data: Coupon)
    }
}

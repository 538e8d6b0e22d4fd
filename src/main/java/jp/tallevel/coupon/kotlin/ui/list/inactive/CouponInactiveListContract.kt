/*
 * Defines the contract between the inactive coupon list screen and its presenter. The presenter
 * handles paged loading, refresh and item clicks, and calls back into the view to set up, append,
 * reset and navigate.
 */
package jp.tallevel.coupon.kotlin.ui.list.inactive

import jp.tallevel.api.kotlin.ApiPagingReceiver
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.Coupon

object CouponInactiveListContract {

    interface View : ViewInterface<View, Presenter>, ApiErrorReceiver {

        fun setupViews()

        /**
         * Adds the coupons to what is already shown rather than replacing it, so call reset first
         * for a fresh list.
         */
        fun onDidLoad(couponList: List<Coupon>)

        fun setRefreshing(refreshing: Boolean)

        fun reset()

        fun moveToDetail(data: Coupon)
    }

    interface Presenter : ApiPagingReceiver, PresenterInterface<View, Presenter> {

        fun onViewCreated()

        fun onStart()

        fun onLoadMore()

        fun onRefresh()

        fun onDataClick(data: Coupon)
    }
}

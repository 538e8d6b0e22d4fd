/*
 * Declares the view and presenter pair for the coupon tab container, and a value that pairs a
 * tab's title with its page position.
 */
package jp.tallevel.coupon.kotlin.ui.container

import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.coupon.domain.model.CouponTabType

object CouponTabContainerContract {
    interface View : ViewInterface<View, Presenter> {
        fun setupViews()
        fun getCouponTabInfo(tabType: CouponTabType): CouponTabInfo?
    }

    interface Presenter : PresenterInterface<View, Presenter> {
        fun onViewCreated()
    }

    data class CouponTabInfo(val title: String, val idx: Int)
}

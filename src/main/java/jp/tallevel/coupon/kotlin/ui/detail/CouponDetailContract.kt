/*
 * Pairs the presenter and view interfaces for the coupon detail screen. The view reports user
 * actions and screen creation to the presenter. The presenter sends back the coupon, the button
 * state, dialogs and clipboard writes through the view's setters and show methods. Both sides also
 * take on API-receiver or error-receiver roles from their parent interfaces.
 */
package jp.tallevel.coupon.kotlin.ui.detail

import android.content.Context

import jp.tallevel.api.kotlin.ApiSingleReceiver
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.coupon.kotlin.ui.CouponViewModel
import jp.tallevel.datamodel.Coupon

object CouponDetailContract {

    /**
     * Presenter
     */
    interface Presenter : ApiSingleReceiver, PresenterInterface<View, Presenter> {

        val viewModel: CouponViewModel

        val isCancelEnabled: Boolean

        /**
         * 詳細画面の表示時に呼び出される
         */
        fun onViewCreated(couponId: Long?)

        /**
         * Overload for when a full Coupon object is already available, rather than only an id.
         */
        fun onViewCreated(coupon: Coupon)

        fun onClickCoupon()

        fun onClickCouponCodeCopy(coupon: Coupon)

        fun onClickAccept()

        fun onClickFavorite(coupon: Coupon)

        fun onClickMultipleUse(coupon: Coupon)
    }

    /**
     * View
     */
    interface View : ApiErrorReceiver, ViewInterface<View, Presenter> {

        fun getContext(): Context?

        val coupon: Coupon?

        fun setupViews()

        fun setCoupon(coupon: Coupon)

        fun setButtonEnable(enable: Boolean)

        /**
         * Returns whether the write succeeded; the presenter reports a copy as done only when this
         * is true.
         */
        fun setTextToClipboard(label: String, text: String): Boolean

        fun showUseConfirmationDialog()

        fun showUseUnlimitedConfirmationDialog()

        fun showCouponCodeCopyComplete()

        fun showBarcodeCoupon()

        fun showUnavailableBarcodeErrorMessage()

        fun showUsedMessageDialogAndFinish(message: String)
    }
}

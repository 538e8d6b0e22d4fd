/*
 * Defines the two sides of the multiple-use display screen. The view exposes the selected coupons,
 * a context and the countdown view model, and it carries out display requests such as dialogs,
 * refresh state, brightness and the countdown. The presenter receives lifecycle calls and user
 * taps, and it also receives API results. Each confirming dialog shown by the view is answered by
 * a matching onTapAgree call on the presenter.
 */
package jp.tallevel.coupon.kotlin.ui.multipleuse.display

import android.content.Context
import jp.tallevel.api.kotlin.ApiSingleReceiver
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.coupon.kotlin.ui.CouponCancelableInterface
import jp.tallevel.coupon.kotlin.ui.CouponCountDownViewModel
import jp.tallevel.datamodel.Coupon
import jp.tallevel.datamodel.CouponMultipleConfirmation

object CouponMultipleUseDisplayContract {
    interface View : ViewInterface<View, Presenter>,
        CouponCancelableInterface.View,
        ApiErrorReceiver {
        val currentSelectedCoupons: List<Coupon>

        /**
         * Nullable, so callers must handle the case where no context is available.
         */
        fun getContext(): Context?

        val countDownViewModel: CouponCountDownViewModel
        fun setupViews()
        fun onDidLoad(multipleConfirmation: CouponMultipleConfirmation)
        fun setRefreshing(refreshing: Boolean)
        fun setScreenBright(setBright: Boolean)
        fun showTimeOutDialog(message: String)
        /**
         * The limit is given in seconds as a Long. Its end is reported back through
         * onCountDownFinished.
         */
        fun startCountDown(timeLimitSec: Long)
        fun removeCouponFromMultipleUseSet(coupon: Coupon)
        fun showConfirmCompleteDialog(message: String)
        /**
         * The coupon is carried with the dialog so that agreeing can hand the same coupon to
         * onTapAgreeToCancelItemFromMultipleUseSet.
         */
        fun showConfirmCancelItemFromMultipleUseSetDialog(message: String, coupon: Coupon)
        fun showMoveToPreviousPage(message: String)
        fun onDestroyView()
    }

    interface Presenter :
        PresenterInterface<
            View,
            Presenter,
        >,
        CouponCancelableInterface.Presenter,
        ApiSingleReceiver {
        val isCancelEnabled: Boolean
        /**
         * Nullable, so a null label is allowed.
         */
        val buttonLabel: String?

        fun onViewCreated()
        fun onViewSetup()
        fun onDestroyView()
        fun onResume()
        fun onCountDownFinished()
        fun onPause()
        fun onTapConfirmTimeOut()
        fun onTapComplete()
        fun onTapCancelCouponItem(coupon: Coupon)
        fun onTapAgreeToComplete()
        fun onTapAgreeToMovePrevious()
        fun onTapAgreeToCancelItemFromMultipleUseSet(coupon: Coupon)
    }
}

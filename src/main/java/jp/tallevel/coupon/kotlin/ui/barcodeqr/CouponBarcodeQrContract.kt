/*
 * Defines the paired View and Presenter interfaces for the barcode/QR coupon screen. The View
 * shows dialogs, runs the countdown and changes screen brightness, and it exposes the coupon and a
 * CouponCountDownViewModel. The Presenter receives lifecycle calls, taps and countdown completion,
 * and it also receives API results through ApiSingleReceiver. Both sides extend the matching
 * halves of CouponCancelableInterface.
 */
package jp.tallevel.coupon.kotlin.ui.barcodeqr

import android.content.Context
import jp.tallevel.api.kotlin.ApiSingleReceiver
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.coupon.kotlin.ui.CouponCancelableInterface
import jp.tallevel.coupon.kotlin.ui.CouponCountDownViewModel
import jp.tallevel.datamodel.Coupon

object CouponBarcodeQrContract {

    interface View : ViewInterface<View, Presenter>, ApiErrorReceiver, CouponCancelableInterface.View {
        fun getContext(): Context?
        fun setupViews()
        fun onDestroyView()
        fun tickToLowFreq(on: Boolean)
        fun startCountDown(timeLimitSec: Long)
        fun showUsedMessageDialogAndFinish(message: String)
        fun showConfirmCompleteDialog(message: String)
        fun showTimeOutDialog(message: String)
        fun makeScreenBrighter()
        fun unsetScreenBrightness()
        val countDownViewModel: CouponCountDownViewModel
        /**
         * Nullable, so presenter code must handle a view without a coupon.
         */
        val coupon: Coupon?
    }

    interface Presenter: PresenterInterface<View, Presenter>, ApiSingleReceiver, CouponCancelableInterface.Presenter {
        fun onResume()
        fun onStart()
        fun onViewCreated()
        fun onCountDownFinished()
        fun onTapUse()
        fun onTapAgreeToComplete()
        fun onTapConfirmTimeOut()
        fun onDestroyView()
        fun onPause()
        val buttonLabel: String
        /**
         * The activity passes its cancel flag into the fragment, and the flag is exposed here.
         */
        val isCancelEnabled: Boolean
    }

}

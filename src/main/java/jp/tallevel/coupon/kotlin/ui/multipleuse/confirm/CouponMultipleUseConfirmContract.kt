/*
 * Declares the two sides of the multiple-use confirmation screen. The View shows the coupon list,
 * refresh state, dialogs and navigation. The Presenter receives lifecycle calls and the cancel,
 * use and agree taps, and as an ApiSingleReceiver it also takes API results, driving the View in
 * response.
 */
package jp.tallevel.coupon.kotlin.ui.multipleuse.confirm

import android.content.Context
import jp.tallevel.api.kotlin.ApiSingleReceiver
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.Coupon

object CouponMultipleUseConfirmContract {
    interface View : ViewInterface<View, Presenter>, ApiErrorReceiver {
        fun setupViews()
        fun onDestroyView()
        fun setRefreshing(refreshing: Boolean)
        fun onDidLoad(couponList: List<Coupon>)
        fun closeWindow()
        fun moveToDisplayMultipleCouponsScreen()
        fun showUseConfirmDialog(message: String)
        fun showMessageDialogAndFinish(message: String)
        fun getContext(): Context?
    }

    interface Presenter : PresenterInterface<View, Presenter>, ApiSingleReceiver {
        fun isCancelEnabled(): Boolean
        fun onStart()
        fun onDestroyView()
        fun onViewCreated()
        fun onTapCancel()
        fun onTapUse()
        fun onTapAgree()
    }
}

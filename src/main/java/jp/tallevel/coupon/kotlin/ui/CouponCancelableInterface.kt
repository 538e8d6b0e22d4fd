/*
 * Contract between a closable coupon page and the presenter handling its close or back taps.
 */
package jp.tallevel.coupon.kotlin.ui

interface CouponCancelableInterface {

    interface View {
        fun onPageCloseActionDetected()
        fun finish()
    }

    interface Presenter {
        fun onTapCloseOrBack()
    }
}

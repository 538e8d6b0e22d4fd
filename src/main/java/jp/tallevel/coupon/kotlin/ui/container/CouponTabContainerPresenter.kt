/*
 * Holds no state and forwards the view-created signal straight to the view's setupViews.
 */
package jp.tallevel.coupon.kotlin.ui.container

class CouponTabContainerPresenter(
    override val view: CouponTabContainerContract.View,
) :
    CouponTabContainerContract.Presenter {

    override fun onViewCreated() {
        view.setupViews()
    }
}

/*
 * Implements the stamp card coupon popup presenter in the same way, forwarding start, detail and
 * close events directly to the view without any state or logic.
 */
package jp.tallevel.app.ui.dialog

import jp.tallevel.stampcard.ui.popup.StampCardPopupGetCouponDialogContract

class StampCardPopupGetCouponDialogPresenter(override val view: StampCardPopupGetCouponDialogContract.View)
    : StampCardPopupGetCouponDialogContract.Presenter {
    override fun onStart() {
        view.setupViews()
    }

    override fun onClickDetail() {
        view.moveToDetail()
    }

    override fun onClickClose() {
        view.close()
    }
}

/*
 * Pairs the coupon popup dialog's view and presenter interfaces. The presenter receives start and
 * click calls, and the view exposes its popup and the setup, detail and close actions.
 */
package jp.tallevel.stampcard.ui.popup

import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.datamodel.stampcard.StampCardPopup

object StampCardPopupGetCouponDialogContract {

    interface View: ViewInterface<View, Presenter> {

        val popup: StampCardPopup

        fun setupViews()

        fun moveToDetail()

        fun close()
    }

    interface Presenter: PresenterInterface<View, Presenter> {

        fun onStart()

        fun onClickDetail()

        fun onClickClose()
    }
}

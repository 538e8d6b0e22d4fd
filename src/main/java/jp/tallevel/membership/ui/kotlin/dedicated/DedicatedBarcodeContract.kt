/*
 * Links screen and presenter: the presenter's onViewCreated calls back the view's setupViews,
 * which then pulls the member card and barcode bitmap, and either of them may be null.
 */
package jp.tallevel.membership.ui.kotlin.dedicated

import android.graphics.Bitmap
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.Account

object DedicatedBarcodeContract {

    interface View : ApiErrorReceiver, ViewInterface<View, Presenter> {
        fun setupViews()
    }

    interface Presenter : PresenterInterface<View, Presenter> {
        fun onViewCreated()
        fun getMembersCard(): Account.MembersCard?
        fun getBarcodeImageBitmap(): Bitmap?
    }
}

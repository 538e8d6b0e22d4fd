/*
 * On view creation this presenter tells the view to set itself up. It then serves the stored
 * member card and barcode bitmap straight from the preferences manager, which defaults to the
 * shared instance.
 */
package jp.tallevel.membership.ui.kotlin.dedicated

import android.graphics.Bitmap
import jp.tallevel.core.toolkit.sp.SharedPreferencesManager
import jp.tallevel.datamodel.Account

class DedicatedBarcodePresenter(
    override val view: DedicatedBarcodeContract.View,
    private val prefs: SharedPreferencesManager = SharedPreferencesManager.getInstance()
) : DedicatedBarcodeContract.Presenter {

    override fun onViewCreated() {
        view.setupViews()
    }

    override fun getMembersCard(): Account.MembersCard? {
        return prefs.membersCard
    }

    override fun getBarcodeImageBitmap(): Bitmap? {
        return prefs.barcodeImage
    }
}

/*
 * Dialog fragment that shows a stamp-card coupon popup and binds it to its layout. create places
 * the popup in the arguments under "data", and popup reads it back through the base class's data.
 * setupViews wires the cancel and detail buttons and a link listener. The listener opens http
 * links as web pages and other URIs as URL schemes. moveToDetail dismisses the dialog and notifies
 * host fragments.
 */
package jp.tallevel.stampcard.ui.popup

import android.net.Uri
import android.os.Bundle

import jp.tallevel.app.ui.dialog.PopupDialog
import jp.tallevel.app.ui.dialog.StampCardPopupGetCouponDialogPresenter
import jp.tallevel.core.R
import jp.tallevel.core.databinding.StampcardPopupGetCouponDialogBinding
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.net.MGReWebHandler
import jp.tallevel.core.ui.ContentBindingAdapter
import jp.tallevel.datamodel.extensions.isHttp
import jp.tallevel.datamodel.stampcard.StampCardPopup

class StampCardPopupGetCouponDialog :
    PopupDialog<StampCardPopupGetCouponDialogContract.View, StampCardPopupGetCouponDialogContract.Presenter, StampcardPopupGetCouponDialogBinding, StampCardPopup>(),
    StampCardPopupGetCouponDialogContract.View {

    /**
     * Returns the base dialog's data, which is the popup passed to create.
     */
    override val popup: StampCardPopup
        get() = data

    override val viewResourceId = R.layout.stampcard_popup_get_coupon_dialog

    override fun createPresenter(): StampCardPopupGetCouponDialogContract.Presenter {
        return StampCardPopupGetCouponDialogPresenter(this)
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun bind() {
        binding.popup = popup
    }

    override fun setScreen() {

    }

    override fun setupViews() {
        // When isViewRestored is true, the listeners are not wired here.
        if (isViewRestored) return

        binding.cancelBtn.setOnClickListener { dismiss() }

        binding.detailBtn.setOnClickListener { presenter.onClickDetail() }

        binding.listener = object : ContentBindingAdapter.RegexLinkTextListener {
            override fun onClickUrl(url: String) {
                // Link clicks that arrive after the dialog has lost its context are ignored.
                val context = context?:return
                try {
                    val uri = Uri.parse(url)
                    if (uri.isHttp()) {
                        MGReWebHandler.openWebSite(context, uri)
                    } else {
                        openUrlScheme(uri)
                    }
                }catch (err: Exception){
                    // A link that fails to parse or open is only logged as a warning, so a bad URL
                    // does not crash the dialog.
                    MGReLogger.w(err)
                }
            }
        }
    }

    override fun moveToDetail() {
        dismiss()
        // Dismisses first, then notifies every fragment in the parent fragment manager that
        // implements StampCardPopupParentInterface, not just the first one.
        parentFragmentManager.fragments.forEach { fragment ->
            if (fragment is StampCardPopupParentInterface) {
                fragment.onTapPopupLink()
            }
        }
    }

    /**
     * Left empty, so a close call has no effect here. The dialog closes through the cancel
     * button's dismiss.
     */
    override fun close() {

    }

    companion object {
        fun create(popup: StampCardPopup): StampCardPopupGetCouponDialog {
            return StampCardPopupGetCouponDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("data", popup)
                }
            }
        }
    }
}

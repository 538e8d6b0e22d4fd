/*
 * Dialog fragment that shows a usage text passed through its arguments, with the generic popup
 * presenter. create stores the text under KEY_USAGE, and bind reads it back. setupViews wires the
 * close button and a link listener. The listener opens http links as web pages and other URIs as
 * URL schemes, and it logs any failure.
 */
package jp.tallevel.stampcard.ui.popup

import android.net.Uri
import android.os.Bundle

import jp.tallevel.app.ui.dialog.PopupDialog
import jp.tallevel.app.ui.dialog.PopupDialogContract
import jp.tallevel.app.ui.dialog.PopupDialogPresenter
import jp.tallevel.core.R
import jp.tallevel.core.databinding.StampcardPopupUsageDialogBinding
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.net.MGReWebHandler
import jp.tallevel.core.ui.ContentBindingAdapter
import jp.tallevel.datamodel.extensions.isHttp
import jp.tallevel.datamodel.stampcard.StampCardPopup

class StampCardPopupUsageDialog:
    PopupDialog<PopupDialogContract.View, PopupDialogContract.Presenter, StampcardPopupUsageDialogBinding, StampCardPopup>(),
    PopupDialogContract.View {

    override val viewResourceId = R.layout.stampcard_popup_usage_dialog

    override fun bind() {
        // The text is read from the arguments on every bind, so no field needs to keep it.
        binding.usage = getUsage(arguments)
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun createPresenter(): PopupDialogContract.Presenter {
        return PopupDialogPresenter(this)
    }

    override fun setScreen() {

    }

    override fun setupViews() {
        if (isViewRestored) return

        binding.closeBtn.setOnClickListener { dismiss() }
        binding.listener = object : ContentBindingAdapter.RegexLinkTextListener {
            override fun onClickUrl(url: String) {
                val context = context?:return
                try {
                    val uri = Uri.parse(url)
                    if (uri.isHttp()) {
                        MGReWebHandler.openWebSite(context, uri)
                    } else {
                        openUrlScheme(uri)
                    }
                }catch (err: Exception){
                    // Failures to parse or open a link are logged and otherwise swallowed.
                    MGReLogger.w(err)
                }
            }
        }
    }

    /**
     * Empty, because this dialog has no detail action.
     */
    override fun moveToDetail() {

    }

    /**
     * Unlike the coupon dialog, close here dismisses the dialog.
     */
    override fun close() {
        dismiss()
    }

    companion object {
        fun create(usage: String): StampCardPopupUsageDialog {
            return StampCardPopupUsageDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_USAGE,usage)
                }
            }
        }

        /**
         * A missing bundle or key yields an empty string, so the layout never binds null.
         */
        private fun getUsage(args: Bundle?): String = args?.getString(KEY_USAGE)?:""

        private const val KEY_USAGE = "key_usage"
    }
}

/*
 * Popup dialog used as the download progress indicator: create builds it, the download listener
 * shows it and calls close when the completion broadcast arrives. moveToDetail and close both
 * dismiss it, while bind and setScreen do nothing. Dummy is an empty parcelable model that only
 * fills PopupDialog's data type parameter.
 */
package jp.tallevel.webview.download

import android.os.Parcelable

import jp.tallevel.app.ui.dialog.PopupDialog
import jp.tallevel.app.ui.dialog.PopupDialogContract
import jp.tallevel.app.ui.dialog.PopupDialogPresenter
import jp.tallevel.core.R
import jp.tallevel.core.data.DataModel
import jp.tallevel.core.databinding.WebviewProgressDialogLayoutBinding

import kotlinx.parcelize.Parcelize

class MGReWebViewProgressDialog :
    PopupDialog<
            PopupDialogContract.View,
            PopupDialogContract.Presenter,
            WebviewProgressDialogLayoutBinding,
            MGReWebViewProgressDialog.Dummy>(), PopupDialogContract.View {

    override val viewResourceId: Int = R.layout.webview_progress_dialog_layout

    override fun createPresenter(): PopupDialogContract.Presenter = PopupDialogPresenter(this)

    override fun setupViews() {
        isViewRestored
    }

    override fun moveToDetail() {
        dismiss()
    }

    override fun close() {
        dismiss()
    }

    override fun bind() = Unit

    override fun setScreen() = Unit

    @Parcelize
    class Dummy : DataModel, Parcelable

    companion object {
        fun create(): MGReWebViewProgressDialog {

            return MGReWebViewProgressDialog()
        }
    }
}

/*
 * Shows one Information item as a popup. create stores the item in the fragment arguments, and
 * bind and setupViews fill the layout from it. PopupDialogPresenter turns the button taps into
 * calls to moveToDetail or close. moveToDetail picks the next screen from the item's viewType and
 * always dismisses the dialog.
 */
package jp.tallevel.app.ui.dialog.information

import android.os.Bundle
import android.view.View
import jp.tallevel.app.ui.dialog.PopupDialog
import jp.tallevel.app.ui.dialog.PopupDialogContract
import jp.tallevel.app.ui.dialog.PopupDialogPresenter
import jp.tallevel.information.ui.detail.kotlin.InformationDetailActivity
import jp.tallevel.core.R
import jp.tallevel.core.databinding.InformationDialogBinding
import jp.tallevel.core.toolkit.image.MGReImageLoader
import jp.tallevel.datamodel.Information
import jp.tallevel.datamodel.ViewType

/**
 * Start-up popup that shows one information item, with "detail" and "close".
 */
class InformationDialog :
    PopupDialog<PopupDialogContract.View, PopupDialogContract.Presenter, InformationDialogBinding, Information>(),
    PopupDialogContract.View {

    override val viewResourceId = R.layout.information_dialog

    override fun bind() {
        // Hands the item to the layout's data binding.
        binding.information = data
    }

    override fun onStart() {
        super.onStart()
        // The presenter's onStart runs after the dialog's own onStart.
        presenter.onStart()
    }

    override fun createPresenter(): PopupDialogContract.Presenter {
        return PopupDialogPresenter(this)
    }

    override fun setScreen() {

    }

    override fun setupViews() {
        // Listeners survive a restore, so they are not attached a second time.
        if (isViewRestored) return

        // The first media is the popup's image; without media the image is hidden.
        val image = data.media.firstOrNull()?.thumbnail
        if (image != null) {
            MGReImageLoader.load(requireContext(), image).into(binding.image)
        } else {
            binding.image.visibility = View.GONE
        }
        binding.closeBtn.setOnClickListener { presenter.onClickClose() }
        binding.detailBtn.setOnClickListener { presenter.onClickDetail() }
    }

    override fun moveToDetail() {
        val information = data
        // NATIVE opens InformationDetailActivity. WEBVIEW and URL_SCHEME need a url and do nothing
        // when it is null. Any other type only dismisses.
        when (information.viewType) {
            ViewType.NATIVE -> startActivity(InformationDetailActivity.createIntent(information))
            ViewType.WEBVIEW -> information.url?.let { openWebSite(it) }
            ViewType.URL_SCHEME -> information.url?.let { openUrlScheme(it) }
            else -> {
            }
        }
        // Reached in every branch, even when nothing was opened.
        dismiss()
    }

    override fun close() {
        dismiss()
    }

    companion object {
        fun create(information: Information): InformationDialog {
            return InformationDialog().apply {
                // The item is kept in the arguments, so it is there again when the fragment is
                // recreated.
                arguments = Bundle().apply {
                    putParcelable(DATA_KEY, information)
                }
            }
        }
    }
}

/*
 * Confirms closing a stamp card popup. Cancel only dismisses the dialog. OK dismisses it and then
 * calls onTapOkToClose on each fragment in the parent fragment manager that implements
 * StampCardGoalPopupInterface. It builds on the shared popup dialog base with the generic
 * PopupDialogPresenter, and leaves the detail, screen, close and bind hooks empty.
 */
package jp.tallevel.stampcard.ui.popup

import jp.tallevel.app.ui.dialog.PopupDialog
import jp.tallevel.app.ui.dialog.PopupDialogContract
import jp.tallevel.app.ui.dialog.PopupDialogPresenter
import jp.tallevel.core.R
import jp.tallevel.core.databinding.StampcardPopupCloseConfirmDialogBinding
import jp.tallevel.datamodel.stampcard.StampCardPopup

class StampCardPopupConfirmCloseDialog : PopupDialog<PopupDialogContract.View, PopupDialogContract.Presenter, StampcardPopupCloseConfirmDialogBinding, StampCardPopup>(), PopupDialogContract.View {

  override val viewResourceId: Int
    get() = R.layout.stampcard_popup_close_confirm_dialog

  override fun onStart() {
    super.onStart()
    presenter.onStart()
  }

  override fun moveToDetail() {

  }

  override fun setScreen() {

  }

  override fun close() {

  }

  override fun setupViews() {
    // On a restored view this returns early, so the listeners are attached only during first
    // setup.
    if (isViewRestored) {
      return
    }

    binding.cancelBtn.setOnClickListener {
      dismiss()
    }

    binding.okBtn.setOnClickListener {
      dismiss()
      // Let any goal popup in the parent fragment manager close itself
      parentFragmentManager.fragments.map {
        (it as? StampCardGoalPopupInterface)?.onTapOkToClose()
      }
    }
  }

  override fun createPresenter(): PopupDialogContract.Presenter {
    return PopupDialogPresenter(this)
  }

  override fun bind() {

  }

  companion object {
    fun create(): StampCardPopupConfirmCloseDialog {
      return StampCardPopupConfirmCloseDialog()
    }
  }
}

/*
 * Forwards page start to showing the code and PIN, OK to finishing the page through the
 * coordinator, and share to the view.
 */
package jp.tallevel.walkthrough.kotlin.ui.confirm

class ConfirmCodePinPresenter(override val view: ConfirmCodePinContract.View) : ConfirmCodePinContract.Presenter {


  override fun onPageStart() {
    view.showCodePin()
  }

  override fun onClickOk() {
    view.coordinator?.onPageFinished()
  }

  override fun onClickShare() {
    view.shareInformation()
  }
}

/*
 * Ignores page start. On next, tells the view's coordinator, if any, that the page is finished.
 */
package jp.tallevel.walkthrough.kotlin.ui.appimage

class AppImagePresenter(override val view: AppImageContract.View) : AppImageContract.Presenter {
  override fun onPageStart() = Unit

  override fun onClickNext() {
    view.coordinator?.onPageFinished()
  }
}

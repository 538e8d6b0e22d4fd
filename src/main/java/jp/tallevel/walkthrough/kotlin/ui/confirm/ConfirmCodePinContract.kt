/*
 * Defines the contract for the code and PIN confirmation page. The presenter takes page start, OK
 * and share clicks, and the view can display the stored code and PIN or share them.
 */
package jp.tallevel.walkthrough.kotlin.ui.confirm

import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.walkthrough.kotlin.ui.WalkThroughPageViewInterface

object ConfirmCodePinContract {
  interface View : ApiErrorReceiver, WalkThroughPageViewInterface, ViewInterface<View, Presenter> {
    fun showCodePin()
    fun shareInformation()
  }

  interface Presenter : PresenterInterface<View, Presenter> {
    fun onPageStart()
    fun onClickOk()
    fun onClickShare()
  }
}

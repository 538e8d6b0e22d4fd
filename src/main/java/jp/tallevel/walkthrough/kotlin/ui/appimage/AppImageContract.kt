/*
 * Pairs the view and presenter contracts for the image pages. The presenter takes page start and
 * next clicks, and the view adds nothing beyond its inherited interfaces.
 */
package jp.tallevel.walkthrough.kotlin.ui.appimage

import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.walkthrough.kotlin.ui.WalkThroughPageViewInterface

object AppImageContract {
  interface View : ApiErrorReceiver, WalkThroughPageViewInterface, ViewInterface<View, Presenter>
  interface Presenter : PresenterInterface<View, Presenter> {
    fun onPageStart()
    fun onClickNext()
  }
}

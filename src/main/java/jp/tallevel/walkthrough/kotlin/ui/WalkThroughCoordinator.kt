/*
 * Declares the callbacks that walk-through pages use to drive their host: navigation, view
 * refresh, progress, finishing and login.
 */
package jp.tallevel.walkthrough.kotlin.ui

import jp.tallevel.walkthrough.kotlin.domain.model.WalkThroughPageConfig

interface WalkThroughCoordinator {
  fun onPageFinished()
  fun onPageFinished(nextPage: WalkThroughPageConfig)
  fun onPageBack()
  fun setCanNext(canNext: Boolean) {/*デフォルトは何もしない*/
  }

  fun update()
  fun onFinish()
  fun showProgress(show: Boolean)
  fun launchLogin()
}

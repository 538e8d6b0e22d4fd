/*
 * Declares the callbacks a walk-through page receives; isReady defaults to true, and
 * onPageRefreshRequest does nothing and never calls onCompleted.
 */
package jp.tallevel.walkthrough.kotlin.ui

interface WalkThroughPage {
  fun onPageStart()
  fun onPageBack()
  fun onNextPage()

  /**
   * ページ表示時に何かしらの準備処理がある場合、実装する。
   */
  fun isReady(): Boolean {
    return true
  }

  /**
   * ページ内でリロード処理を行う場合に実装する。
   */
  fun onPageRefreshRequest(onCompleted: ((Boolean) -> Unit)? = null) {
  }

  val coordinator: WalkThroughCoordinator?

  var buttonEnable: Boolean
}

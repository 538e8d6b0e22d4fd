/*
 * Declares progress display, view refresh and the coordinator a page view exposes.
 */
package jp.tallevel.walkthrough.kotlin.ui

interface WalkThroughPageViewInterface {
  fun showProgress(show: Boolean)
  fun updateViews()
  val coordinator: WalkThroughCoordinator?
}

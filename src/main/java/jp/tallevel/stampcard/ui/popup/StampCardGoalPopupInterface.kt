/*
 * Lets the close-confirm dialog tell goal popups its OK was tapped.
 */
package jp.tallevel.stampcard.ui.popup

interface StampCardGoalPopupInterface {
  fun onTapOkToClose()
}

/*
 * Callbacks a host fragment receives when a popup link is tapped or a popup is closed.
 */
package jp.tallevel.stampcard.ui.popup

interface StampCardPopupParentInterface {

    fun onTapPopupLink()

    fun onTapPopupClose()
}

/*
 * PopupManager logs a false result and calls onPopupNone only when no content came at all.
 */
package jp.tallevel.app.manager

import jp.tallevel.datamodel.Information
import jp.tallevel.datamodel.News

/**
 * Receives the start-up popup chosen by the server. The onPopup functions return false when
 * nothing could be shown.
 */
interface PopupReceiver {
    fun onPopup(news: News): Boolean
    fun onPopup(information: Information): Boolean
    fun onPopupNone()
}

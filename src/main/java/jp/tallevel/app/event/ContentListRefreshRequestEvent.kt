/*
 * Requests a content list refresh for one tab. Data class equality makes two requests for the same
 * tabId equal.
 */
package jp.tallevel.app.event

data class ContentListRefreshRequestEvent(val tabId: Int)

/*
 * Declares the tracking contract that GAManager implements: sessions, persistent and one-time
 * custom dimensions, screen views and events.
 */
package jp.tallevel.core.manager.ga

import jp.co.brimetec.engagementanalytics.Event
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.core.manager.ga.data.FaScreenClass
import kotlin.ReplaceWith

interface GAManagerInterface {
    fun startNewSession(clearCustomDimensions: Boolean)
    fun setCustomDimension(index: Int, value: String?)

    /**
     * トラッキングデータを送信後に破棄するカスタムディメンション
     */
    fun setOneTimeCustomDimension(index: Int, value: String?)

    fun trackingPage(screenView: ScreenView, faScreenName: String? = null)

    /**
     * The nullable overload also accepts a FaScreenClass, and both overloads make faScreenName
     * optional.
     */
    fun trackingPage(screenView: ScreenView?, faScreenName: String? = null, screenClass: FaScreenClass? = null)

    /**
     * faAutoSend defaults to true, so events also reach Firebase unless the caller opts out.
     */
    fun trackingEvent(event: Event, faAutoSend: Boolean = true)

    @Deprecated(message = "不要なため削除予定", replaceWith = ReplaceWith("trackingEvent(event, sendEvent)"))
    fun trackingFaEvent(contentType: String, itemId: String?, itemName: String?)

}

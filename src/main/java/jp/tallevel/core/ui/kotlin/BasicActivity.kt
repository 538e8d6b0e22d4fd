/*
 * Activity base that sends screen and event tracking to a manager taken from the application when
 * the activity is constructed. onStart passes the stored screen view, if one is set, to sendScreen
 * each time the activity starts. sendScreenNameIfRunning does the same, but only between onStart
 * and onStop.
 */
package jp.tallevel.core.ui.kotlin

import androidx.databinding.ViewDataBinding
import jp.co.brimetec.engagementanalytics.Event
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.manager.ga.GAManagerInterface

abstract class BasicActivity<B : ViewDataBinding> : ActivityBase<B>() {
    /**
     * Each tracking call reads this field when it runs, so assigning another manager changes where
     * later calls go.
     */
    var gaManager: GAManagerInterface =
        MGReBaseApplication.getGAManager()

    private var screenView: ScreenView? = null
    private var screenName: String? = null

    override fun onStart() {
        super.onStart()
        sendScreenNameIfAvailable()
    }

    protected open fun sendScreenNameIfRunning() {
        if (isRunning) {
            sendScreenNameIfAvailable()
        }
    }

    private fun sendScreenNameIfAvailable() {
        screenView?.let {
            sendScreen(it, screenName)
        }
    }

    protected fun sendScreen(
        screenView: ScreenView,
        screenName: String? = null
    ) {
        gaManager.trackingPage(screenView, screenName)
    }

    /**
     * faAutoSend is passed to the manager unchanged.
     */
    protected fun sendEvent(event: Event, faAutoSend: Boolean=true){
        gaManager.trackingEvent(event, faAutoSend)
    }

    @Deprecated(
        message = "不要なため削除予定",
        replaceWith = ReplaceWith("sendEvent(event, sendEvent)")
    )
    protected fun sendFaEvent(contentType: String, itemId: String? = null, itemName: String? = null){
        gaManager.trackingFaEvent(contentType, itemId, itemName)
    }
}

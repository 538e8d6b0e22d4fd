/*
 * Fragment base that reports a screen view to a manager taken from the application, re-sending it
 * whenever the fragment is resumed. setScreen stores the screen view and optional name. It sends
 * them at once only while resumed and only if the screen name changed or forceSet is true.
 * Otherwise the next onResume sends them. started holds true from onResume to onPause.
 */
package jp.tallevel.core.ui.kotlin

import androidx.databinding.ViewDataBinding
import jp.co.brimetec.engagementanalytics.Event
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.manager.ga.GAManagerInterface

abstract class BasicFragment<B : ViewDataBinding> : ViewDataBindingFragment<B>() {

    var gaManager: GAManagerInterface =
        MGReBaseApplication.getGAManagerInterface()

    private var screenView: ScreenView? = null
    private var faScreenName: String? = null
    private var started = false

    override fun onResume() {
        super.onResume()
        started = true
        sendScreenNameIfAvailable()
    }

    override fun onPause() {
        started = false
        super.onPause()
    }

    /**
     * Gates on Fragment.isVisible rather than on the resumed flag that setScreen uses.
     */
    protected fun sendScreenNameIfVisible() {
        if (isVisible) {
            sendScreenNameIfAvailable()
        }
    }

    private fun sendScreenNameIfAvailable() {
        screenView?.let {
            sendScreen(it, faScreenName)
        }
    }

    private fun sendScreen(
        screenView: ScreenView,
        faScreenName: String? = null
    ) {
        gaManager.trackingPage(screenView, faScreenName)
    }

    protected fun setScreen(
        screenView: ScreenView,
        faScreenName: String? = null,
        forceSet: Boolean = false
    ) {
        // Example: two setScreen calls whose screens share a screenName send only the first,
        // unless the second passes forceSet = true.
        val isSetAvailable = this.screenView?.screenName != screenView.screenName || forceSet == true
        this.screenView = screenView
        this.faScreenName = faScreenName
        if (isSetAvailable && started) {
            sendScreenNameIfAvailable()
        }
    }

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

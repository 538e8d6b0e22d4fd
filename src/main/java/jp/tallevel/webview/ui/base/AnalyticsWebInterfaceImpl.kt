/*
 * Bridges JavaScript analytics calls into the app: screen views and events go to the injected GA
 * manager, and user properties go to the Firebase client. Each method is marked
 * @JavascriptInterface so that a WebView can expose it to page script.
 */
package jp.tallevel.webview.ui.base

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

import jp.co.brimetec.engagementanalytics.Event
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.manager.ga.FirebaseAnalyticsClient
import jp.tallevel.core.manager.ga.GAManagerInterface

class AnalyticsWebInterfaceImpl(
    private val gaManager: GAManagerInterface = MGReBaseApplication.getGAManagerInterface(),
) : AnalyticsWebInterface {
    /**
     * FirebaseAnalytics
     */
    private val firebaseAnalyticsClient = FirebaseAnalyticsClient.getInstance()

    @JavascriptInterface
    override fun sendScreenName(screenName: String) {
        // JavaScript bridge calls arrive on a background thread, so the screen view is posted to
        // the main looper; sendEvent and setUserProperty run on the calling thread.
        Handler(Looper.getMainLooper()).post {
            val screenView = ScreenView(screenName, EA_SCREEN_LABEL)
            gaManager.trackingPage(screenView)
        }
    }

    @JavascriptInterface
    override fun sendEvent(
        category: String,
        action: String,
        label: String?,
        value: String?,
    ) {
        val event = Event(category, action, label, value)
        gaManager.trackingEvent(event)
    }

    @JavascriptInterface
    override fun setUserProperty(
        name: String,
        value: String,
    ) {
        firebaseAnalyticsClient.setProperty(name, value)
    }

    companion object {
        /**
         * Label paired with every screen name that page script sends.
         */
        private const val EA_SCREEN_LABEL = "webview"
    }
}

/*
 * Sends tab taps, web opens and WebView page views straight to the EngagementAnalytics client held
 * by the app's GAManager, and builds the UserInfo for the stored account. Every send is skipped
 * while that client is null. The client is read again on each call, so a client set later on
 * GAManager is used without any setup here.
 */
package jp.tallevel.core.manager.ga

import android.net.Uri
import jp.co.brimetec.engagementanalytics.EngagementAnalytics
import jp.co.brimetec.engagementanalytics.Event
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.co.brimetec.engagementanalytics.UserInfo
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.manager.AccountManager

/**
 * Events that go to EngagementAnalytics only (not to Firebase), through the client the app's
 * GAManager holds; nothing is sent while it has none.
 */
object EngagementAnalyticsUtil {

    private const val CATEGORY_BOTTOM_TAB = "bottom_tab"
    private const val CATEGORY_WEB = "web"
    private const val ACTION_TAP = "tap"
    private const val ACTION_OPEN = "open"
    private const val SCREEN_WEBVIEW = "webview"

    private val engagementAnalytics: EngagementAnalytics?
        get() = MGReBaseApplication.getGAManager().engagementAnalytics

    /**
     * @param index position of the tab, counted from 1
     */
    fun sendBottomTabSelectEvent(title: String, index: Int) {
        // Category bottom_tab and action tap, then the tab title and the index as text; a third
        // tab titled Home sends Home and "3".
        engagementAnalytics?.sendEvent(Event(CATEGORY_BOTTOM_TAB, ACTION_TAP, title, index.toString()))
    }

    /**
     * A page opened outside the app (browser or Custom Tab).
     */
    fun sendWebOpenEvent(uri: Uri) {
        // The Uri is turned into its string and sent as the same web/open event.
        sendWebOpenEvent(uri.toString())
    }

    fun sendWebOpenEvent(url: String) {
        engagementAnalytics?.sendEvent(Event(CATEGORY_WEB, ACTION_OPEN, url))
    }

    /**
     * A page shown inside the app's WebView.
     */
    fun sendWebViewPageViewEvent(url: String) {
        // Sent as a screen view named webview that carries the URL, unlike the web/open event.
        engagementAnalytics?.sendScreenName(ScreenView(SCREEN_WEBVIEW, url))
    }

    /**
     * The user of the stored account, or null while no account is authorized.
     */
    fun getUserInfo(): UserInfo? {
        val prefs = AccountManager.getInstance().prefs
        // Both the user code and the access token must be stored; if either is missing, the result
        // is null rather than a partial UserInfo.
        val userCode = prefs.userCode ?: return null
        val token = prefs.userAuthorization?.accessToken ?: return null
        return getUserInfo(userCode, token)
    }

    /**
     * The user code as given, and the user id the access token (a JWT) carries, when it carries
     * one.
     */
    fun getUserInfo(userCode: String, token: String): UserInfo? =
        UserInfo(userCode, EngagementAnalytics.tokenToEngagementAnalyticsUser(token)?.userId)
}

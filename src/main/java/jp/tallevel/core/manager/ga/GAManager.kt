/*
 * Sends analytics to two optional backends, an EngagementAnalytics instance and a
 * FirebaseAnalyticsClient, and skips either one while it is null. Callers attach the backends with
 * the chaining setters before tracking anything. Screen views and events go to both backends,
 * while most application events go only to EngagementAnalytics. Values given to setCustomDimension
 * are also kept in a local map so subclasses can check them through hasCustomDimension. One-time
 * dimensions are not kept there, and a new session empties the map only when asked to clear
 * dimensions.
 */
package jp.tallevel.core.manager.ga

import android.net.Uri
import com.google.android.gms.common.util.VisibleForTesting
import jp.co.brimetec.engagementanalytics.EngagementAnalytics
import jp.co.brimetec.engagementanalytics.Event
import jp.co.brimetec.engagementanalytics.Ext
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.co.brimetec.engagementanalytics.model.Action
import jp.co.brimetec.engagementanalytics.model.Label
import jp.co.brimetec.engagementanalytics.model.Value
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.manager.ga.data.FaScreenClass
import jp.tallevel.core.toolkit.UrlSchemeUtil
import jp.tallevel.core.toolkit.str.ResourceUtils
import kotlin.ReplaceWith

open class GAManager(
        private val mgreBaseApplication: MGReBaseApplication = MGReBaseApplication.getInstance()
) : GAManagerInterface {

    /**
     * Null until setEngagementAnalytics or this setter assigns an instance, and every engagement
     * call is skipped while it is null. The setter is renamed on the JVM so it does not clash with
     * the chaining setEngagementAnalytics method, which takes the same parameter type.
     */
    var engagementAnalytics: EngagementAnalytics? = null
        @VisibleForTesting @JvmName("assignEngagementAnalytics")
        set

    /**
     * Same pattern as engagementAnalytics: the JVM rename keeps this setter apart from the
     * chaining setFirebaseAnalyticsClient, and all Firebase calls are skipped while this is null.
     */
    var firebaseAnalyticsClient: FirebaseAnalyticsClient? = null
        @VisibleForTesting @JvmName("assignFirebaseAnalyticsClient")
        set

    /**
     * Local copy of the persistent dimensions, keyed by index. Only setCustomDimension and
     * startNewSession(true) change it, and only hasCustomDimension reads it.
     */
    private val customDimensions = mutableMapOf<Int, String>()

    fun setFirebaseAnalyticsClient(firebaseAnalyticsClient: FirebaseAnalyticsClient): GAManager {
        this.firebaseAnalyticsClient = firebaseAnalyticsClient
        return this
    }

    fun setEngagementAnalytics(engagementAnalytics: EngagementAnalytics?): GAManager {
        this.engagementAnalytics = engagementAnalytics
        return this
    }

    /**
     * Both backends get the same flag, and the local map is cleared only when they drop their
     * dimensions too, so hasCustomDimension stays in step with them.
     */
    override fun startNewSession(clearCustomDimensions: Boolean) {
        firebaseAnalyticsClient?.startNewSession(clearCustomDimensions)
        engagementAnalytics?.startNewSession(clearCustomDimensions)

        if (clearCustomDimensions) {
            customDimensions.clear()
        }
    }

    override fun setCustomDimension(index: Int, value: String?) {
        firebaseAnalyticsClient?.setCustomDimension(index, value)
        // A null value removes the entry, so hasCustomDimension reports false afterwards even
        // though the null was still forwarded to Firebase.
        if (value == null) {
            customDimensions.remove(index)
        } else {
            customDimensions[index] = value
        }
    }

    override fun setOneTimeCustomDimension(index: Int, value: String?) {
        // Forwarded to Firebase only and never stored locally, so hasCustomDimension does not see
        // one-time values.
        firebaseAnalyticsClient?.setOneTimeCustomDimension(index, value)
    }

    override fun trackingPage(screenView: ScreenView, faScreenName: String?) {
        trackingPage(screenView, faScreenName, null)
    }

    override fun trackingPage(screenView: ScreenView?, faScreenName: String?, screenClass: FaScreenClass?) {

        // The engagement backend receives the ScreenView as it is; only the Firebase screen name
        // below is rebuilt.
        screenView?.let {
            engagementAnalytics?.sendScreenName(it)
        }

        val label = screenView?.label.orEmpty()
        val value = screenView?.value.orEmpty()

        // Builds a suffix from value and label: label "top" with value "12" gives "/12_top", label
        // alone gives "/top", and with neither the suffix is empty.
        val slug = if (label.isEmpty() && value.isEmpty()) {
            ""

        } else if (label.isNotEmpty() && value.isEmpty()) {
            "/$label"

        } else if (label.isEmpty() && value.isNotEmpty()) {
            "/$value"

        } else {
            "/${value}_$label"
        }

        // An explicit faScreenName wins; otherwise the ScreenView name gets the suffix, so
        // screenName "shop" with label "top" becomes "shop/top".
        val screenName = faScreenName ?: screenView?.screenName + slug
        firebaseAnalyticsClient?.sendScreenName(screenName, screenView?.customFields, screenClass)
    }

    protected fun hasCustomDimension(index: Int): Boolean {
        return customDimensions.containsKey(index)
    }

    override fun trackingEvent(event: Event, faAutoSend: Boolean) {
        engagementAnalytics?.sendEvent(event)

        // Firebase receives the event under category and action joined by an underscore, so "menu"
        // and "tap" become "menu_tap". Passing false keeps the event on the engagement backend
        // only.
        if (faAutoSend) {
            val category = "${event.category}_${event.action}"
            firebaseAnalyticsClient?.sendFaEvent(category, event.value, event.label, event.customFields)
        }
    }

    @Deprecated(message = "不要なため削除予定", replaceWith = ReplaceWith("trackingEvent(event, sendEvent)"))
    override fun trackingFaEvent(contentType: String, itemId: String?, itemName: String?) {
        firebaseAnalyticsClient?.sendFaEvent(contentType, itemId, itemName)
    }

    fun setCustomDimensionVos(vos: String, notificationId: String? = null) {
        // Starts a session that keeps existing dimensions, tags it with vos as a one-time
        // dimension at the index set in resources, then logs a push start. Without a
        // notificationId, the id is the digits of vos, so "ab12c3" gives "123".
        startNewSession(false)
        setOneTimeCustomDimension(ResourceUtils.getInteger(R.integer.ga_custom_dimension_vos), vos)
        sendPushEvent(
            notificationId ?: vos.replace(Regex("[^0-9]"), ""),
            vos
        )
    }

    fun setUserCode(userCode: String, token: String) {
        val accountManagerOnTenant: AccountManager.AccountManagerOnTenant? = mgreBaseApplication.tenantApiLocator.accountManagerOnTenant
        // Firebase gets the tenant's custom Firebase user id when the account manager supplies
        // one, otherwise the raw userCode. The engagement backend gets user info built from
        // userCode and token.
        val customFirebaseUserId = accountManagerOnTenant?.getCustomFirebaseUserId()
                ?: userCode
        firebaseAnalyticsClient?.setUserCode(customFirebaseUserId)

        val userInfo = EngagementAnalyticsUtil.getUserInfo(userCode, token)
        engagementAnalytics?.setUser(userInfo)
    }

    fun clearUserCode() {
        firebaseAnalyticsClient?.setUserCode(null)
        engagementAnalytics?.setUser(null)
    }

    fun sendInstallEvent() {
        engagementAnalytics?.installEvent()
    }

    fun sendPushEvent(id: String, vos: String) {
        // The engagement backend logs a start event labelled push with the id, while Firebase logs
        // a source event carrying vos instead.
        engagementAnalytics?.sendApplicationEvent(APPLICATION_ACTION_START, APPLICATION_LABEL_PUSH, id)
        firebaseAnalyticsClient?.sendSourceEvent(vos)
    }

    fun sendInStoreEvent(storeId: String) {
        engagementAnalytics?.sendApplicationEvent(APPLICATION_ACTION_START, APPLICATION_LABEL_IN_STORE, storeId)
        firebaseAnalyticsClient?.sendInStoreEvent(storeId)
    }

    fun sendLoginEvent() {
        engagementAnalytics?.sendApplicationEvent(APPLICATION_ACTION_LOGIN)
    }

    fun sendLogoutEvent() {
        engagementAnalytics?.sendApplicationEvent(APPLICATION_ACTION_LOGOUT)
    }

    fun sendNewUserEvent() {
        engagementAnalytics?.sendApplicationEvent(APPLICATION_ACTION_START, APPLICATION_LABEL_NEW_USER)
    }

    fun sendPromotedEvent() {
        engagementAnalytics?.sendApplicationEvent(APPLICATION_ACTION_START, APPLICATION_LABEL_PROMOTED)
    }

    fun sendFdlEvent(uri: Uri) {
        engagementAnalytics?.sendApplicationEvent(Action(APPLICATION_ACTION_START), Label("fdl"), Value(uri.toString()))
    }

    fun setExtraValue(key: Ext.Type, value: String?) {
        engagementAnalytics?.setExtValue(key, value)
    }

    fun sendDeeplinkEvent(uri: Uri) {
        // URIs that UrlSchemeUtil judges silent produce no event at all.
        if (UrlSchemeUtil.isSilent(uri)) {
            return
        }
        // Rebuild the query without the notification id parameter
        val value = if (uri.getQueryParameter("KeyNotificationId").isNullOrBlank()) {
            uri.toString()
        } else {
            uri.buildUpon().clearQuery().apply {
                uri.queryParameterNames.filterNot { it == "KeyNotificationId" }.forEach {
                    appendQueryParameter(it, uri.getQueryParameter(it))
                }
            }.build().toString()
        }
        engagementAnalytics?.sendApplicationEvent(Action(APPLICATION_ACTION_START),
            Label(APPLICATION_LABEL_DEEPLINK),
            Value(value)
        )
    }

    /**
     * Only the engagement backend is flushed; Firebase has no matching call here.
     */
    fun flush() {
        engagementAnalytics?.flush()
    }

    /**
     * Action and label strings passed to sendApplicationEvent. The "start" action is paired with a
     * label naming how the app was entered.
     */
    companion object {
        private const val APPLICATION_ACTION_LOGIN = "login"
        private const val APPLICATION_ACTION_LOGOUT = "logout"
        private const val APPLICATION_ACTION_START = "start"

        private const val APPLICATION_LABEL_NEW_USER = "new_user"
        private const val APPLICATION_LABEL_PUSH = "push"
        private const val APPLICATION_LABEL_IN_STORE = "in_store"
        private const val APPLICATION_LABEL_PROMOTED = "promoted"
        private const val APPLICATION_LABEL_DEEPLINK = "deeplink"
    }
}

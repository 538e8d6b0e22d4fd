/*
 * Wraps FirebaseAnalytics for GAManager and turns numbered custom dimensions into parameters named
 * dimension plus the index. Persistent dimensions are pushed as Firebase default event parameters
 * whenever they change. One-time dimensions wait until logEvent copies them into the next event
 * and then drops them. Removed indexes are queued so that the next default-parameter update can
 * clear them. One client is kept in the companion and is created on first use if initialize was
 * not called.
 */
package jp.tallevel.core.manager.ga

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.brimetec.engagementanalytics.model.CustomFields
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.manager.ga.data.FaScreenClass

/**
 * GAManager's Firebase side. Custom dimensions become event parameters named "dimension<index>":
 * persistent ones go with every event (default event parameters), one-time ones only with the
 * next event sent.
 */
class FirebaseAnalyticsClient private constructor(private val firebaseAnalytics: FirebaseAnalytics) {

    /**
     * Maps an index to the value sent with every event; for example, 2 to "gold" becomes
     * dimension2=gold.
     */
    private val customDimensions = mutableMapOf<Int, String>()
    private val oneTimeCustomDimensions = mutableMapOf<Int, String>()
    /**
     * Indexes dropped since the last updateDefaultParameters; each must be sent once with a null
     * value, because Firebase keeps earlier default parameters until told to clear them.
     */
    private val removedCustomDimensions = mutableSetOf<Int>()

    /**
     * Firebase starts sessions by itself; a new session here only drops the one-time dimensions
     * and, when asked, the persistent ones.
     */
    fun startNewSession(clearCustomDimensions: Boolean) {
        oneTimeCustomDimensions.clear()
        if (clearCustomDimensions) {
            // The keys are queued before the map is cleared, so the next default update still
            // knows which dimension names to null out.
            removedCustomDimensions.addAll(customDimensions.keys)
            customDimensions.clear()
            updateDefaultParameters()
        }
    }

    /**
     * A null value removes the dimension.
     */
    fun setCustomDimension(index: Int, value: String?) {
        if (value == null) {
            customDimensions.remove(index)
            removedCustomDimensions.add(index)
        } else {
            customDimensions[index] = value
        }
        updateDefaultParameters()
    }

    fun setOneTimeCustomDimension(index: Int, value: String?) {
        // Nothing is pushed to Firebase here; the value only rides on the next event logEvent
        // sends, and a null value cancels a pending one.
        if (value == null) oneTimeCustomDimensions.remove(index) else oneTimeCustomDimensions[index] = value
    }

    fun sendScreenName(screenName: String, customFields: CustomFields?, screenClass: FaScreenClass?) {
        logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, customFields) {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            screenClass?.let { putString(FirebaseAnalytics.Param.SCREEN_CLASS, it.value) }
        }
    }

    fun sendFaEvent(eventName: String, itemId: String?, itemName: String?) {
        sendFaEvent(eventName, itemId, itemName, null)
    }

    fun sendFaEvent(eventName: String, itemId: String?, itemName: String?, customFields: CustomFields?) {
        logEvent(eventName, customFields) {
            itemId?.let { putString(FirebaseAnalytics.Param.ITEM_ID, it) }
            itemName?.let { putString(FirebaseAnalytics.Param.ITEM_NAME, it) }
        }
    }

    /**
     * Null signs the user out of analytics.
     */
    fun setUserCode(userCode: String?) {
        firebaseAnalytics.setUserId(userCode)
    }

    /**
     * Where the app was opened from, e.g. the "vos" of a push notification.
     */
    fun sendSourceEvent(source: String) {
        logEvent(FirebaseAnalytics.Event.CAMPAIGN_DETAILS, null) {
            putString(FirebaseAnalytics.Param.SOURCE, source)
        }
    }

    fun sendInStoreEvent(storeId: String) {
        logEvent(EVENT_IN_STORE, null) {
            putString(PARAM_STORE_ID, storeId)
        }
    }

    fun setProperty(name: String, value: String) {
        firebaseAnalytics.setUserProperty(name, value)
    }

    private fun logEvent(name: String, customFields: CustomFields?, fill: Bundle.() -> Unit) {
        val params = Bundle().apply {
            fill()
            // Later puts win on a name clash: one-time dimensions override custom fields, which in
            // turn override the fields set by fill.
            customFields?.keyValues?.forEach { putString(it.key, it.value) }
            oneTimeCustomDimensions.forEach { (index, value) -> putString(dimensionName(index), value) }
        }
        // Cleared before logging, so a one-time dimension goes with exactly one event, whichever
        // event that is.
        oneTimeCustomDimensions.clear()
        firebaseAnalytics.logEvent(name, params)
    }

    private fun updateDefaultParameters() {
        firebaseAnalytics.setDefaultEventParameters(Bundle().apply {
            // A null value for a name clears that default parameter in Firebase; for example,
            // after setCustomDimension(4, null) the bundle holds dimension4=null.
            removedCustomDimensions.forEach { putString(dimensionName(it), null) }
            customDimensions.forEach { (index, value) -> putString(dimensionName(index), value) }
        })
        // Each removal is sent only once; after this the index is no longer tracked.
        removedCustomDimensions.clear()
    }

    private fun dimensionName(index: Int) = "$DIMENSION_PREFIX$index"

    companion object {
        private const val DIMENSION_PREFIX = "dimension"
        private const val EVENT_IN_STORE = "in_store"
        private const val PARAM_STORE_ID = "store_id"

        private var current: FirebaseAnalyticsClient? = null

        /**
         * Replaces any earlier client as the one getInstance returns.
         */
        fun initialize(context: Context): FirebaseAnalyticsClient =
            FirebaseAnalyticsClient(FirebaseAnalytics.getInstance(context)).also { current = it }

        /**
         * The client made by initialize, or a new one on the application context.
         */
        fun getInstance(): FirebaseAnalyticsClient = current ?: initialize(MGReBaseApplication.appContext)
    }
}

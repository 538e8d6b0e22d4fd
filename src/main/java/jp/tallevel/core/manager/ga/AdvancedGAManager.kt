/*
 * Extends GAManager with account- and store-based reporting: a detected store code goes into EXT1
 * and into an in-store event, and the analytics user comes from the stored account.
 */
package jp.tallevel.core.manager.ga

import jp.co.brimetec.engagementanalytics.Ext
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.datamodel.StoreLocationWithDistance

/**
 * GAManager for events tied to the account and the store the user is in; MGReBaseApplication
 * builds it over the same clients as the app's GAManager.
 */
class AdvancedGAManager : GAManager() {

    /**
     * The detected store goes into EXT1 of every later EngagementAnalytics log (until cleared
     * with setExtraValue(EXT1, null)) and is reported as an in-store visit.
     */
    fun setCustomDimensionDetectedStore(store: StoreLocationWithDistance) {
        setExtraValue(Ext.Type.EXT1, store.storeCode)
        sendInStoreEvent(store.storeCode)
    }

    /**
     * Sets the analytics user from the stored account; with no authorized account nothing
     * changes.
     */
    fun setDimensionsIfNeeded() {
        val prefs = AccountManager.getInstance().prefs
        // A missing user code or access token returns early, leaving whatever user GAManager
        // already has.
        val userCode = prefs.userCode ?: return
        val token = prefs.userAuthorization?.accessToken ?: return
        setUserCode(userCode, token)
    }
}

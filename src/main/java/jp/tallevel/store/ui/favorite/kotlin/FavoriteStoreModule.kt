/*
 * Turns a deep link into the favorite stores screen when its host matches the favorite-store host
 * string, and shows a login dialog instead for guest accounts. Both entry points check the host
 * first and then ask showLoginAlertDialogIfNeeded; navigation happens only when that returns
 * false. The companion keeps one lazily created shared instance, and getUrlScheme reads its
 * scheme-plus-host string.
 */
package jp.tallevel.store.ui.favorite.kotlin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import jp.tallevel.core.R
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.toolkit.UrlSchemeUtil
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.util.UriModelListener
import jp.tallevel.core.ui.util.UriPageMoveListener
import jp.tallevel.sidemenu.domain.util.SideMenuDataUtils
import jp.tallevel.util.LoginAlertUtil

class FavoriteStoreModule(
    private val resourceUtils: ResourceUtils = ResourceUtils,
    private val accountManager: AccountManager = AccountManager.getInstance(),
) : UriModelListener {

    /**
     * Rebuilt on every read by joining the scheme-with-slashes prefix and the resolved host
     * string.
     */
    private val targetUrlScheme: String
        get() = UrlSchemeUtil.getSchemeWithSlashes() + ResourceUtils.getString(targetUriId)

    override fun getTargetUriId(): Int =
        R.string.app_host_favorite_store

    /**
     * Returns true only when the host matches, the listener supplies a non-null activity, and the
     * account is not a guest. In that case the screen is started with the side menu's
     * favorite-store header title. A guest sees the login dialog and gets false.
     */
    override fun onTargetUri(uriPageMoveListener: UriPageMoveListener?, hostName: String?, uri: Uri?): Boolean {
        // Hosts other than the favorite-store host are declined here with false.
        if (resourceUtils.getString(targetUriId) != hostName) return false

        val activity = uriPageMoveListener?.activity ?: return false

        if (!showLoginAlertDialogIfNeeded(uriPageMoveListener.activity)) {
            val title = SideMenuDataUtils.getFavoriteStoreHeaderTitle()
            val intent = FavoriteStoresActivity.createIntent(title)
            activity.startActivity(intent)
            return true
        }
        return false
    }

    /**
     * Applies the same checks as onTargetUri but returns the intent rather than starting it. A
     * null activity or a guest account yields null, and for a guest the login dialog still appears
     * as a side effect.
     */
    override fun getTargetDetailIntent(activity: Activity?, hostName: String?, detailId: String?): Intent? {
        if (resourceUtils.getString(targetUriId) != hostName) return null

        if (activity != null && !showLoginAlertDialogIfNeeded(activity) && resourceUtils.getString(targetUriId) == hostName) {
            val title = SideMenuDataUtils.getFavoriteStoreHeaderTitle()
            return FavoriteStoresActivity.createIntent(title)
        }
        return null
    }

    companion object {
        private var INSTANCE: FavoriteStoreModule? = null

        /**
         * The first unsynchronized read returns an existing instance at once. The second read
         * inside synchronized keeps two threads from each creating one.
         */
        fun get(): FavoriteStoreModule {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: FavoriteStoreModule().also { INSTANCE = it }
            }
        }

        fun getUrlScheme(): String = get().targetUrlScheme
    }

    /**
     * Returns true for a guest after showing the login dialog on the given context. Callers take
     * true to mean do not navigate.
     */
    private fun showLoginAlertDialogIfNeeded(context: Context): Boolean {
        return if (accountManager.isGuest) {
            LoginAlertUtil.showDialog(context)
            true
        } else {
            false
        }
    }
}

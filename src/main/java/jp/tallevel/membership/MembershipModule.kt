/*
 * Provides the membership card tab: its root fragment, its bottom menu entry, and handling of the
 * membership deep link host. When the user is a guest of the regular type and not logged in, the
 * tab is blocked and a login alert is shown instead. A matching deep link goes to the membership
 * tab, but only if this module is registered among the bottom tab modules. One shared instance is
 * created lazily through the companion `get()`.
 */
package jp.tallevel.membership

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.Fragment

import jp.tallevel.core.Auth
import jp.tallevel.core.R
import jp.tallevel.core.TabModule
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.manager.UriPageMoveManager
import jp.tallevel.core.toolkit.UrlSchemeUtil
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.util.UriModelListener
import jp.tallevel.core.ui.util.UriPageMoveListener
import jp.tallevel.membership.ui.kotlin.MembershipFragment
import jp.tallevel.util.LoginAlertUtil

/**
 * 会員証タブモジュール
 */
open class MembershipModule : TabModule, UriModelListener {
    companion object {
        private var instance: MembershipModule? = null

        fun get(): MembershipModule {
            return instance ?: synchronized(this) {
                return instance ?: MembershipModule().also { instance = it }
            }
        }

        fun getUrlScheme(): String {
            return get().getTargetUrlScheme()
        }
    }

    fun getTargetUrlScheme(): String {
        return UrlSchemeUtil.getSchemeWithSlashes() + ResourceUtils.getString(getTargetUriId())
    }

    override fun getRootFragment(): Fragment {
        return MembershipFragment()
    }


    override fun getBottomNavigationMenuId(): Int {
        return R.menu.bottom_menu_membership
    }

    /**
     * Blocks the tab only when both conditions hold: `Auth.isGuestRegularType()` is true and
     * `AccountManager` reports no login.
     */
    override fun isNotMoveTab(): Boolean {
        return Auth.isGuestRegularType() && !AccountManager.isLoggedIn()
    }

    override fun notMoveTabEvent(activity: Activity) {
        LoginAlertUtil.showDialog(activity)
    }

    override fun getTargetUriId(): Int {
        return R.string.app_host_membership
    }

    override fun onTargetUri(
        uriPageMoveListener: UriPageMoveListener,
        hostName: String,
        uri: Uri
    ): Boolean {
        // Any other host returns false before anything is logged or shown.
        if (ResourceUtils.getString(getTargetUriId()) != hostName) {
            return false
        }

        MGReLogger.d("onTargetUri: ${this.javaClass.name}")
        // The blocked-tab check runs first, so a guest who is not logged in gets the login alert
        // even if the tab is registered.
        if (isNotMoveTab()) {
            val activity = uriPageMoveListener.activity
            notMoveTabEvent(activity)
        } else {
            // Navigation happens only if this module's class is registered among the bottom
            // modules; otherwise only a warning is logged.
            if (UriPageMoveManager.containsBottomModules(this::class.java)) {
                uriPageMoveListener.moveUriEvent(
                    null,
                    null,
                    R.id.menu_memberscard,
                    uri
                )
            } else {
                MGReLogger.w("membership tab is not contained the bottom tab")
            }
        }
        // Once the host matches, the URI counts as handled in every branch, even when it was only
        // logged and no move took place.
        return true
    }

    /**
     * This module never provides a detail Intent, whatever host or id is passed in.
     */
    override fun getTargetDetailIntent(activity: Activity, hostName: String, detailId: String):
            Intent? {
        return null
    }

    override fun onAdvanceSelectTab(): Boolean {
        return true
    }
}

/*
 * Connects the coupon feature to the app's tab, side-menu and deep-link routing through one shared
 * instance. Each entry point first checks whether coupons are a bottom tab: if so it routes
 * through tab or deep-link navigation, otherwise it launches CouponTopActivity as a standalone
 * screen. A regular-type guest who is not logged in gets a login dialog instead of navigation.
 */
package jp.tallevel.coupon

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import jp.tallevel.app.event.CouponListRefreshRequestEvent
import jp.tallevel.core.Auth
import jp.tallevel.core.R
import jp.tallevel.core.TabModule
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.manager.UriPageMoveManager
import jp.tallevel.core.toolkit.UrlSchemeUtil
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.navigation.NavigationDeepLinkListener
import jp.tallevel.core.ui.util.UriModelListener
import jp.tallevel.core.ui.util.UriPageMoveListener
import jp.tallevel.coupon.kotlin.ui.CouponTopActivity
import jp.tallevel.coupon.kotlin.ui.container.CouponTabContainerFragment
import jp.tallevel.coupon.kotlin.ui.detail.CouponDetailActivity
import jp.tallevel.sidemenu.domain.model.SideMenuAttribute
import jp.tallevel.sidemenu.domain.util.SideMenuDataUtils
import jp.tallevel.sidemenu.ui.SideMenuMoveListenerInterface
import jp.tallevel.util.LoginAlertUtil

open class CouponModule : TabModule, UriModelListener, SideMenuMoveListenerInterface {

    companion object {
        private const val COUPON_ID_KEY = "coupon_id"

        private var instance: CouponModule? = null

        /**
         * Lazily creates the shared instance; the second null check inside the lock stops two
         * threads that both saw null from each creating one.
         */
        fun get(): CouponModule {
            val i = instance ?: synchronized(this) {
                instance ?: CouponModule().also { instance = it }
            }
            return i
        }

        fun getUrlScheme(): String {
            return get().targetUrlScheme
        }
    }

    /**
     * Recomputed on every read as the app's scheme prefix followed by the coupon host string;
     * onClickToMove fires it as a deep link.
     */
    val targetUrlScheme: String
        get() = UrlSchemeUtil.getSchemeWithSlashes() + ResourceUtils.getString(targetUriId)

    override fun getRootFragment(): Fragment {
        return CouponTabContainerFragment.newInstance()
    }

    override fun getBottomNavigationMenuId(): Int {
        return R.menu.bottom_menu_coupon
    }

    override fun isNotMoveTab(): Boolean {
        return Auth.isGuestRegularType() && !AccountManager.isLoggedIn()
    }

    override fun notMoveTabEvent(activity: Activity) {
        LoginAlertUtil.showDialog(activity)
    }

    override fun getTargetUriId(): Int =
        R.string.app_host_coupon

    override fun onClickToMove(context: Context, attribute: SideMenuAttribute) {
        // Without a coupon tab, the side menu opens CouponTopActivity titled with the menu label;
        // with one, a deep-link-capable host is sent this module's own URI instead.
        if (!UriPageMoveManager.containsBottomModules(javaClass)) {
            context.startActivity(CouponTopActivity.createIntent(attribute.label))
        } else {
            if (context is NavigationDeepLinkListener) {
                context.callDeepLink(Uri.parse(targetUrlScheme))
            } else {
                context.startActivity(CouponTopActivity.createIntent(attribute.label))
            }
        }
    }

    override fun onTargetUri(uriPageMoveListener: UriPageMoveListener, hostName: String, uri: Uri): Boolean {
        // Returns true whenever the host matches, even when only the login dialog is shown; any
        // other host returns false.
        if (ResourceUtils.getString(targetUriId) == hostName) {
            if (isNotMoveTab()) {
                notMoveTabEvent(uriPageMoveListener.activity)
            } else {
                // Posted before navigating, so the coupon list reloads whether the list or a
                // detail is opened.
                RxEventBus.post(CouponListRefreshRequestEvent())
                // A missing coupon_id gives null and an empty one gives "", and both open the
                // list; ?coupon_id=42 opens the detail with "42".
                uri.getQueryParameter(COUPON_ID_KEY).let { couponId ->
                    if (couponId.isNullOrEmpty()) {
                        MGReLogger.d("### deeplink: coupon list")
                        if (UriPageMoveManager.containsBottomModules(javaClass)) {
                            uriPageMoveListener.moveUriEvent(null, null, R.id.menu_coupon, uri)
                        } else {
                            uriPageMoveListener.activity.startActivity(CouponTopActivity.createIntent(SideMenuDataUtils.getCouponHeaderTitle()))
                        }
                    } else {
                        MGReLogger.d("### deeplink: coupon detail: $couponId")
                        uriPageMoveListener.moveUriEvent(hostName, couponId, R.id.menu_coupon, uri)
                    }
                }
            }
            return true
        }
        return false
    }

    override fun getTargetDetailIntent(activity: Activity, hostName: String, detailId: String): Intent? {
        if (ResourceUtils.getString(targetUriId) == hostName) {
            // The id must parse as a Long: "42" yields the detail intent, and "abc" only logs a
            // warning and returns null.
            detailId.toLongOrNull()?.let {
                // Without a coupon tab, CouponTopActivity is started before the detail intent is
                // returned; a failure to start it is logged and the detail intent is still
                // returned.
                if (!UriPageMoveManager.containsBottomModules(javaClass)) {
                    try {
                        activity.startActivity(CouponTopActivity.createIntent())
                    } catch (e: Throwable) {
                        MGReLogger.w(e)
                    }
                }
                return CouponDetailActivity.createIntent(it)
            } ?: run {
                MGReLogger.w("the given couponId is not in Long format, %s", detailId)
            }
        }
        return null
    }

    override fun onAdvanceSelectTab(): Boolean {
        return true
    }
}

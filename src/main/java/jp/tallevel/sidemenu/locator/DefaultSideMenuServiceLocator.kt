/*
 * Supplies the default destinations and actions for side-menu items. Account screens come from the
 * application's activity locator, link items open either through the hosting screen or through a
 * view intent, and coupon items are handed to their modules. It also remembers the last barcode
 * and QR scan items: the click listener sets them before it opens a scan screen, and the scan
 * screen can read them back. When nothing has been set, the getters return an attribute with
 * UNKNOWN type and empty strings. A single lazily created instance is shared through get().
 */
package jp.tallevel.sidemenu.locator

import android.content.Context
import android.content.Intent

import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.toolkit.customtabsclient.ChromeCustomTabsHelper
import jp.tallevel.core.toolkit.customtabsclient.launchUri
import jp.tallevel.core.ui.navigation.NavigationDeepLinkListener
import jp.tallevel.coupon.CouponHistoryModule
import jp.tallevel.coupon.CouponModule
import jp.tallevel.datamodel.extensions.actionViewIntent
import jp.tallevel.servicelocator.SideMenuServiceLocator
import jp.tallevel.sidemenu.domain.model.SideMenuAttribute
import jp.tallevel.sidemenu.domain.model.SideMenuItemIdCase
import jp.tallevel.sidemenu.domain.model.UNKNOWN
import jp.tallevel.util.LoginAlertUtil

/**
 * サイドメニューの既定の移動先。アカウント系の画面はアプリの ActivityLocator から取り、
 * アプリはこのクラスを継承して必要な動作だけを差し替える
 */
open class DefaultSideMenuServiceLocator : SideMenuServiceLocator {

    /**
     * Hold the scan item last passed to the setters. They are null until one is set, and setting
     * null brings the getter back to the empty fallback attribute.
     */
    private var barcode: SideMenuAttribute? = null
    private var qr: SideMenuAttribute? = null

    /**
     * Read from the application on every access instead of being stored, so the application's
     * current activity locator is always used.
     */
    private val activityLocator get() = MGReBaseApplication.instance.activityLocator

    override fun getSignUpIntent(title: String?): Intent = activityLocator.getSignUpIntent(title)

    override fun getLoginIntent(title: String?): Intent = activityLocator.getAccountConnectionIntent(title)

    /**
     * アプリが会員情報の編集画面を持たない時はプロフィール（会員情報）画面を開く
     */
    override fun getAccountInfoEditIntent(title: String?): Intent =
        activityLocator.getAccountInfoEditIntent(title) ?: getProfileIntent(title.orEmpty())

    /**
     * With no title, the locator's default restore intent is used instead of a titled one.
     */
    override fun getRestoreIntent(title: String?): Intent =
        if (title == null) activityLocator.restoreActivityIntent else activityLocator.getRestoreActivityIntent(title)

    override fun getPointMergeIntent(title: String?): Intent = activityLocator.getPointMergeIntent(title)

    /** 最後に開いたバーコードスキャンの項目。まだなければ空の属性 */
    override fun getBarcodeAttribute(): SideMenuAttribute = barcode ?: emptyAttribute()

    override fun setBarcodeAttribute(barcodeAttribute: SideMenuAttribute?) {
        barcode = barcodeAttribute
    }

    /** 最後に開いたQRコードスキャンの項目。まだなければ空の属性 */
    override fun getQrAttribute(): SideMenuAttribute = qr ?: emptyAttribute()

    override fun setQrAttribute(qrAttribute: SideMenuAttribute?) {
        qr = qrAttribute
    }

    /** アプリ内のリンクはタブの画面で、それ以外はリンク先のアプリで開く */
    override fun onClickDeepLink(context: Context, attribute: SideMenuAttribute) {
        // Items without a URL do nothing.
        val url = attribute.url ?: return
        if (context is NavigationDeepLinkListener) context.callDeepLink(url) else context.startActivity(url.actionViewIntent)
    }

    override fun onClickInAppBrowser(context: Context, attribute: SideMenuAttribute) {
        val url = attribute.url ?: return
        ChromeCustomTabsHelper.createCustomTabsIntent(context).launchUri(context, url)
    }

    override fun showLoginAlert(context: Context, attr: SideMenuAttribute?, onClickPositive: (() -> Boolean)?) {
        LoginAlertUtil.showDialog(context, attr?.label, onClickPositive)
    }

    /** クーポンのタブがあればタブへ、なければクーポン画面を開く */
    override fun onClickToMoveCouponIndex(context: Context, attr: SideMenuAttribute) {
        CouponModule.get().onClickToMove(context, attr)
    }

    override fun onClickToMoveCouponHistoryIndex(context: Context, attr: SideMenuAttribute) {
        CouponHistoryModule.get().onClickToMove(context, attr)
    }

    private fun emptyAttribute() = SideMenuAttribute(SideMenuItemIdCase.UNKNOWN, "", "", null, null, null)

    companion object {
        // Created on the first call to get() and shared afterwards. It is always this default
        // class, never a subclass.
        private val instance: SideMenuServiceLocator by lazy { DefaultSideMenuServiceLocator() }

        fun get(): SideMenuServiceLocator = instance
    }
}

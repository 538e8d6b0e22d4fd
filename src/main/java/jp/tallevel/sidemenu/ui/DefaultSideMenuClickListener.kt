/*
 * Turns a tap on a side-menu item into navigation through the application's side-menu locator.
 * Rows that are not items are ignored. Items flagged loginAlert show the locator's login alert
 * instead while the account is a guest. Otherwise move() either gets an Intent from the locator
 * and starts it, or, for types the locator handles itself, calls the locator's click method and
 * starts nothing.
 */
package jp.tallevel.sidemenu.ui

import android.app.Activity
import android.content.Context
import android.content.Intent

import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.datamodel.extensions.actionViewIntent
import jp.tallevel.datamodel.extensions.canLaunchFacebookApp
import jp.tallevel.datamodel.extensions.facebookIntent
import jp.tallevel.sidemenu.domain.entity.SideMenuItem
import jp.tallevel.sidemenu.domain.model.*

/**
 * 項目の種類ごとに [jp.tallevel.servicelocator.SideMenuServiceLocator] を通して移動先を開く。
 * ログインを促す項目（login_alert）は、ゲストには開かずにログインのアラートを出す
 */
open class DefaultSideMenuClickListener(private val context: Context) : SideMenuClickListenerInterface {

    override fun onClick(item: SideMenuInterface) {
        if (item !is SideMenuItem) return
        // isGuest is checked at tap time, so the same item opens normally once the user has logged
        // in.
        if (item.loginAlert && AccountManager.getInstance().isGuest) {
            MGReBaseApplication.instance.sideMenuLocator.showLoginAlert(context, item.attribute)
        } else {
            move(item.attribute)
        }
    }

    private fun move(attr: SideMenuAttribute) {
        val locator = MGReBaseApplication.instance.sideMenuLocator
        val label = attr.label
        val intent: Intent? = when (attr.itemType) {
            SideMenuItemIdCase.INFORMATION_INDEX -> locator.getInformationIndexIntent(label)
            SideMenuItemIdCase.PROFILE -> locator.getProfileIntent(label)
            SideMenuItemIdCase.SIGN_UP -> locator.getSignUpIntent(label)
            SideMenuItemIdCase.ACCOUNT_INFO_EDIT -> locator.getAccountInfoEditIntent(label)
            SideMenuItemIdCase.CODE_PIN -> locator.getCodePinIntent(label)
            SideMenuItemIdCase.POINT_MERGE -> locator.getPointMergeIntent(label)
            SideMenuItemIdCase.LOGIN -> locator.getLoginIntent(label)
            SideMenuItemIdCase.RESTORE -> locator.getRestoreIntent(label)
            SideMenuItemIdCase.FAVORITE_STORE_LIST -> locator.getFavoriteStoreListIntent(label)
            SideMenuItemIdCase.FAVORITE_BRAND_LIST -> locator.getFavoriteBrandIntent(label)
            SideMenuItemIdCase.VERSION -> locator.getVersionIntent(label)
            SideMenuItemIdCase.STAMPCARD -> locator.getStampCardIntent(label)
            // The locator receives the scan item before the intent is built, so the scan screen
            // can read it back through getBarcodeAttribute or getQrAttribute.
            SideMenuItemIdCase.BARCODE_SCAN -> locator.run { setBarcodeAttribute(attr); getBarcodeScanIntent(label, attr.labelString) }
            SideMenuItemIdCase.QRCODE_SCAN -> locator.run { setQrAttribute(attr); getQrScanIntent(label, attr.labelString) }
            SideMenuItemIdCase.WEBVIEW -> locator.getWebViewIntent(attr)
            SideMenuItemIdCase.SSO_WEBVIEW -> locator.getSsoWebViewIntent(attr)
            SideMenuItemIdCase.TENANT_WEBVIEW -> locator.getTenantWebViewIntent(attr)
            // These link types open their URL with a view intent. With no URL the intent is null
            // and nothing starts.
            SideMenuItemIdCase.INSTAGRAM, SideMenuItemIdCase.TWITTER, SideMenuItemIdCase.YOUTUBE -> attr.url?.actionViewIntent
            // The dedicated Facebook intent is used only when canLaunchFacebookApp allows it.
            // Otherwise the URL opens as a plain view intent.
            SideMenuItemIdCase.FACEBOOK -> attr.url?.let { if (it.canLaunchFacebookApp(context)) it.facebookIntent else it.actionViewIntent }
            else -> {
                when (attr.itemType) {
                    SideMenuItemIdCase.COUPON_INDEX -> locator.onClickToMoveCouponIndex(context, attr)
                    SideMenuItemIdCase.COUPON_HISTORY_INDEX -> locator.onClickToMoveCouponHistoryIndex(context, attr)
                    SideMenuItemIdCase.STORE_INDEX -> locator.onClickToMoveStoreIndex(context, attr)
                    SideMenuItemIdCase.LOGOUT -> locator.onClickLogout(context, attr)
                    SideMenuItemIdCase.DEEPLINK -> locator.onClickDeepLink(context, attr)
                    SideMenuItemIdCase.IN_APP_BROWSER -> locator.onClickInAppBrowser(context, attr)
                    SideMenuItemIdCase.CUSTOM -> locator.onClickExternalSystem(context, attr)
                    else -> MGReLogger.w("unknown side menu item: ${attr.itemType}")
                }
                // The locator has already acted for these types, and unknown types are only
                // logged. Returning null keeps the final step from starting anything.
                null
            }
        }
        // スキャンの項目は結果を受け取れるよう開いた Activity から開き、結果はその onActivityResult に返る
        val requestCode = when (attr.itemType) {
            SideMenuItemIdCase.BARCODE_SCAN -> REQUEST_BARCODE_SCAN
            SideMenuItemIdCase.QRCODE_SCAN -> REQUEST_QR_SCAN
            else -> null
        }
        // With a context that is not an Activity, the scan intent is started without a request
        // code, so no result comes back.
        intent?.let { if (requestCode != null && context is Activity) context.startActivityForResult(it, requestCode) else context.startActivity(it) }
    }

    companion object {
        /**
         * Distinct request codes let the opening Activity tell barcode results from QR results in
         * onActivityResult.
         */
        const val REQUEST_BARCODE_SCAN = 620
        const val REQUEST_QR_SCAN = 621
    }
}

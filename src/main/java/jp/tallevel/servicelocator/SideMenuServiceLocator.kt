/*
 * Builds the intents and click handlers that a side menu uses to open screens such as scanning,
 * web pages, coupons, stores and profile. Implementers must supply the sign-up, login, account
 * edit, restore and point-merge intents, plus the getters and setters for the barcode and QR
 * attributes. Every other member has a default that either builds an intent from the target
 * activity's factory or does nothing. The web view entries return null when the attribute has no
 * url, so callers must handle a missing intent.
 */
package jp.tallevel.servicelocator

import android.content.Context
import android.content.Intent
import android.net.Uri

import jp.tallevel.brand.ui.favorite.FavoriteBrandsActivity
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.scan.ScanActivity
import jp.tallevel.coupon.kotlin.ui.CouponTopActivity
import jp.tallevel.coupon.kotlin.ui.history.CouponHistoryActivity
import jp.tallevel.information.ui.list.kotlin.InformationListActivity
import jp.tallevel.membership.ui.codepin.CodePinActivity
import jp.tallevel.membership.ui.profile.ProfileActivity
import jp.tallevel.sidemenu.domain.model.SideMenuAttribute
import jp.tallevel.stampcard.ui.StampCardActivity
import jp.tallevel.store.ui.favorite.kotlin.FavoriteStoresActivity
import jp.tallevel.store.ui.map.kotlin.StoreMapActivity
import jp.tallevel.version.VersionActivity
import jp.tallevel.webview.ui.MGReWebViewActivity

interface SideMenuServiceLocator {
    /**
     * A null optionalLabel becomes an empty description. The 0.75 width ratio and 1.0 height
     * factor apply only when the arguments are omitted; an explicit null is passed through to the
     * factory unchanged.
     */
    fun getBarcodeScanIntent(
        title: String,
        optionalLabel: String?,
        widthRatio: Float? = 0.75f,
        heightFactor: Float? = 1.0f,
    ): Intent = ScanActivity.createBarcodeIntent(description = optionalLabel ?: "", widthRatio = widthRatio, heightFactor = heightFactor, title = title)

    fun getSignUpIntent(title: String?): Intent

    fun getLoginIntent(title: String?): Intent

    fun getAccountInfoEditIntent(title: String?): Intent

    fun getInformationIndexIntent(title: String): Intent = InformationListActivity.createIntent(title)

    /**
     * Like the barcode variant, a null label becomes an empty description, but no scan-area size
     * is passed.
     */
    fun getQrScanIntent(title: String, optionalLabel: String?): Intent = ScanActivity.createQrIntent(description = optionalLabel ?: "", title = title)

    fun getFavoriteBrandIntent(title: String): Intent = FavoriteBrandsActivity.createIntent(false, title)

    fun getFavoriteStoreListIntent(title: String): Intent = FavoriteStoresActivity.createIntent(title = title)

    fun getVersionIntent(title: String): Intent = VersionActivity.createIntent(title = title)

    /**
     * Builds the same web view intent as getWebViewIntent and getTenantWebViewIntent, titled by
     * the attribute's labelString; overriding one of them does not change the others.
     */
    fun getSsoWebViewIntent(attribute: SideMenuAttribute): Intent? {
        // Because run is inline, this return exits getSsoWebViewIntent itself, not just the
        // lambda, so no intent is built when url is null.
        val url = attribute.url ?: run {
            MGReLogger.d("url must not be null")
            return null
        }
        return MGReWebViewActivity.createIntent(
            url,
            null,
            title = attribute.labelString
        )
    }

    /**
     * When url is null, this logs and returns null, so the caller gets no intent and nothing
     * opens.
     */
    fun getWebViewIntent(attribute: SideMenuAttribute): Intent? {
        val url = attribute.url ?: run {
            MGReLogger.d("url must not be null")
            return null
        }
        return MGReWebViewActivity.createIntent(
            url,
            null,
            title = attribute.labelString
        )
    }

    /**
     * The missing-url case logs and returns null here too, so callers must handle a null intent.
     */
    fun getTenantWebViewIntent(attribute: SideMenuAttribute): Intent? {
        val url = attribute.url ?: run {
            MGReLogger.d("url must not be null")
            return null
        }

        return MGReWebViewActivity.createIntent(
            url,
            null,
            title = attribute.labelString
        )
    }

    fun getCodePinIntent(title: String): Intent = CodePinActivity.createIntent(title = title)

    fun getRestoreIntent(title: String?): Intent

    fun getPointMergeIntent(title: String?): Intent

    fun getProfileIntent(title: String): Intent = ProfileActivity.createIntent(false, title)

    /**
     * スタンプカード機能を使う際にはこちらを利用
     */
    fun getStampCardIntent(
        title: String? = null,
    ): Intent = StampCardActivity.createIntent(title = title)

    /**
     * サービスで他のSDKを利用して実現したい処理
     */
    fun onClickExternalSystem(context: Context, attribute: SideMenuAttribute) {}

    /**
     * ログアウト時の処理
     */
    fun onClickLogout(context: Context, attr: SideMenuAttribute) {}

    /**
     * No-op by default, so in-app browser entries do nothing unless an implementer overrides this.
     */
    fun onClickInAppBrowser(context: Context, attribute: SideMenuAttribute) {}

    /**
     * DeepLinkからActivityを起動する為に利用
     */
    fun onClickDeepLink(context: Context, attribute: SideMenuAttribute) {}

    /**
     * No-op by default; implementers decide what a QR menu entry does.
     */
    fun onScanQr(attr: SideMenuAttribute) {}

    fun getBarcodeAttribute(): SideMenuAttribute

    fun setBarcodeAttribute(barcodeAttribute: SideMenuAttribute?)

    fun onScanBarcode(attr: SideMenuAttribute) {}

    /**
     * Accepts every uri by default, including null.
     */
    fun isAcceptQr(uri: Uri?): Boolean = true

    fun getQrAttribute(): SideMenuAttribute

    fun setQrAttribute(qrAttribute: SideMenuAttribute?)

    fun onQrDetected(context: Context, detectedStr: String) {}

    fun onBarcodeDetected(context: Context, detectedStr: String) {}

    /**
     * Returns false by default, so no migration notice is shown.
     */
    fun shouldShowMigrationNotice(context: Context, attr: SideMenuAttribute?): Boolean = false

    /**
     * The default shows nothing and never invokes onClickPositive.
     */
    fun showLoginAlert(context: Context, attr: SideMenuAttribute?, onClickPositive: (() -> Boolean)? = null) {}

    /**
     * Starts the activity directly on the given context, passing the attribute's label as
     * StoreMapActivity's attribute argument.
     */
    fun onClickToMoveStoreIndex(context: Context, attr: SideMenuAttribute) {
        context.startActivity(StoreMapActivity.createIntent(attribute = attr.label))
    }

    /**
     * The label, not labelString, becomes the coupon screen title.
     */
    fun onClickToMoveCouponIndex(context: Context, attr: SideMenuAttribute) {
        context.startActivity(CouponTopActivity.createIntent(title = attr.label))
    }

    fun onClickToMoveCouponHistoryIndex(context: Context, attr: SideMenuAttribute) {
        context.startActivity(CouponHistoryActivity.createIntent(title = attr.label))
    }
}

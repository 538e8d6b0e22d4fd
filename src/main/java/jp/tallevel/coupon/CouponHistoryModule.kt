/*
 * Makes the coupon usage history screen reachable as a deep-link host and as a side-menu entry.
 * The host name is the string resource returned by getTargetUriId. onTargetUri and
 * getTargetDetailIntent match incoming hosts against it, and targetUrlScheme prefixes it with
 * UrlSchemeUtil.schemeWithSlashes. Access through onTargetUri is gated by isProhibited, which
 * shows a login alert instead of the screen. The class is open, so subclasses can change the gate.
 */
package jp.tallevel.coupon

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import jp.tallevel.app.event.CouponHistoryListRefreshRequestEvent
import jp.tallevel.core.Auth
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.toolkit.UrlSchemeUtil
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.navigation.NavigationDeepLinkListener
import jp.tallevel.core.ui.util.UriModelListener
import jp.tallevel.core.ui.util.UriPageMoveListener
import jp.tallevel.coupon.kotlin.ui.history.CouponHistoryActivity
import jp.tallevel.sidemenu.domain.model.SideMenuAttribute
import jp.tallevel.sidemenu.ui.SideMenuMoveListenerInterface
import jp.tallevel.util.LoginAlertUtil

/**
 * クーポン利用履歴画面へアクセスするためのモジュール
 */
open class CouponHistoryModule(
    private val resourceUtils: ResourceUtils = ResourceUtils,
    private val auth: Auth = Auth.getInstance(),
    private val accountManager: AccountManager = AccountManager.getInstance(),
    private val loginAlert: LoginAlertUtil = LoginAlertUtil,
    private val baseApplication: MGReBaseApplication = MGReBaseApplication.getInstance()
) : UriModelListener, SideMenuMoveListenerInterface {

    /**
     * A single instance is built lazily with default dependencies. The static urlScheme property
     * reads through this instance.
     */
    companion object {
        /**
         * シングルトン
         */
        private var instance: CouponHistoryModule? = null

        /**
         * インスタンス取得
         *
         * @return クーポン利用履歴機能のインスタンス
         */
        fun get(): CouponHistoryModule {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = CouponHistoryModule()
                    }
                }
            }
            return instance!!
        }

        /**
         * クーポン利用履歴へ移動するURLスキーム
         */
        val urlScheme: String
            get() = get().targetUrlScheme
    }

    /**
     * クーポン利用履歴へ移動するURLスキーム
     */
    val targetUrlScheme: String
        get() = UrlSchemeUtil.schemeWithSlashes + ResourceUtils.getString(targetUriId)

    /**
     * クーポン利用履歴へのアクセス
     *
     * @return true の場合アクセス禁止
     */
    open fun isProhibited(): Boolean {
        // A guest regular user who is logged out gives true; the same user logged in gives false,
        // and a non-guest type always gives false.
        return auth.isGuestRegularType && !accountManager.isLoggedIn
    }

    /**
     * クーポン利用履歴へ移動するために必要なURIを指定する
     *
     * @return クーポン利用履歴へのURIリソースID
     */
    override fun getTargetUriId(): Int {
        return R.string.app_host_coupon_history
    }

    /**
     * サイドメニューから移動
     *
     * @param context サイドメニュー
     * @param attribute 属性
     */
    override fun onClickToMove(context: Context, attribute: SideMenuAttribute) {
        // Activities that implement NavigationDeepLinkListener receive the scheme URI instead of a
        // direct start. Only the direct path passes the menu label to the screen.
        if (context is NavigationDeepLinkListener) {
            // DeepLinkで移動できる場合はDeeplink移動をする
            val uri = Uri.parse(targetUrlScheme)
            context.callDeepLink(uri)
        } else {
            // それ以外の場合は直接移動
            context.startActivity(CouponHistoryActivity.createIntent(attribute.getLabel()))
        }
    }

    /**
     * URIリクエストの処理時に指定したURIリソースがあるか確認し処理をまとめておく
     *
     * @param uriPageMoveListener ページ移動リスナ
     * @param hostName 任意のホスト名
     * @param uri URI
     * @return クーポン利用履歴のホスト名に一致し処理したならtrue
     */
    override fun onTargetUri(
        uriPageMoveListener: UriPageMoveListener,
        hostName: String,
        uri: Uri
    ): Boolean {
        // A non-matching host returns false, telling the caller this module did not take the URI.
        if (resourceUtils.getString(targetUriId) != hostName) {
            // 指定したURIではないのでfalse
            return false
        } else if (isProhibited()) {
            // アクセスが禁止
            loginAlert.showDialog(uriPageMoveListener.activity)
            // Returns true even though the screen is not opened, because the login alert counts as
            // handling the URI.
            return true
        } else {
            // URIが指定したURIだった場合
            RxEventBus.post(CouponHistoryListRefreshRequestEvent())
            // The refresh event has already been posted at this point. It is therefore sent even
            // when the activity is null and the method returns false.
            val activity = uriPageMoveListener.activity
            if (activity != null) {
                activity.startActivity(CouponHistoryActivity.createIntent())
            } else {
                MGReLogger.w("activity is null")
                return false
            }
            return true
        }
    }

    /**
     * URIから詳細ページのIntent取得
     */
    override fun getTargetDetailIntent(activity: Activity, hostName: String, detailId: String): Intent? {
        // Only the host is compared; activity and detailId are not used. A match always yields the
        // history screen intent without a label.
        if (resourceUtils.getString(targetUriId) != hostName) {
            // 指定したURIではないのでnull
            return null
        }
        return CouponHistoryActivity.createIntent()
    }
}

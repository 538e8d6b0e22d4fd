package jp.tallevel.webview.ec

import android.net.Uri
import androidx.annotation.VisibleForTesting
import jp.tallevel.app.domain.model.AuthenticationType
import jp.tallevel.core.R
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.sp.SharedPreferencesManager
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.webview.datamodel.ec.FutureShopSso

/**
 * FutureShop関連の処理が含まれている
 */
object FutureShopUtils {
    /**
     * Replaceable so tests can supply their own manager; futureShopSso reads the user account from
     * it.
     */
    @VisibleForTesting
    var accountManager = AccountManager.getInstance()

    /**
     * FutureShopをSSOで使う場合 true
     */
    val useFutureShopSso: Boolean
        get() = ResourceUtils.getBoolean(R.bool.sso_future_shop_enable)

    /**
     * FutureShopのSSOを使う場合の独自javascript
     */
    val customJavaScript: String?
        get() = ResourceUtils.getString(R.string.sso_future_shop_js_script).takeIf { it.isNotBlank() }

    /**
     * FutureShopSSOを使う場合のリダイレクト先の指定方式が相対パスか否か
     */
    val isRedirectToRelativePath: Boolean
        get() = ResourceUtils.getBoolean(R.bool.sso_future_shop_redirect_to_relative_path)

    val futureShopBaseUrl: String
        get() = "https://" + ResourceUtils.getString(R.string.future_shop_target_domain)

    /**
     * 会員登録のURLを取得する
     */
    fun getFutureShopRegistrationUri(): Uri? {
        if (!useFutureShopSso) {
            return null
        }
        // QA builds use the full registration_url as it stands, without the base URL.
        if (isDebugQaBuild) {
            return Uri.parse(ResourceUtils.getString(R.string.registration_url))
        }
        var uri: Uri? = null
        // A parse failure is logged and null is returned.
        try {
            uri = Uri.parse(
                "$futureShopBaseUrl${ResourceUtils.getString(R.string.future_shop_register_suffix_url)}")
        } catch (e: Exception) {
            MGReLogger.w(e)
        }
        return uri
    }

    /**
     * True only when SSO is on and the authentication type reports isAutoCode.
     */
    fun isStandalone(): Boolean {
        return useFutureShopSso && AuthenticationType.authenticationType.isAutoCode
    }

    /**
     * FutureShop上で「会員登録」ボタンを押した場合などに転送されてくるURL
     */
    fun getFutureShopRegistrationCompletedUri(): Uri? {
        // Unlike the registration URL, this has no QA override.
        if (!useFutureShopSso) {
            return null
        }

        var uri: Uri? = null
        try {
            uri = Uri.parse(
                "$futureShopBaseUrl${ResourceUtils.getString(R.string.future_shop_register_completed_suffix_url)}")
        } catch (e: Exception) {
            MGReLogger.w(e)
        }
        return uri
    }

    private val isDebugQaBuild: Boolean
        get() = ResourceUtils.getBoolean(R.bool.debug_qa_build)

    /**
     * FutureShopSSOを使う場合のWebViewListenerを生成する
     */
    fun createListener(): FutureShopWebViewListener? {
        return if (useFutureShopSso) {
            val futureShopSso = futureShopSso
            FutureShopWebViewListener(futureShopSso)
        } else null
    }

    /**
     * Built fresh on each access, so the secret from shared preferences and the user account
     * reflect their values at the moment createListener runs.
     */
    private val futureShopSso: FutureShopSso
        get() {
            val futureShopSecret = SharedPreferencesManager.instance.futureShopSecret
            val loginJsonKey = ResourceUtils.getString(R.string.future_shop_authkey)
            val idUrl = ResourceUtils.getString(R.string.future_shop_sso_login_url)
            val futureShopTargetDomain = ResourceUtils.getString(R.string.future_shop_target_domain)
            val tenantPath = ResourceUtils.getString(R.string.future_shop_register_suffix_url)
            val tenantCompletedPath = ResourceUtils.getString(R.string.future_shop_register_completed_suffix_url)
            val userAccount = accountManager.prefs.userAccount
            return FutureShopSso(futureShopSecret, loginJsonKey, idUrl, futureShopTargetDomain, tenantPath, tenantCompletedPath, userAccount)
        }
}

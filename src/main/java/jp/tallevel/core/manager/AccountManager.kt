/*
 * Keeps the signed-in account in shared preferences and answers status questions from what is
 * stored there. All saving goes through one core saveAccount, which writes the authorization,
 * account and configurations, checks that they read back and flags a promotion. The login and
 * guest variants wrap it and add SSO data and analytics events; a login also sets the logged-in
 * mark and removes cookies. On logout the tenant removes its data first. The companion object
 * holds a lazily created shared instance and static-style helpers for Java callers.
 */
package jp.tallevel.core.manager

import android.webkit.CookieManager
import jp.tallevel.api.repository.tenant.LoginBaseApi
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.manager.ga.AdvancedGAManager
import jp.tallevel.core.toolkit.sp.SharedPreferencesManager
import jp.tallevel.datamodel.AccountStatus
import jp.tallevel.datamodel.AppConfigurations
import jp.tallevel.datamodel.AuthAccount
import jp.tallevel.datamodel.Authorization
import jp.tallevel.datamodel.LoginResult
import jp.tallevel.datamodel.shared.AuthenticateBase
import jp.tallevel.datamodel.shared.LoginBase
import jp.tallevel.webview.datamodel.ec.FutureShopSecret
import jp.tallevel.webview.ec.FutureShopUtils

/**
 * The signed-in account. Its authorization (tokens), account and app configurations are kept
 * in SharedPreferencesManager; an account is authorized while an access token is stored.
 */
class AccountManager(val prefs: SharedPreferencesManager = SharedPreferencesManager.getInstance()) {

    /**
     * What a tenant (the app) adds to the account handling of the core.
     */
    interface AccountManagerOnTenant {
        /**
         * Removes the tenant's own account data on logout. True means the account is fully
         * removed; false leaves the removal of the stored account to AccountManager.
         */
        fun onRemoveAccount(): Boolean

        /**
         * The user id for Firebase Analytics, or null to use the user code.
         */
        fun getCustomFirebaseUserId(): String?
    }

    val advancedGaManager: AdvancedGAManager
        get() = MGReBaseApplication.instance.advancedGaManager

    /**
     * The JVM name differs because the getter would otherwise be isAuthorized(), which clashes
     * with the function below.
     */
    @get:JvmName("isAuthorizedValue")
    val isAuthorized: Boolean
        get() = prefs.authorizationHeader != null

    fun isAuthorized(): Boolean = isAuthorized

    /**
     * Authorized through a login with an id and password, not only as a guest.
     */
    val isLoggedIn: Boolean
        get() = isAuthorized && prefs.loggedIn

    /**
     * Reads only the stored status, not whether a token is stored.
     */
    val isGuest: Boolean
        get() = prefs.accountStatus == AccountStatus.GUEST

    @get:JvmName("isProvisonalValue")
    val isProvisonal: Boolean
        get() = prefs.accountStatus == AccountStatus.PROVISIONAL

    fun isProvisonal(): Boolean = isProvisonal

    /**
     * Whether this installation's account has once become regular from another status.
     */
    val isPromoted: Boolean
        get() = prefs.isPromoted

    /**
     * Stores a new authorization, account and app configurations, and makes the account the
     * analytics user. False when the stored values do not read back.
     */
    fun saveAccount(authorization: Authorization, account: AuthAccount, appConfigurations: AppConfigurations): Boolean {
        // Read before the writes below, which replace the stored account and with it the status.
        val oldStatus = prefs.accountStatus
        prefs.userAuthorization = authorization
        prefs.userAccount = account
        prefs.appConfigurations = appConfigurations
        // The values are compared by equality after reading them back; a mismatch returns false
        // before the promotion check and analytics.
        if (prefs.userAuthorization != authorization || prefs.userAccount != account) {
            return false
        }
        // For example, a stored PROVISIONAL account saved with a status whose isRegular() is true
        // sets isPromoted. A first save, with no stored status, never does.
        if (oldStatus != null && oldStatus != account.status && account.status.isRegular()) {
            prefs.isPromoted = true
        }
        // An account without a code is not made the analytics user.
        account.code?.let { advancedGaManager.setUserCode(it, authorization.accessToken) }
        return true
    }

    /**
     * Keeps what a login brings besides the account: the SSO settings and, when FutureShop is
     * signed in by SSO, the login id and password it needs.
     */
    fun saveLoginResult(loginResult: LoginResult): Boolean {
        val (login, loginParam) = loginResult
        prefs.ssoSettings = login.sso
        if (FutureShopUtils.useFutureShopSso) {
            val secret = FutureShopSecret(loginParam.loginId, loginParam.password)
            prefs.futureShopSecret = secret
            // False when the secret does not read back equal.
            return prefs.futureShopSecret == secret
        }
        return true
    }

    /**
     * A login with id and password (v1/login).
     */
    fun saveAccount(loginBase: LoginBase, parameters: LoginBaseApi.LoginParameters): Boolean {
        // Captured before the core saveAccount overwrites the status; it decides the promoted
        // event below.
        val oldStatus = prefs.accountStatus
        if (!saveAccount(loginBase.authorization, loginBase.account, loginBase.appConfigurations)) return false
        // If this fails, the account stays saved but loggedIn is not set, so isLoggedIn is false.
        if (!saveLoginResult(loginBase.toLoginResult(parameters))) return false
        // Web pages must not keep the session of the account logged in before.
        CookieManager.getInstance().removeAllCookies(null)
        advancedGaManager.sendLoginEvent()
        if (loginBase.newUser) advancedGaManager.sendNewUserEvent()
        val newStatus = loginBase.account.status
        if (oldStatus != null && oldStatus != newStatus && newStatus.isRegular()) {
            advancedGaManager.sendPromotedEvent()
        }
        // Set last, so isLoggedIn becomes true only after every earlier step has succeeded.
        prefs.loggedIn = true
        return true
    }

    /**
     * A guest start (v1/authenticate); the account is authorized but not logged in.
     */
    fun saveAccount(authenticate: AuthenticateBase): Boolean {
        if (!saveAccount(authenticate.authorization, authenticate.account, authenticate.appConfigurations)) return false
        // The guest response's SSO entries are converted before they are stored, whereas the login
        // path stores login.sso as it is.
        prefs.ssoSettings = authenticate.sso.map { it.toMGReSso() }
        // Guests get no login event and no promoted event.
        if (authenticate.newUser) advancedGaManager.sendNewUserEvent()
        return true
    }

    /**
     * Reports the logout, then removes the account: the tenant's part first, and unless the
     * tenant removed everything, the stored user data and authorization.
     */
    fun onLogout() {
        advancedGaManager.sendLogoutEvent()
        // The logout event is sent while the user code is still set.
        advancedGaManager.clearUserCode()
        // A missing tenant handler counts as false, so the core then removes the stored data
        // itself.
        val removed = MGReBaseApplication.instance.tenantApiLocator.accountManagerOnTenant?.onRemoveAccount() ?: false
        if (!removed) {
            prefs.removeUserInfo()
            // Clearing the authorization makes isAuthorized false.
            prefs.userAuthorization = null
        }
    }

    companion object {
        /**
         * The JVM name avoids a clash between the property getter and getInstance() below.
         */
        @get:JvmName("instanceValue")
        val instance: AccountManager by lazy { AccountManager() }

        fun getInstance(): AccountManager = instance

        fun isAuthorized(): Boolean = instance.isAuthorized

        fun isLoggedIn(): Boolean = instance.isLoggedIn

        /**
         * Requires an exact REGULAR match on the stored status, so a missing status gives false.
         */
        fun isRegular(): Boolean = instance.prefs.accountStatus == AccountStatus.REGULAR

        fun isMigrated(): Boolean = instance.prefs.isMigrated

        fun setMigrated(migrated: Boolean) {
            instance.prefs.isMigrated = migrated
        }

        fun setMigrationVersion(migrationVersion: Int) {
            instance.prefs.setMigrationVersion(migrationVersion)
        }

        /**
         * With true, keeps the current authorization and FutureShop secret as the "old" ones,
         * which the login screen and the APIs accepting the old token fall back to; with false,
         * drops the old ones.
         */
        fun saveOldUserInfo(save: Boolean) {
            val prefs = instance.prefs
            prefs.setOldAuthorization(if (save) prefs.userAuthorization else null)
            prefs.oldFutureShopSecret = if (save) prefs.futureShopSecret else null
        }
    }
}

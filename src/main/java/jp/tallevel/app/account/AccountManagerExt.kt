/*
 * Extensions on AccountManager that store the results of the login, join, authenticate, provision
 * and attach responses. Each saveAccount overload first passes authorization, account and app
 * configurations to the core saveAccount and returns false if that fails. It then writes the extra
 * data its response carries into prefs and sends analytics events through advancedGaManager.
 * Tenant data is read back through customerInfo and cleared by removeAccountForTenant.
 */
package jp.tallevel.app.account

import android.webkit.CookieManager
import jp.tallevel.app.datamodel.Attach
import jp.tallevel.app.datamodel.Authenticate
import jp.tallevel.app.datamodel.Join
import jp.tallevel.app.datamodel.Login
import jp.tallevel.app.datamodel.OriginalResponse
import jp.tallevel.app.datamodel.Provision
import jp.tallevel.app.manager.FaceAccountManager
import jp.tallevel.app.sp.getOriginalResponse
import jp.tallevel.app.sp.originalResponse
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.datamodel.LoginResult
import jp.tallevel.webview.datamodel.ec.FutureShopSecret

fun AccountManager.saveAccount(login: Login, loginResult: LoginResult): Boolean {
    // Read before the core save, so the promotion check compares against the status stored before
    // this login.
    val oldStatus = prefs.accountStatus
    if (!saveAccount(
            login.authorization,
            login.account,
            login.appConfigurations
        )
    ) return false.also {
        MGReLogger.w("saveAccount error")
    }
    //user 情報
    if (!saveLoginResult(loginResult)) return false.also {
        MGReLogger.w("saveLoginResult error")
    }
    //reset cookie
    CookieManager.getInstance().removeAllCookies(null)
    prefs.originalResponse = login.originalResponse
    FaceAccountManager.saveToken(login.faceResponse)
    //ssoSettings
    prefs.ssoSettings = login.sso.map { it.toMGReSso() }
    advancedGaManager.sendLoginEvent()
    if (login.newUser) advancedGaManager.sendNewUserEvent()
    val newStatus = login.account.status
    // Promotion is sent only on a real change into a regular status: a null old status, as on a
    // first login, sends nothing, and so does an unchanged status.
    if (oldStatus != null && oldStatus != newStatus && newStatus.isRegular()) {
        advancedGaManager.sendPromotedEvent()
    }
    // Set last, so any early false return leaves the logged-in flag as it was.
    prefs.loggedIn = true
    return true
}

fun AccountManager.saveAccount(join: Join): Boolean {
    if (!saveAccount(
            join.authorization,
            join.account,
            join.appConfigurations
        )
    ) return false
    advancedGaManager.sendNewUserEvent()
    return true
}

fun AccountManager.saveAccount(authenticate: Authenticate): Boolean {
    if (!saveAccount(
            authenticate.authorization,
            authenticate.account,
            authenticate.appConfigurations
        )
    ) return false
    prefs.originalResponse = authenticate.originalResponse
    //ssoSettings
    prefs.ssoSettings = authenticate.sso?.map { it.toMGReSso() }
    if (authenticate.newUser) advancedGaManager.sendNewUserEvent()
    return true
}

fun AccountManager.saveAccount(provision: Provision): Boolean {
    if (!saveAccount(
            provision.authorization,
            provision.account,
            provision.appConfigurations
        )
    ) return false
    prefs.originalResponse = provision.originalResponse
    FaceAccountManager.saveToken(provision.faceResponse)
    //ssoSettings
    prefs.ssoSettings = provision.sso?.map { it.toMGReSso() }
    if (provision.newUser) advancedGaManager.sendNewUserEvent()
    return true
}

fun AccountManager.saveAccount(attach: Attach): Boolean {
    if (!saveAccount(
            attach.authorization,
            attach.account,
            attach.appConfigurations
        )
    ) return false
    advancedGaManager.sendLoginEvent()
    return true
}

fun AccountManager.saveFutureShopSecret(
    futureShopSecret: FutureShopSecret?
): Boolean {
    prefs.futureShopSecret = futureShopSecret
    // Reads the value back and reports false when what is stored differs from what was written.
    if (prefs.futureShopSecret != futureShopSecret) return false
    return true
}

val AccountManager.customerInfo: OriginalResponse.Customer?
    get() {
        return prefs.originalResponse?.customer
    }

/**
 * Always null for this tenant.
 */
fun AccountManager.getFirebaseCustomUserIdForTenant(): String? {
    return null
}

/**
 * Clears only tenant data: the stored original response and the face token.
 */
fun AccountManager.removeAccountForTenant() {
    prefs.originalResponse = null
    FaceAccountManager.removeToken()
}

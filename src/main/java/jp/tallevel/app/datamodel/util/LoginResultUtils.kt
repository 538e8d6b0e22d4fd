/*
 * Converts a Login response and the parameters used to log in into a LoginResult, mapping each Sso
 * entry to the web view's MGReSso.
 */
package jp.tallevel.app.datamodel.util

import jp.tallevel.app.api.repository.LoginApi
import jp.tallevel.app.datamodel.Login
import jp.tallevel.datamodel.LoginResult

object LoginResultUtils {
    /**
     * A null param yields empty strings for login id and password.
     */
    fun toLoginResult(login: Login, param: LoginApi.LoginParameters?): LoginResult {
        // The sso list keeps its order; appConfigurations and the face data are not carried over.
        return LoginResult(
            LoginResult.Login(login.authorization, login.account, login.newUser, login.sso.map { it.toMGReSso() }),
            LoginResult.LoginParam(param?.loginId ?: "", param?.password ?: "")
        )
    }
}

/*
 * Pairs the server's login response with the ID and password that produced it. Unlike the other
 * models here, neither class is a DataModel or Parcelable.
 */
package jp.tallevel.datamodel

import jp.tallevel.webview.datamodel.MGReSso

/**
 * ログイン結果と、そのときの入力（ID・パスワード）
 */
data class LoginResult(val login: Login, val param: LoginParam) {

    /**
     * The SSO entries come back as MGReSso values, together with the authorization and a flag for
     * whether the user is new.
     */
    data class Login(
        val authorization: Authorization,
        val account: AuthAccount,
        val newUser: Boolean,
        val sso: List<MGReSso>
    )

    data class LoginParam(val loginId: String, val password: String)
}

/*
 * Holds one AuthenticateApi service, built through ApiServiceFactory when this object is first
 * used.
 */
package jp.tallevel.walkthrough.kotlin.manager

import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.app.api.repository.AuthenticateApi

/**
 * ユーザー情報に関連する委譲クラスです。
 */
object AuthenticateManager {
    private val authenticateService: AuthenticateApi = ApiServiceFactory.createServiceFor(AuthenticateApi::class.java)
}

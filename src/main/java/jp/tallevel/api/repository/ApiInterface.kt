package jp.tallevel.api.repository

import jp.tallevel.api.di.kotlin.ApiRealm
import jp.tallevel.api.di.kotlin.ApiTokenSetting

/**
 * APIインターフェースの接続先(realm)とアクセストークンの扱いを指定する。
 * ApiServiceFactory が実行時に読み取る。
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiInterface(val realm: ApiRealm, val tokenSetting: ApiTokenSetting)

/*
 * Chooses how ApiModule's interceptor fills the authorization header for each request.
 */
package jp.tallevel.api.di.kotlin

enum class ApiTokenSetting {
    NECESSARY,      // アクセストークンは必須
    UNNECESSARY,    // アクセストークンが不要
    OPTIONAL,       // アクセストークンの設定があれば利用するが、なければ利用しない。
    OLD_NECESSARY,  // 旧アクセストークンを必須とする。
    OPTIONAL_OR_OLD // アクセストークンが存在すればそのまま、なければ旧アクセストークンを利用する。
}

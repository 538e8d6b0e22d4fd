@file:JvmName("MGReAPIErrorCaseKt")

package jp.tallevel.core.error.api

// MARK: Authentication

// 不正なAPIキー
val MGReAPIErrorCase.INVALID_API_KEY: MGReAPIErrorID get() = MGReAPIErrorID(41200)
// 不正なアクセストークン
val MGReAPIErrorCase.INVALID_BEARER_TOKEN: MGReAPIErrorID get() = MGReAPIErrorID(41201)
// 不正なAPIアクセス
val MGReAPIErrorCase.API_NOT_ALLOWED: MGReAPIErrorID get() = MGReAPIErrorID(40301)
// 強制アプリ更新
val MGReAPIErrorCase.FORCE_UPDATE: MGReAPIErrorID get() = MGReAPIErrorID(41202)
// アクセストークンなし
val MGReAPIErrorCase.EMPTY_BEARER_TOKEN: MGReAPIErrorID get() = MGReAPIErrorID(41203)

// 不正なリクエスト
val MGReAPIErrorCase.BAD_REQUEST: MGReAPIErrorID get() = MGReAPIErrorID(40000)

/**
 * スタッフスタート
 */
// 不正なリクエスト
val MGReAPIErrorCase.STAFFSTART_BAD_REQUEST: MGReAPIErrorID get() = MGReAPIErrorID(40001)

// 権限不足
val MGReAPIErrorCase.FORBIDDEN: MGReAPIErrorID get() = MGReAPIErrorID(40300)
// リソースなし
val MGReAPIErrorCase.NOT_FOUND: MGReAPIErrorID get() = MGReAPIErrorID(40400)
// 処理できないリクエスト
val MGReAPIErrorCase.UNPROCESSABLE_ENTITY: MGReAPIErrorID get() = MGReAPIErrorID(42200)
// アカウントが既に存在する
val MGReAPIErrorCase.ACCOUNT_ALREADY_EXISTS: MGReAPIErrorID get() = MGReAPIErrorID(42201)
// 上限超過
val MGReAPIErrorCase.LIMIT_EXCEED: MGReAPIErrorID get() = MGReAPIErrorID(42202)

/**
 * スタッフスタート
 */
// スタッフスタートのエラー
val MGReAPIErrorCase.STAFFSTART_ERROR: MGReAPIErrorID get() = MGReAPIErrorID(50001)

/**
 * 共通エラー
 */
// アカウント不正
val MGReAPIErrorCase.INVALID_ACCOUNT: MGReAPIErrorID get() = MGReAPIErrorID(42250)
// アカウントステータス不正
val MGReAPIErrorCase.INCORRECT_ACCOUNT_STATUS: MGReAPIErrorID get() = MGReAPIErrorID(42251)
// 異なるアカウント
val MGReAPIErrorCase.DIFFERENT_ACCOUNT: MGReAPIErrorID get() = MGReAPIErrorID(42252)
// 再ログインが必要
val MGReAPIErrorCase.RE_LOGIN_NEEDED: MGReAPIErrorID get() = MGReAPIErrorID(42260)
// 内部エラー
val MGReAPIErrorCase.INTERNAL_SERVER_ERROR: MGReAPIErrorID get() = MGReAPIErrorID(50000)
// サーバーメンテナンス
val MGReAPIErrorCase.SERVER_MAINTENANCE: MGReAPIErrorID get() = MGReAPIErrorID(50300)
// サービス一時停止
val MGReAPIErrorCase.SERVICE_TEMPORARILY_UNAVAILABLE: MGReAPIErrorID get() = MGReAPIErrorID(50301)
// ゲートウェイタイムアウト
val MGReAPIErrorCase.GATEWAY_TIMEOUT: MGReAPIErrorID get() = MGReAPIErrorID(50400)
// unknown
val MGReAPIErrorCase.UNKNOWN: MGReAPIErrorID get() = MGReAPIErrorID(-1)

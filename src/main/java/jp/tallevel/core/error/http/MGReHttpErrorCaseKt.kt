@file:JvmName("MGReHttpErrorCaseKt")

package jp.tallevel.core.error.http

/**
 * 全ての 4xx エラーを代表する MGReHttpErrorID
 */
val MGReHttpErrorCase.CLIENT_ERROR_4XX: MGReHttpErrorID get() = MGReHttpErrorID(499)

/**
 * 全ての 5xx エラーを代表する MGReHttpErrorID
 */
val MGReHttpErrorCase.SERVER_ERROR_5XX: MGReHttpErrorID get() = MGReHttpErrorID(599)

package jp.tallevel.api.kotlin

import jp.tallevel.core.ApiErrorHandler

/**
 * APIの結果を受け取り、エラーは ApiErrorHandler で画面に表示する。
 */
interface ApiSingleReceiver : ApiReceiver, ApiErrorHandler

/*
 * Shared shape of API replies: a required result plus optional content.
 */
package jp.tallevel.api.response.kotlin

import jp.tallevel.core.data.DataModel

interface ApiBaseResponse<T : DataModel> {

    val result: ApiResponseResult
    val content: T?
}

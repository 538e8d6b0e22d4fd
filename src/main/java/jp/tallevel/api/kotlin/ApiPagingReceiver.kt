/*
 * Derives paging state from the last page held in paging. While paging is null, hasNext and
 * isFirst are true, isLoaded is false, and pagingParameters asks for offset 0.
 */
package jp.tallevel.api.kotlin

import jp.tallevel.api.response.kotlin.ApiResponsePaging

/**
 * ページングするAPIの結果を受け取る。paging は最後に受け取ったページ。
 */
interface ApiPagingReceiver : ApiSingleReceiver {
    var paging: ApiResponsePaging?

    /** 未取得なら最初のページから取得できる */
    val hasNext: Boolean
        get() = paging?.hasNext ?: true

    val isFirst: Boolean
        get() = paging?.isFirst ?: true

    val isLoaded: Boolean
        get() = paging != null

    /** 次のページを取得するパラメータ */
    val pagingParameters: Map<String, Int>
        get() = paging?.nextPageParameters() ?: mapOf("offset" to 0)
}

/*
 * Contract for fetching the account as one ApiResponse, with no Retrofit annotations attached.
 */
package jp.tallevel.api.repository.tenant

import io.reactivex.Single

import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.datamodel.Account

interface AccountApiInterface {

    fun get(): Single<ApiResponse<Account>>
}

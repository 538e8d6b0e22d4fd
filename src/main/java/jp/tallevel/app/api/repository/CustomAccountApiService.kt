/*
 * Adapts CustomAccountApi to AccountApiInterface by forwarding get() with no arguments, so the
 * external-token header default is worked out again on every call.
 */
package jp.tallevel.app.api.repository

import io.reactivex.Single
import jp.tallevel.api.repository.tenant.AccountApiInterface
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.datamodel.Account

class CustomAccountApiService(private val api: CustomAccountApi) : AccountApiInterface {

    override fun get(): Single<ApiResponse<Account>> {
        return api.get()
    }
}

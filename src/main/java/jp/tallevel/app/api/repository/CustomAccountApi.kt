/*
 * Declares a GET of v1/account that sends an external-token header and returns the Account,
 * wrapped in ApiResponse, as a Single.
 */
package jp.tallevel.app.api.repository

import io.reactivex.Single
import jp.tallevel.api.di.kotlin.ApiRealm
import jp.tallevel.api.di.kotlin.ApiTokenSetting
import jp.tallevel.api.repository.ApiInterface
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.app.sp.getOriginalResponse
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.datamodel.Account
import retrofit2.http.GET
import retrofit2.http.Header

@ApiInterface(ApiRealm.TENANT, ApiTokenSetting.NECESSARY)
interface CustomAccountApi {

    /**
     * The default header value is read from the stored original response in AccountManager prefs
     * on each call that omits the argument. A missing response or a missing token becomes an empty
     * string.
     */
    @GET("v1/account")
    fun get(@Header("external-token") externalToken: String =
                getOriginalResponse(AccountManager.getInstance().prefs)?.externalToken ?: ""): Single<ApiResponse<Account>>

}

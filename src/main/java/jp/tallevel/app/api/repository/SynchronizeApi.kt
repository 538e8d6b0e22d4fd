/*
 * Declares a POST to v1/synchronize with no body that returns a Single of ApiResponse wrapping
 * Empty, tagged NECESSARY.
 */
package jp.tallevel.app.api.repository

import io.reactivex.Single
import jp.tallevel.api.di.kotlin.ApiRealm
import jp.tallevel.api.di.kotlin.ApiTokenSetting
import jp.tallevel.api.repository.ApiInterface
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.app.sp.getOriginalResponse
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.datamodel.Empty
import retrofit2.http.Header
import retrofit2.http.POST

@ApiInterface(ApiRealm.TENANT, ApiTokenSetting.NECESSARY)
interface SynchronizeApi {

    /**
     * As in CustomAccountApi.get, the external-token header defaults to the token in
     * AccountManager's stored original response, or to an empty string when none is found.
     */
    @POST("v1/synchronize")
    fun synchronize(@Header("external-token") externalToken: String =
                            getOriginalResponse(AccountManager.getInstance().prefs)?.externalToken ?: ""): Single<ApiResponse<Empty>>

}

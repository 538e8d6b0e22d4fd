/*
 * Declares a single parameterless GET returning ForceUpdate data; it is the only interface here
 * whose token setting is UNNECESSARY, while every other one is NECESSARY.
 */
package jp.tallevel.api.repository.core

import io.reactivex.Single
import jp.tallevel.api.di.kotlin.ApiRealm
import jp.tallevel.api.di.kotlin.ApiTokenSetting
import jp.tallevel.api.repository.ApiInterface
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.datamodel.ForceUpdate
import retrofit2.http.GET

@ApiInterface(realm = ApiRealm.CORE, tokenSetting = ApiTokenSetting.UNNECESSARY)
interface ForceUpdateApi {

    @GET("v1/force_update")
    fun check(): Single<ApiResponse<ForceUpdate>>
}

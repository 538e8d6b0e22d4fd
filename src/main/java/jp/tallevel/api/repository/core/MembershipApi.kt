package jp.tallevel.api.repository.core

import io.reactivex.Single
import jp.tallevel.api.di.kotlin.ApiRealm
import jp.tallevel.api.di.kotlin.ApiTokenSetting
import jp.tallevel.api.repository.ApiInterface
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.datamodel.Membership
import retrofit2.http.GET

/**
 * Token is required for this call.
 */
@ApiInterface(realm = ApiRealm.CORE, tokenSetting = ApiTokenSetting.NECESSARY)
interface MembershipApi {
    /**
     * Takes no parameters; the token identifies whose membership is returned.
     */
    @GET("v1/membership")
    fun get(): Single<ApiResponse<Membership>>
}

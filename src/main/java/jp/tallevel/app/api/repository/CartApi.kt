/*
 * Declares a GET of v1/cart whose result arrives as a Single of ApiResponse wrapping Cart, tagged
 * with the NECESSARY token setting.
 */
package jp.tallevel.app.api.repository

import io.reactivex.Single
import jp.tallevel.api.di.kotlin.ApiRealm
import jp.tallevel.api.di.kotlin.ApiTokenSetting
import jp.tallevel.api.repository.ApiInterface
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.app.datamodel.Cart
import retrofit2.http.GET

@ApiInterface(ApiRealm.TENANT, ApiTokenSetting.NECESSARY)
interface CartApi {

    @GET("v1/cart")
    fun get(): Single<ApiResponse<Cart>>
}

/*
 * Declares the Retrofit POST that registers this device in the CORE realm. It sends a JSON body
 * built from RegisterParameters and expects an Empty payload inside ApiResponse; the interface is
 * marked as needing a token.
 */
package jp.tallevel.api.repository.core

import com.squareup.moshi.Json
import io.reactivex.Single
import jp.tallevel.api.di.kotlin.ApiRealm
import jp.tallevel.api.di.kotlin.ApiTokenSetting
import jp.tallevel.api.repository.ApiInterface
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.datamodel.Empty
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

@ApiInterface(realm = ApiRealm.CORE, tokenSetting = ApiTokenSetting.NECESSARY)
interface DeviceApi {

    @POST("v1/devices")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun register(@Body parameters: DeviceApi.RegisterParameters): Single<ApiResponse<Empty>>

    data class RegisterParameters(
            val registration_id: String,
            @Json(name = "push_notification_enabled") val pushNotificationEnabled: Boolean,
            @Json(name = "location_service_enabled") val locationServiceEnabled: Boolean
    )
}

/*
 * Declares a POST to v1/point_merge that sends a code and a PIN. It returns a Single of
 * ApiResponse wrapping Authenticate, the type AuthenticateApi also returns.
 */
package jp.tallevel.app.api.repository

import com.squareup.moshi.Json
import io.reactivex.Single
import jp.tallevel.api.di.kotlin.ApiRealm
import jp.tallevel.api.di.kotlin.ApiTokenSetting
import jp.tallevel.api.repository.ApiInterface
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.app.datamodel.Authenticate
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

@ApiInterface(ApiRealm.TENANT, ApiTokenSetting.OPTIONAL)
interface PointMergeApi {

    /**
     * The Kotlin names code and pin map to the JSON keys replace_code and replace_pin.
     */
    data class Parameters(
            @Json(name = "replace_code")
            val code: String,
            @Json(name = "replace_pin")
            val pin: String
    )

    @Headers(
            "Accept: application/json"
    )
    @POST("v1/point_merge")
    fun merge(@Body parameters: Parameters): Single<ApiResponse<Authenticate>>

}

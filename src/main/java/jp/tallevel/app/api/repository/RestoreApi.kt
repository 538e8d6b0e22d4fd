/*
 * Declares a JSON POST to v1/restore that sends a restore code and PIN and returns a Single of
 * ApiResponse wrapping Restore.
 */
package jp.tallevel.app.api.repository

import com.squareup.moshi.Json
import io.reactivex.Single
import jp.tallevel.api.di.kotlin.ApiRealm
import jp.tallevel.api.di.kotlin.ApiTokenSetting
import jp.tallevel.api.repository.ApiInterface
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.app.datamodel.Restore
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

@ApiInterface(ApiRealm.TENANT, ApiTokenSetting.OPTIONAL_OR_OLD)
interface RestoreApi {

    /**
     * code and pin are written under restore_code and restore_pin. The fields match
     * PointMergeApi.Parameters, but the JSON keys differ.
     */
    data class RestoreParameters(
            @Json(name = "restore_code")
            val code: String,
            @Json(name = "restore_pin")
            val pin: String
    )

    @Headers(
            "Accept: application/json",
            "Content-type: application/json"
    )
    @POST("v1/restore")
    fun restore(@Body parameters: RestoreParameters): Single<ApiResponse<Restore>>

}

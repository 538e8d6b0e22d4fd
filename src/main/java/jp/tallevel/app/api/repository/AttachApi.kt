/*
 * Declares a Retrofit endpoint that posts a unique ID and a code as JSON to v1/attach. The reply
 * comes back as an RxJava Single of ApiResponse wrapping Attach.
 */
package jp.tallevel.app.api.repository

import com.squareup.moshi.Json
import io.reactivex.Single
import jp.tallevel.api.di.kotlin.ApiRealm
import jp.tallevel.api.di.kotlin.ApiTokenSetting
import jp.tallevel.api.repository.ApiInterface
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.app.datamodel.Attach
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

@ApiInterface(ApiRealm.TENANT, ApiTokenSetting.OPTIONAL)
interface AttachApi {

    /**
     * Request body. uniqueId is written under the JSON key unique_id, and code keeps its own name.
     */
    data class AttachParameters(
        @Json(name = "unique_id") val uniqueId: String,
        val code: String
    )

    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    @POST("v1/attach")
    fun attach(@Body parameters: AttachParameters): Single<ApiResponse<Attach>>

}

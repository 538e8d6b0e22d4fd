/*
 * Declares a JSON POST to v1/face/attach_token that sends a single token field. It returns a
 * Single of ApiResponse wrapping Login, the same result type LoginApi uses.
 */
package jp.tallevel.app.api.repository

import io.reactivex.Single
import jp.tallevel.api.di.kotlin.ApiRealm
import jp.tallevel.api.di.kotlin.ApiTokenSetting
import jp.tallevel.api.repository.ApiInterface
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.app.datamodel.Login
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

@ApiInterface(ApiRealm.TENANT, ApiTokenSetting.OPTIONAL)
interface FaceApi {

    /**
     * Serialized as an object with one token key.
     */
    data class AttachTokenParameters(
        val token: String
    )

    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    @POST("v1/face/attach_token")
    fun attachToken(@Body parameters: AttachTokenParameters): Single<ApiResponse<Login>>
}

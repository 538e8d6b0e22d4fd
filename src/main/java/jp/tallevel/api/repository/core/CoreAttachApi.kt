/*
 * Posts a link code to the CORE realm with a token required. The attachCode extension wraps the
 * raw id into the request body, so callers never build the parameter class.
 */
package jp.tallevel.api.repository.core

import io.reactivex.Single
import jp.tallevel.api.di.kotlin.ApiRealm
import jp.tallevel.api.di.kotlin.ApiTokenSetting
import jp.tallevel.api.repository.ApiInterface
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.datamodel.CoreAttach
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

@ApiInterface(
    realm = ApiRealm.CORE,
    tokenSetting = ApiTokenSetting.NECESSARY
)
interface CoreAttachApi {

    /**
     * Serialized as an object whose only field is id.
     */
    data class AttachCodeParameters(val id: String)

    /**
     * Fixes JSON as both the accepted and the sent content type for this one call.
     */
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    @POST("v1/attach_code")
    fun attach(@Body parameters: AttachCodeParameters): Single<ApiResponse<CoreAttach>>
}

/**
 * 連携コードで他のユーザーを紐付ける
 */
fun CoreAttachApi.attachCode(id: String): Single<ApiResponse<CoreAttach>> =
    attach(CoreAttachApi.AttachCodeParameters(id))

/*
 * Declares the stamp-card endpoints: fetching the card, stamping, cancelling a stamp and renewing
 * the card, each returning an RxJava Single. Stamp and cancel send a JSON body built from the
 * nested parameter classes. The extension functions at the end build those bodies from plain
 * arguments, so callers need not construct them.
 */
package jp.tallevel.api.repository.core

import com.squareup.moshi.Json
import io.reactivex.Single
import jp.tallevel.api.di.kotlin.ApiRealm
import jp.tallevel.api.di.kotlin.ApiTokenSetting
import jp.tallevel.api.repository.ApiInterface
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.datamodel.stampcard.StampCardPostResult
import jp.tallevel.datamodel.stampcard.StampCardResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * スタンプカープラグインAPI
 */
@ApiInterface(
    realm = ApiRealm.CORE,
    tokenSetting = ApiTokenSetting.NECESSARY
)
interface StampCardApi {

    /** スタンプカーを取得する */
    @GET("v1/stamp_card")
    fun getStampCard(): Single<ApiResponse<StampCardResponse>>

    /** スタンプを押す */
    @POST("v1/stamp_cards/{id}/stamps")
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    /**
     * The card id goes into the path, while the token and flags travel in the JSON body serialized
     * from PostStampParameter.
     */
    fun postStamps(
        @Path("id") id: Long,
        @Body param: PostStampParameter
    ): Single<ApiResponse<StampCardPostResult>>

    /** スタンプを無効化する */
    @POST("v1/stamp_cards/{id}/cancel")
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    fun cancelStamps(
        @Path("id") id: Long,
        @Body param: CancelStampParameter
    ): Single<ApiResponse<StampCardPostResult>>

    /** スタンプカードを更新する  */
    @POST("v1/stamp_cards/{id}/new")
    fun renewStampCard(@Path("id") id: Long): Single<ApiResponse<StampCardResponse>>

    data class PostStampParameter(
        val token: String,
        @Json(name = "check_in")
        val checkIn: Boolean?,
        @Json(name = "deep_link")
        val deeplink: Boolean?
    )

    data class CancelStampParameter(
        val token: String
    )
}

/**
 *
 * 互換用コンバーター
 */
fun StampCardApi.postStamps(
    id: Long,
    token: String,
    checkIn: Boolean?,
    isDeeplink: Boolean?
) = postStamps(
    id,
    StampCardApi.PostStampParameter(
        token,
        checkIn,
        isDeeplink
    )
)

/**
 * Wraps the bare token in a CancelStampParameter and sends it to the member cancelStamps with the
 * same id.
 */
fun StampCardApi.cancelStamps(
    id: Long,
    token: String
) = cancelStamps(id, StampCardApi.CancelStampParameter(token))

/*
 * Declares a token-requiring JSON POST to v1/notification_logs that records a notification by its
 * id and expects an Empty payload in the response.
 */
package jp.tallevel.api.repository.core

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
interface NotificationLogApi {
    @POST("v1/notification_logs")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun log(@Body parameters: NotificationLogParameters): Single<ApiResponse<Empty>>

    data class NotificationLogParameters(val notification_id: Long)
}

/*
 * Declares reading the profile with GET and changing it with PATCH on the same v1/profile path;
 * both answer with the Profile model. UpdateParameters is the JSON body, and its secondary
 * constructor turns typed Gender and Prefecture values into the string and code the body carries.
 */
package jp.tallevel.api.repository.core

import io.reactivex.Single
import jp.tallevel.api.di.kotlin.ApiRealm
import jp.tallevel.api.di.kotlin.ApiTokenSetting
import jp.tallevel.api.repository.ApiInterface
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.datamodel.Gender
import jp.tallevel.datamodel.Prefecture
import jp.tallevel.datamodel.Profile
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH

@ApiInterface(realm = ApiRealm.CORE, tokenSetting = ApiTokenSetting.NECESSARY)
interface ProfileApi {
    @GET("v1/profile")
    fun get(): Single<ApiResponse<Profile>>

    @PATCH("v1/profile")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun update(@Body parameters: ProfileApi.UpdateParameters): Single<ApiResponse<Profile>>

    data class UpdateParameters(
            val gender: String,
            val birth_year: Int?,
            val birth_month: Int?,
            val birth_day: Int?,
            val nickname: String?,
            val prefecture_code: Int?
    ) {
        // Gender is sent as its enum constant name in lowercase, using Kotlin's locale-independent
        // lowercase; a null prefecture becomes a null prefecture_code, while the birth fields and
        // nickname pass through unchanged.
        constructor(
                gender: Gender,
                birth_year: Int?,
                birth_month: Int?,
                birth_day: Int?,
                nickname: String?,
                prefecture: Prefecture?
        ) : this(
                gender.name.lowercase(),
                birth_year,
                birth_month,
                birth_day,
                nickname,
                prefecture?.code
        )
    }
}

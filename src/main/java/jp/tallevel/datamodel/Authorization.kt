/*
 * Holds a token response mapped from snake_case JSON keys; only expires_in may be null, while the
 * access token and its type are required.
 */
package jp.tallevel.datamodel

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Authorization(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "expires_in") val expiresIn: Long?,
    @Json(name = "token_type") val tokenType: String
) : DataModel, Parcelable

/*
 * Groups a token, code, pin and nested app configuration from one JSON object; every field is
 * required, and any use produces a deprecation warning.
 */
package jp.tallevel.datamodel

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel
import kotlinx.parcelize.Parcelize

@Parcelize
@Deprecated(message = "old code")
@JsonClass(generateAdapter = true)
data class Authorize(
    val token: String,
    val code: String,
    val pin: String,
    @Json(name = "app_configurations") val appConfigurations: AppConfigurations
) : DataModel, Parcelable

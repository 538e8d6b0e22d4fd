/*
 * Pairs a prefecture's numeric code, read from the JSON key prefecture_code, with its name,
 * convertible by Moshi and parcelable on Android.
 */
package jp.tallevel.datamodel

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class StorePrefecture(
    @Json(name = "prefecture_code") val code: Int,
    @Json(name = "name") val name: String
): DataModel, Parcelable

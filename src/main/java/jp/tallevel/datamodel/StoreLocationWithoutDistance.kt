/*
 * Holds one store location as an immutable value that Moshi maps to and from JSON, with snake_case
 * keys for both codes, and that Android can pass between components as a Parcelable.
 */
package jp.tallevel.datamodel

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class StoreLocationWithoutDistance(
    override val id: Long,
    @Json(name = "store_code") override val storeCode: String,
    override val name: String,
    override val brands: List<Brand>,
    @Json(name = "prefecture_code") override val prefectureCode: Int,
    override val prefecture: String,
    override val city: String,
    override val address: String,
    override val lat: Double,
    override val lng: Double,
) : StoreLocation, DataModel, Parcelable

/*
 * Describes a store detail. JSON goes through the generated adapter, and the Parcelable part is
 * hand-written. The nested Link, Image, FavoriteButton and StaffStart types are Parcelize'd and
 * are written through writeValue as Parcelables. The 24 constructor values are written with
 * writeValues and read back in the same order with readValueAs. lat and lng are non-null Doubles,
 * so each is written boxed with its type tag.
 */
package jp.tallevel.datamodel

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel
import jp.tallevel.datamodel.staffstart.Coordinates
import jp.tallevel.datamodel.staffstart.Staff
import kotlinx.parcelize.Parcelize

/**
 * 店舗詳細（GET v1/stores/{id}）
 */
@JsonClass(generateAdapter = true)
data class Store(
    val id: Long,
    val storeCode: String,
    val name: String,
    val brands: List<Brand>,
    val zipCode: String,
    val address: String,
    val lat: Double,
    val lng: Double,
    val labels: List<Item.Label>,
    val description: String?,
    val tel: String?,
    val fax: String?,
    val businessHours: String?,
    val regularHoliday: String?,
    val access: String?,
    val link: Link?,
    val freeText: String?,
    val favorited: Boolean,
    val status: String,
    val statusText: String,
    val images: List<Image>,
    val news: List<News>,
    val favoriteButton: FavoriteButton?,
    val staffStart: StaffStart?
) : DataModel, Parcelable {

    /**
     * Both the label and the url are required.
     */
    @Parcelize
    data class Link(val label: String, val url: Uri) : DataModel, Parcelable

    @Parcelize
    data class Image(val image: Uri) : DataModel, Parcelable

    /**
     * Holds the two button captions side by side, while favoriteButton itself may be null on a
     * Store.
     */
    @Parcelize
    data class FavoriteButton(
        @Json(name = "favorite_label") val favoriteLabel: String,
        @Json(name = "unfavorite_label") val unfavoriteLabel: String
    ) : DataModel, Parcelable

    /**
     * 店舗のスタッフとコーディネート（StaffStart 連携時）
     */
    @Parcelize
    data class StaffStart(val staff: List<Staff>, val coordinates: List<Coordinates>) : DataModel, Parcelable

    override fun describeContents(): Int = 0

    /**
     * Writes the 24 values in constructor order. If a field were inserted after name here but not
     * in createFromParcel, the brands List would be read into the zipCode String slot, and every
     * value after it would shift.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeValues(
        id, storeCode, name, brands, zipCode, address, lat, lng, labels, description, tel, fax,
        businessHours, regularHoliday, access, link, freeText, favorited, status, statusText,
        images, news, favoriteButton, staffStart
    )

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Store> {
            override fun createFromParcel(source: Parcel): Store {
                // The class loader resolves the nested Parcelables, Brand, News and Uri.
                val l = Store::class.java.classLoader
                // Makes 24 reads. Each one takes its type from the constructor parameter at the
                // same position, so the order must match writeToParcel.
                return Store(
                    source.readValueAs(l), source.readValueAs(l), source.readValueAs(l),
                    source.readValueAs(l), source.readValueAs(l), source.readValueAs(l),
                    source.readValueAs(l), source.readValueAs(l), source.readValueAs(l),
                    source.readValueAs(l), source.readValueAs(l), source.readValueAs(l),
                    source.readValueAs(l), source.readValueAs(l), source.readValueAs(l),
                    source.readValueAs(l), source.readValueAs(l), source.readValueAs(l),
                    source.readValueAs(l), source.readValueAs(l), source.readValueAs(l),
                    source.readValueAs(l), source.readValueAs(l), source.readValueAs(l)
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<Store?>(size)
        }
    }
}

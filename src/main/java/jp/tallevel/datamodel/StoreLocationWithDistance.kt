/*
 * Holds a store location together with an integer distance, and can be read from and written to
 * JSON with snake_case keys or passed through an Android Parcel. A Parcel stores values by
 * position, not by name. So writeToParcel and Creator.createFromParcel must handle the same fields
 * in the same order. Adding or reordering a field means changing both in the same way.
 */
package jp.tallevel.datamodel

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.tallevel.core.data.DataModel

@JsonClass(generateAdapter = true)
data class StoreLocationWithDistance(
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
        val distance: Int
) : StoreLocation, DataModel, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreLocationWithDistance> = Creator()
    }

    class Creator : Parcelable.Creator<StoreLocationWithDistance> {

        /**
         * Each value is read in exactly the order writeToParcel wrote it. The !! means a null
         * string in the parcel throws instead of producing the object. Brands come back as a count
         * followed by that many Brand records.
         */
        override fun createFromParcel(parcel: Parcel): StoreLocationWithDistance = StoreLocationWithDistance(
                id = parcel.readLong(),
                storeCode = parcel.readString()!!,
                name = parcel.readString()!!,
                brands = parcel.readInt().let { size -> ArrayList<Brand>(size).apply { repeat(size) { add(Brand.CREATOR.createFromParcel(parcel)) } } },
                prefectureCode = parcel.readInt(),
                prefecture = parcel.readString()!!,
                city = parcel.readString()!!,
                address = parcel.readString()!!,
                lat = parcel.readDouble(),
                lng = parcel.readDouble(),
                distance = parcel.readInt()
        )

        override fun newArray(size: Int): Array<StoreLocationWithDistance?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    /**
     * run makes the Parcel the receiver, so the bare write calls go to out. The trailing Unit
     * makes the block's value match the Unit return type.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeLong(id)
        writeString(storeCode)
        writeString(name)
        // The size is written before the brands so createFromParcel knows how many Brand records
        // to read back.
        writeInt(brands.size)
        brands.forEach { it.writeToParcel(this, flags) }
        writeInt(prefectureCode)
        writeString(prefecture)
        writeString(city)
        writeString(address)
        writeDouble(lat)
        writeDouble(lng)
        writeInt(distance)

        Unit
    }
}

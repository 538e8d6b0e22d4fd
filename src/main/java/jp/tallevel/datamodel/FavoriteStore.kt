/*
 * Carries a store record with its brands, address, status and favorited flag, which Moshi parses
 * from JSON with store_code and status_text mapped to camelCase properties. It is also a
 * Parcelable, so writeToParcel and CREATOR must mirror each other field by field, and the brand
 * list is preceded by its count.
 */
package jp.tallevel.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel

@JsonClass(generateAdapter = true)
data class FavoriteStore(
    val id: Long,
    @Json(name = "store_code") val storeCode: String,
    val name: String,
    val brands: List<Brand>,
    val address: String,
    val status: String,
    @Json(name = "status_text") val statusText: String,
    val favorited: Boolean
) : DataModel, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(storeCode)
        out.writeString(name)
        // Without this count, createFromParcel could not tell where the brands end and the address
        // begins.
        out.writeInt(brands.size)
        brands.forEach {
            // Each Brand is written inline with no class name, so the reader must use
            // Brand.CREATOR directly.
            it.writeToParcel(out, flags)
        }
        out.writeString(address)
        out.writeString(status)
        out.writeString(statusText)
        // The Boolean is stored as an Int, and the reader treats any non-zero value as true.
        out.writeInt(if(favorited) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FavoriteStore> {
            override fun createFromParcel(parcel: Parcel) =
                FavoriteStore(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt().let { count ->
                        ArrayList<Brand>(count).apply {
                            // A count of 0 skips the loop and gives an empty list.
                            for(i in 0 until count)
                                add(Brand.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )

            override fun newArray(size: Int) = arrayOfNulls<FavoriteStore>(size)
        }
    }
}

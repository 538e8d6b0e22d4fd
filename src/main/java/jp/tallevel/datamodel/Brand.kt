/*
 * Describes a brand with a hand-written Parcelable. writeToParcel and CREATOR must handle id,
 * name, image and favorited in exactly the same order and with matching Parcel calls.
 */
package jp.tallevel.datamodel

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import jp.tallevel.core.data.DataModel

/**
 * ブランド
 */
data class Brand(
    val id: Long,
    val name: String,
    val image: Uri?,
    val favorited: Boolean
) : DataModel, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        // The image may be null, and writeParcelable records that null so readParcelable can
        // return it.
        dest.writeParcelable(image, flags)
        // The Boolean is stored as an Int (1 or 0). The reader treats any non-zero value as true.
        dest.writeInt(if (favorited) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Brand> {
            // Reads the fields in write order. The !! on name holds because writeToParcel always
            // writes the non-null name.
            override fun createFromParcel(source: Parcel) = Brand(
                source.readLong(),
                source.readString()!!,
                source.readParcelable(Brand::class.java.classLoader),
                source.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<Brand?>(size)
        }
    }
}

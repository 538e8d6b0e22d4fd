/*
 * Holds a thumbnail's width and height, which can be parsed from JSON and passed between Android
 * components in a Parcel.
 */
package jp.tallevel.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel

@JsonClass(generateAdapter = true)
data class ThumbnailRatio(val width: Int, val height: Int) : DataModel, Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel: ThumbnailRatio(16, 9) writes 16 then 9, and the
     * reads, evaluated left to right, restore width 16 and height 9.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(width)
        out.writeInt(height)
    }

    class Creator : Parcelable.Creator<ThumbnailRatio> {
        override fun createFromParcel(parcel: Parcel): ThumbnailRatio =
            ThumbnailRatio(parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<ThumbnailRatio?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThumbnailRatio> = Creator()
    }

}

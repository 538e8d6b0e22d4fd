/*
 * Holds the column count, margin in pixels and grid flag for a multi-column list, and makes them
 * Parcelable.
 */
package jp.tallevel.contents.ui.list

import android.os.Parcel
import android.os.Parcelable

data class MultiColumnSetting(val numColumns: Int = 2, val marginPx: Int = 0, val isGridDesign: Boolean = false) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(numColumns)
        out.writeInt(marginPx)
        // The boolean is written as 1 or 0 and read back as non-zero.
        out.writeInt(if(isGridDesign) 1 else 0)
    }

    class Creator : Parcelable.Creator<MultiColumnSetting> {

        override fun createFromParcel(parcel: Parcel): MultiColumnSetting {
            return MultiColumnSetting(parcel.readInt(), parcel.readInt(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int) = arrayOfNulls<MultiColumnSetting>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultiColumnSetting> = Creator()
    }
}

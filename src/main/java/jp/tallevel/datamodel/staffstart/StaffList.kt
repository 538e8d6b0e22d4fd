/*
 * Holds a list of Staff and writes it to an Android Parcel by hand. It writes a count followed by
 * each Staff in list order, and Creator reads them back in that same sequence.
 */
package jp.tallevel.datamodel.staffstart

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class StaffList(val staff: List<Staff>) : DataModel, Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // The count goes first so createFromParcel knows how many Staff records follow; changing
        // this order on one side only would misread the parcel.
        writeInt(staff.size)
        staff.forEach { it.writeToParcel(dest, flags) }
    }

    class Creator : Parcelable.Creator<StaffList> {
        override fun createFromParcel(parcel: Parcel): StaffList = with(parcel) {
            val staffSize = readInt()
            // Presized to the stored count, which also bounds the read loop; a count of zero
            // yields an empty list.
            val staff = ArrayList<Staff>(staffSize)
            for (i in 0 until staffSize) {
                staff.add(parcelableCreator<Staff>().createFromParcel(this))
            }
            StaffList(staff)
        }

        override fun newArray(size: Int): Array<StaffList?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StaffList> = Creator()
    }
}

/*
 * A plain PrefectureInterface value that can be parceled, holding any label and code rather than
 * one of the fixed enum constants. The label is written before the code, and Creator reads them
 * back in the same order.
 */
package jp.tallevel.datamodel

import android.os.Parcel
import android.os.Parcelable

data class PrefectureImpl(
        override val label: String,
        override val code: Int) : PrefectureInterface, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeInt(code)
    }

    class Creator : Parcelable.Creator<PrefectureImpl> {
        override fun createFromParcel(source: Parcel): PrefectureImpl = PrefectureImpl(
                label = source.readString()!!,
                code = source.readInt()
        )

        override fun newArray(size: Int): Array<PrefectureImpl?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}

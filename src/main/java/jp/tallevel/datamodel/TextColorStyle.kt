/*
 * Defines text colour choices, read from JSON as "white" or "black" and carried through a Parcel
 * by constant name.
 */
package jp.tallevel.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import jp.tallevel.core.data.DataModel

enum class TextColorStyle : Parcelable, DataModel {
    @Json(name = "white") WHITE,
    @Json(name = "black") BLACK,
    UNKNOWN;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<TextColorStyle> {
        /**
         * The Parcel holds the Kotlin name, such as WHITE rather than white, so valueOf matches
         * it; a null string or an unknown name throws.
         */
        override fun createFromParcel(parcel: Parcel): TextColorStyle =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<TextColorStyle?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextColorStyle> = Creator()
    }
}

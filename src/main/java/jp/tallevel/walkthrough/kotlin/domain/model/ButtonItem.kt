/*
 * Holds a button's style and optional caption, and flattens them into a parcel as two strings,
 * enum name first, which are read back in the same order.
 */
package jp.tallevel.walkthrough.kotlin.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ButtonItem(
        val type: ButtonType,
        val title: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ButtonItem> = object : Parcelable.Creator<ButtonItem> {
            override fun createFromParcel(source: Parcel) =
                    ButtonItem(
                            type = ButtonType.valueOf(source.readString()!!),
                            title = source.readString()
                    )

            override fun newArray(size: Int): Array<ButtonItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(type.name)
            writeString(title)
        }
    }
}

/*
 * Holds the screen name and the optional label, value and custom fields of one screen-view log,
 * and implements Parcelable by hand. writeToParcel writes the four fields in a fixed order, and
 * Creator.createFromParcel reads them back in that same order. Adding, removing or reordering a
 * field therefore means changing both places together.
 */
package jp.co.brimetec.engagementanalytics

import android.os.Parcel
import android.os.Parcelable
import jp.co.brimetec.engagementanalytics.model.CustomFields

/**
 * Information for a screen view log
 */
data class ScreenView(
    val screenName: String,
    val label: String? = null,
    val value: String? = null,
    val customFields: CustomFields? = null
) : Parcelable {
    constructor(
        screenName: String,
        label: String? = null,
        value: String? = null
    ) : this(screenName, label, value, null)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(screenName)
        writeString(label)
        writeString(value)
        writeParcelable(customFields, flags)
    }

    class Creator : Parcelable.Creator<ScreenView> {
        override fun createFromParcel(parcel: Parcel): ScreenView {
            // screenName is always written as a non-null string, so the !! throws only for a
            // parcel that writeToParcel did not produce.
            return ScreenView(
                screenName = parcel.readString()!!,
                label = parcel.readString(),
                value = parcel.readString(),
                customFields = parcel.readParcelable(ScreenView::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ScreenView?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScreenView> = Creator()
    }
}

/*
 * Describes one tracked event by category and action, with optional label, value and custom
 * fields, and lets it cross Parcel boundaries. writeToParcel and createFromParcel must handle the
 * five fields in the same order.
 */
package jp.co.brimetec.engagementanalytics

import android.os.Parcel
import android.os.Parcelable

import jp.co.brimetec.engagementanalytics.model.CustomFields

data class Event(val category: String, val action: String, val label: String? = null, val value: String? = null, val customFields: CustomFields? = null) : Parcelable {
    /**
     * Four-argument form that always passes null custom fields.
     */
    constructor(category: String, action: String, label: String? = null, value: String? = null) : this(category, action, label, value, null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeString(action)
        parcel.writeString(label)
        parcel.writeString(value)
        parcel.writeParcelable(customFields, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Event> {
        override fun createFromParcel(parcel: Parcel): Event {
            // Reads fields back in write order; the two non-null asserts throw if category or
            // action come back null.
            return Event(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable<CustomFields>(Event::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<Event?> {
            return arrayOfNulls(size)
        }
    }
}

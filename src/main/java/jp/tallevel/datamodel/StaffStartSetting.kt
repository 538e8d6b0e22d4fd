/*
 * Holds an ordered list of tabs. Each tab has an id, a name, a tab type and three optional message
 * strings. The data is decoded from JSON by Moshi-generated adapters and passed as a Parcelable.
 * The setting writes a tab count and then each tab, and each tab writes its fields in a fixed
 * order that its CREATOR reads back in the same order. Tab types are matched by their JSON value
 * in of(), but they travel through a parcel by enum constant name.
 */
package jp.tallevel.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel

@JsonClass(generateAdapter = true)
data class StaffStartSetting(val tabs: List<StaffStartTab>) : DataModel, Parcelable {
    enum class TabType(val type: String) {
        @Json(name = "all") ALL("all"),
        @Json(name = "recommend") RECOMMEND("recommend"),
        @Json(name = "favorite_coordinate") FAVORITE_COORDINATE("favorite_coordinate"),
        @Json(name = "favorite_staff") FAVORITE_STAFF("favorite_staff"),
        @Json(name = "staff") STAFF("staff"),
        UNKNOWN("");

        companion object {
            /**
             * Scans the constants in declaration order and returns the first whose type equals
             * name, or null if none does; for example, of("favorite_staff") gives FAVORITE_STAFF,
             * while of("FAVORITE_STAFF") gives null.
             */
            fun of(name: String): TabType? {
                for (type in TabType.values()) {
                    if (type.type == name) return type
                }
                return null
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class StaffStartTab(
        val id: Long,
        val name: String,
        val type: TabType,
        @Json(name = "blank_heading") val blankHeading: String?,
        @Json(name = "blank_message") val blankMessage: String?,
        @Json(name = "setting_button_message") val settingButtonMessage: String?,
    ) : DataModel, Parcelable {

        companion object CREATOR : Parcelable.Creator<StaffStartTab> {
            override fun createFromParcel(parcel: Parcel): StaffStartTab {
                val id = parcel.readLong()
                val name = parcel.readString()!!
                // valueOf throws IllegalArgumentException if the string is not one of the constant
                // names.
                val type = TabType.valueOf(parcel.readString()!!)
                val blankHeading = parcel.readString()
                val blankMessage = parcel.readString()
                val settingButtonMessage = parcel.readString()
                return StaffStartTab(id, name, type, blankHeading, blankMessage, settingButtonMessage)
            }

            override fun newArray(size: Int): Array<StaffStartTab?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeLong(id)
                writeString(name)
                // Writes the constant name, for example FAVORITE_COORDINATE, rather than the type
                // value, because the reader restores it with valueOf.
                writeString(type.name)
                writeString(blankHeading)
                writeString(blankMessage)
                writeString(settingButtonMessage)
            }
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // The count lets CREATOR rebuild the list with List(n), reading each tab in the order
            // it was written.
            writeInt(tabs.size)
            tabs.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StaffStartSetting> {
        override fun createFromParcel(parcel: Parcel): StaffStartSetting {
            return StaffStartSetting( List(parcel.readInt()) { StaffStartTab.CREATOR.createFromParcel(parcel) })
        }

        override fun newArray(size: Int): Array<StaffStartSetting?> {
            return arrayOfNulls(size)
        }
    }
}

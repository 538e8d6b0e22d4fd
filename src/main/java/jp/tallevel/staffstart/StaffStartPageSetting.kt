/*
 * Wraps a staff-start tab setting so it can travel as a Parcelable. The parcel holds only the
 * wrapped setting, written by its own writeToParcel and read back through its CREATOR.
 */
package jp.tallevel.staffstart

import android.os.Parcel
import android.os.Parcelable

import jp.tallevel.core.data.DataModel
import jp.tallevel.datamodel.StaffStartSetting

/**
 * STAFF START Page Setting Data Model
 */
data class StaffStartPageSetting(
    val setting: StaffStartSetting.StaffStartTab,
) : DataModel, Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // Writing fully delegates to the setting, so createFromParcel must read with
        // StaffStartTab.CREATOR to match the layout.
        setting.writeToParcel(out, flags)
    }

    class Creator : Parcelable.Creator<StaffStartPageSetting> {
        override fun createFromParcel(parcel: Parcel): StaffStartPageSetting =
            StaffStartPageSetting(StaffStartSetting.StaffStartTab.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<StaffStartPageSetting?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StaffStartPageSetting> = Creator()
    }
}

/*
 * Lists the stamp limit modes with their JSON names and makes them Parcelable by writing each
 * constant's name and reading it back with valueOf.
 */
package jp.tallevel.datamodel.stampcard

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import jp.tallevel.core.data.DataModel

enum class StampLimitType : DataModel, Parcelable {
    @Json(name = "none")
    NONE,
    @Json(name = "once_a_day")
    ONCE_A_DAY,
    @Json(name = "once_a_day_by_store")
    ONCE_A_DAY_BY_STORE,
    UNKNOWN;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<StampLimitType> {
        override fun newArray(size: Int): Array<StampLimitType?> = arrayOfNulls(size)

        /**
         * The !! and valueOf throw if the parcel holds null or a name that is not a constant here,
         * so renaming a constant breaks reading parcels written under its earlier name.
         */
        override fun createFromParcel(parcel: Parcel): StampLimitType =
                valueOf(parcel.readString()!!)
    }

    @Suppress("unused")
    companion object {
        /**
         * JvmField exposes this as a static CREATOR field, which Android looks up by that name
         * when unparceling.
         */
        @JvmField val CREATOR: Parcelable.Creator<StampLimitType> = Creator()
    }
}

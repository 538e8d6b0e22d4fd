/*
 * A search query that holds a single store ID; Moshi can convert it to JSON, and its Parcelable
 * support is written by hand. writeToParcel and the Parcel constructor must use the same field
 * order, and CREATOR rebuilds instances through that constructor.
 */
package jp.tallevel.staffstart.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * 検索クエリ
 */
@JsonClass(generateAdapter = true)
public data class StaffStartCoordinatesRelatedToStoreParam(
    val storeId: String,
) : StaffStartCoordinatesQueryInterface {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        // storeId is the only field written, and the Parcel constructor reads it back from this
        // same position.
        dest.writeString(storeId)
    }

    /**
     * The as String cast requires the parcel to hold a non-null string, matching the non-null
     * storeId.
     */
    protected constructor(inp: Parcel): this(
        storeId = inp.readString() as String,
    )

    public companion object {
        // @JvmField exposes CREATOR as a static field, which is where Android's Parcelable
        // machinery looks for it by name.
        @JvmField
        public val CREATOR: Parcelable.Creator<StaffStartCoordinatesRelatedToStoreParam> =
                object : Parcelable.Creator<StaffStartCoordinatesRelatedToStoreParam> {
            public override fun createFromParcel(source: Parcel): StaffStartCoordinatesRelatedToStoreParam =
                    StaffStartCoordinatesRelatedToStoreParam(source)

            public override fun newArray(size: Int): Array<StaffStartCoordinatesRelatedToStoreParam?> =
                    arrayOfNulls<StaffStartCoordinatesRelatedToStoreParam>(size)
        }
    }
}

/*
 * Wraps the top category layout setting so it can be read from JSON and passed as a Parcelable.
 */
package jp.tallevel.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel

@JsonClass(generateAdapter = true)
data class TopCategorySetting(
    val layout: TopCategoryLayoutSetting
) : DataModel, Parcelable {

    constructor(parcel: Parcel) : this(
        TopCategoryLayoutSetting.CREATOR.createFromParcel(parcel)
    )

    /**
     * Writes nothing of its own, so the parcel holds exactly the layout's fields, and
     * createFromParcel reads them straight back through the layout's CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        layout.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TopCategorySetting> {
        override fun createFromParcel(parcel: Parcel): TopCategorySetting {
            return TopCategorySetting(parcel)
        }

        override fun newArray(size: Int): Array<TopCategorySetting?> {
            return arrayOfNulls(size)
        }
    }
}

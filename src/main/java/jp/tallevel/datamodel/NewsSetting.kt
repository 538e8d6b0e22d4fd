/*
 * Wraps the list read from the JSON key bottom_items and derives per-item content settings from
 * it. It is passed through a Parcel as a size followed by each BottomItemSetting in order.
 */
package jp.tallevel.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.tallevel.contents.ContentListTabInterface
import jp.tallevel.core.data.DataModel
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class NewsSetting(@Json(name = "bottom_items") val bottomItems: List<BottomItemSetting>) :
    DataModel, Parcelable {
    /**
     * This has no backing field, so the lists are rebuilt on every access. Each item receives its
     * own position, so the third item is called with 2.
     */
    internal val contentSettings: List<List<ContentListTabInterface>>
        get() = bottomItems.mapIndexed { i, setting -> setting.toList(i) }

    /**
     * Reads the size first, then that many items through the parcelize creator, matching the order
     * used by writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        List<BottomItemSetting>(parcel.readInt()) {
            parcelableCreator<BottomItemSetting>().createFromParcel(parcel)
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The size must be written before the items so the parcel constructor knows how many to read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bottomItems.size)
        bottomItems.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewsSetting> {
            override fun createFromParcel(parcel: Parcel) = NewsSetting(parcel)

            override fun newArray(size: Int) = arrayOfNulls<NewsSetting?>(size)
        }
    }
}

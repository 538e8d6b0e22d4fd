/*
 * A side menu item ID made of an ordinal and a name; it can be read from JSON through a generated
 * Moshi adapter and passed in a Parcel.
 */
package jp.tallevel.sidemenu.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel

/**
 * サイドメニューの項目ID（一覧は [SideMenuItemIdCase]）
 */
@JsonClass(generateAdapter = true)
data class SideMenuItemId(
    override val ordinal: Int,
    override val name: String
) : SideMenuItemIdentifier, DataModel, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written ordinal first, then name, and createFromParcel reads them back in the same
        // order.
        parcel.writeInt(ordinal)
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SideMenuItemId> {
            // The name is never null when it was written by this class.
            override fun createFromParcel(parcel: Parcel) = SideMenuItemId(parcel.readInt(), parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<SideMenuItemId?>(size)
        }
    }
}

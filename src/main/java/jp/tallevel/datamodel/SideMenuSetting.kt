/*
 * Describes the side menu as sections of items. It is decoded from JSON by Moshi-generated
 * adapters and passed between Android components as a Parcelable. Each level writes its own fields
 * and then hands off to the level below: the setting writes a section count and then each section,
 * and a section writes its headline, an item count and then each item. Each CREATOR must read in
 * exactly the order the matching writeToParcel wrote, so adding, removing or reordering a field on
 * one side needs the same change on the other. For example, two sections where the first has three
 * items produce 2, the first headline, 3, then three items in sequence.
 */
package jp.tallevel.datamodel

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel
import jp.tallevel.sidemenu.domain.model.SideMenuItemId
import jp.tallevel.sidemenu.domain.model.SideMenuWebSystemType

/**
 * サイドメニュー設定
 */
@JsonClass(generateAdapter = true)
data class SideMenuSetting(
    val sections: List<Section>,
) : DataModel, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The count comes first so CREATOR knows how many sections to read; an empty list writes 0 and
     * reads back as an empty list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(sections.size)
            sections.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class Section(
        val headline: String?,
        val items: List<Item>
    ) : DataModel, Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The headline may be null, and readString returns that null on the reading side; the item
         * count follows so the reader knows how many items to rebuild.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeString(headline)
                writeInt(items.size)
                items.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        @JsonClass(generateAdapter = true)
        data class Item(
            val label: String,
            @Json(name = "item_type") val itemType: SideMenuItemId,
            @Json(name = "view_type") val viewType: SideMenuWebSystemType? = null,
            val url: Uri?,
            val code: String,
            @Json(name = "optional_label") val optionalLabel: String?,
            @Json(name = "login_alert") val loginAlert: Boolean,
            val image: Uri?,
        ) : DataModel, Parcelable {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.run {
                    writeString(label)
                    itemType.writeToParcel(parcel, flags)
                    // viewType is optional, so an int flag comes before it: 0 means null and
                    // nothing else is written, while 1 means the enum constant name follows.
                    if (viewType == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        writeString(viewType.name)
                    }
                    writeParcelable(url, flags)
                    writeString(code)
                    writeString(optionalLabel)
                    // The Boolean is stored as an int, and reading treats any nonzero value as
                    // true.
                    writeInt(if (loginAlert) 1 else 0)
                    writeParcelable(image, flags)
                }
            }

            companion object CREATOR : Parcelable.Creator<Item> {

                override fun createFromParcel(parcel: Parcel): Item {
                    // Arguments are evaluated left to right, so each read takes the next value in
                    // the order writeToParcel wrote it; label and code are asserted non-null
                    // because they are written from non-null properties.
                    return Item(
                        parcel.readString()!!,
                        SideMenuItemId.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            // valueOf throws IllegalArgumentException if the name matches no
                            // constant of SideMenuWebSystemType.
                            SideMenuWebSystemType.valueOf(parcel.readString()!!)
                        },
                        parcel.readParcelable(Item::class.java.classLoader),
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readParcelable(Item::class.java.classLoader),
                    )
                }

                override fun newArray(size: Int): Array<Item?> {
                    return arrayOfNulls(size)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<Section> {

            override fun createFromParcel(parcel: Parcel): Section {
                // List(n) runs its initializer n times in index order, so the items are read one
                // after another after the count.
                return Section(
                    parcel.readString(),
                    List(parcel.readInt()) {
                        Item.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<Section?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SideMenuSetting> {

        override fun createFromParcel(parcel: Parcel): SideMenuSetting {
            return SideMenuSetting(
                List(parcel.readInt()) {
                    Section.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<SideMenuSetting?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Describes where an item sits, once within its section and once within the whole side menu, each
 * as an offset and a size. It is read from and written to JSON through a Moshi adapter, and passed
 * between Android components as a Parcelable. Parceling writes the section position's two ints and
 * then the side-menu position's two ints. createFromParcel reads them back in that same order, so
 * the two sides must change together.
 */
package jp.tallevel.sidemenu.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import jp.tallevel.core.data.DataModel

@JsonClass(generateAdapter = true)
data class SideMenuPosition(
    val inSection: Position,
    val inSideMenu: Position,
) : DataModel, Parcelable {

    @JsonClass(generateAdapter = true)
    data class Position(
        val offset: Int,
        val size: Int,
    ) : DataModel, Parcelable {
        val isTop
            get() = offset == 0
        /**
         * Offset is taken as zero-based, so with size 5 the bottom is offset 4; with size 1,
         * offset 0 is both top and bottom.
         */
        val isBottom
            get() = offset == size - 1

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Offset is written before size because createFromParcel reads the two ints back in this
         * order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(offset)
            dest.writeInt(size)
        }

        companion object CREATOR : Parcelable.Creator<Position> {
            override fun createFromParcel(parcel: Parcel): Position = Position(
                offset = parcel.readInt(),
                size = parcel.readInt(),
            )

            override fun newArray(size: Int): Array<Position?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nested write adds two ints, so the parcel holds four ints in this order, matching
        // the reads in CREATOR.
        inSection.writeToParcel(dest, flags)
        inSideMenu.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<SideMenuPosition> {
        override fun createFromParcel(parcel: Parcel): SideMenuPosition = SideMenuPosition(
            inSection = Position.CREATOR.createFromParcel(parcel),
            inSideMenu = Position.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<SideMenuPosition?> = arrayOfNulls(size)
    }
}

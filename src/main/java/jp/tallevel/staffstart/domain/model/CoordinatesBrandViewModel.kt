/*
 * Wraps a coordinates-search brand item as a selectable entry labelled by its name, and moves it
 * through a Parcel with the item written before the selection flag.
 */
package jp.tallevel.staffstart.domain.model

import android.os.Parcel
import android.os.Parcelable

import jp.tallevel.datamodel.staffstart.CoordinatesSearchParam

data class CoordinatesBrandViewModel(
    val item: CoordinatesSearchParam.Brands.BrandItem,
    override var isSelected: Boolean
) : SelectorViewModelInterface {

    override fun display(): String {
        return super.display()
    }

    override fun toggle(): Boolean {
        return super.toggle()
    }

    /**
     * Read through from the item on each access rather than stored here.
     */
    override val name: String
        get() = item.name

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The item goes first, then the flag as 1 or 0; createFromParcel reads them in the same order,
     * so both must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        item.writeToParcel(out, flags)
        out.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CoordinatesBrandViewModel> {
        override fun createFromParcel(parcel: Parcel): CoordinatesBrandViewModel {
            return CoordinatesBrandViewModel(
                CoordinatesSearchParam.Brands.BrandItem.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CoordinatesBrandViewModel?> {
            return arrayOfNulls(size)
        }
    }
}

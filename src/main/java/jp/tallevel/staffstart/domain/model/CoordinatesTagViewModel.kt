/*
 * Wraps a tag as a selectable entry shown with a leading hash sign, and moves the tag and its
 * selection flag through a Parcel.
 */
package jp.tallevel.staffstart.domain.model

import android.os.Parcel
import android.os.Parcelable

import jp.tallevel.datamodel.staffstart.Tag

data class CoordinatesTagViewModel(
    val tag: Tag,
    override var isSelected: Boolean
) : SelectorViewModelInterface {

    // Taken from the tag once, when the model is created
    override val name: String = tag.name

    override fun toggle(): Boolean {
        return super.toggle()
    }

    /**
     * For a tag named sale, the label becomes #sale.
     */
    override fun display(): String {
        return "#" + name
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The tag goes first, then the flag as 1 or 0; createFromParcel reads them back in that order,
     * and name is taken again from the rebuilt tag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        tag.writeToParcel(out, flags)
        out.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CoordinatesTagViewModel> {
        override fun createFromParcel(parcel: Parcel): CoordinatesTagViewModel {
            return CoordinatesTagViewModel(
                Tag.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CoordinatesTagViewModel?> {
            return arrayOfNulls(size)
        }
    }
}

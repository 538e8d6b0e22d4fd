/*
 * Wraps a category item as a selectable entry whose label can carry a select-all suffix, and
 * carries the selection flag, the item and that option through a Parcel.
 */
package jp.tallevel.staffstart.domain.model

import android.os.Parcel
import android.os.Parcelable

import jp.tallevel.core.R
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.datamodel.staffstart.CoordinatesSearchParam

data class ChildCategoryViewModel(
    override var isSelected: Boolean,
    val item: CoordinatesSearchParam.Categories.CategoryItem,
    val isSelectAll: Boolean
) : SelectorViewModelInterface {

    override val name: String
        get() = item.name

    override fun toggle(): Boolean {
        return super.toggle()
    }

    /**
     * When isSelectAll is true, the label is the item name followed by a localized suffix string.
     * Otherwise it is the bare item name.
     */
    override fun display(): String {
        return if (isSelectAll) {
            item.name + ResourceUtils.getString(R.string.staffstart_search_category_item_all_suffix)
        } else {
            item.name
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the selection flag, then the item, then isSelectAll, with each flag as 1 or 0;
     * createFromParcel must read them back in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isSelected) 1 else 0)
        item.writeToParcel(out, flags)
        out.writeInt(if (isSelectAll) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ChildCategoryViewModel> {
        override fun createFromParcel(parcel: Parcel): ChildCategoryViewModel {
            // Any nonzero int reads back as true.
            return ChildCategoryViewModel(
                parcel.readInt() != 0,
                CoordinatesSearchParam.Categories.CategoryItem.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ChildCategoryViewModel?> {
            return arrayOfNulls(size)
        }
    }
}

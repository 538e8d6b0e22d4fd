/*
 * Holds one row of a category selector, such as a parent, a child or a select-all row, with its
 * selection, visibility and optional child list. It converts into the search parameter's
 * CategoryItem tree and writes itself to a Parcel by hand. ChildAttribute nests child rows, so the
 * whole tree travels through one Parcel, written and read in the same field order.
 */
package jp.tallevel.staffstart.domain.model

import android.os.Parcel
import android.os.Parcelable
import jp.tallevel.datamodel.staffstart.CoordinatesSearchParam

data class CategoryViewModel(
    override var isSelected: Boolean,
    override val name: String,
    val code: String,
    var isVisible: Boolean,
    var parentCode: String? = null,
    val childAttr: ChildAttribute? =  null,
    val cellType: CellType
): SelectorViewModelInterface, Parcelable {

    /**
     * 親カテゴリ => ParentHeader, ParentItem
     * 子カテゴリ => ChildSelectAll, ChildItem
     */
    enum class CellType {
        ParentHeader,
        ParentItem,
        ChildSelectAll,
        ChildItem,
        Other
    }

    /**
     * ParentHeader and ParentItem count as parents, while isChild is true only for ChildItem, so
     * ChildSelectAll and Other rows are neither.
     */
    fun isParent() = when (cellType) {
        CellType.ParentItem, CellType.ParentHeader -> true
        else -> false
    }

    fun isChild() = when (cellType) {
        CellType.ChildItem -> true
        else -> false
    }

    fun isChildSelectAll() = when (cellType) {
        CellType.ChildSelectAll -> true
        else -> false
    }

    /**
     * Converts recursively, so grandchildren become nested CategoryItem children; a null childAttr
     * gives an empty children list.
     */
    fun toCategoryItem(): CoordinatesSearchParam.Categories.CategoryItem {
        return CoordinatesSearchParam.Categories.CategoryItem(
            name,
            code,
            childAttr?.children?.map { it.toCategoryItem() } ?: emptyList()
        )
    }

    data class ChildAttribute(
        var isExpanded: Boolean = false,
        val children: List<CategoryViewModel> = emptyList()
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * Writes the expanded flag as 1 or 0, then the child count, then each child in full; an
         * expanded node with two children starts with 1, then 2.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (isExpanded) 1 else 0)
            dest.writeInt(children.size)
            children.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        companion object CREATOR: Parcelable.Creator<ChildAttribute> {

            override fun newArray(size: Int): Array<ChildAttribute?> {
                return arrayOfNulls(size)
            }

            /**
             * Arguments are evaluated left to right, so the expanded flag is read before the count
             * that sizes the child loop.
             */
            override fun createFromParcel(source: Parcel): ChildAttribute {
                return ChildAttribute(
                    source.readInt() != 0,
                    (0 until source.readInt()).map {
                        CategoryViewModel.CREATOR.createFromParcel(source)
                    }
                )
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeString(name)
        dest.writeString(code)
        dest.writeInt(if (isVisible) 1 else 0)
        dest.writeString(parentCode)
        // A 0 or 1 marker comes before childAttr so createFromParcel knows whether to read one.
        // The read order below must match these writes exactly.
        if (childAttr == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            childAttr.writeToParcel(dest, flags)
        }
        dest.writeString(cellType.name)
    }

    companion object CREATOR: Parcelable.Creator<CategoryViewModel> {

        override fun newArray(size: Int): Array<CategoryViewModel?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): CategoryViewModel {
            return CategoryViewModel(
                source.readInt() != 0,
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0,
                source.readString(),
                if (source.readInt() == 0) {
                    null
                } else {
                    ChildAttribute.CREATOR.createFromParcel(source)
                },
                CellType.valueOf(source.readString()!!)
            )
        }
    }
}

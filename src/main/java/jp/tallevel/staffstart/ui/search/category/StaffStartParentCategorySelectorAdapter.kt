/*
 * Binds parent categories into rows through DataModelListAdapter. Under the row whose code matches
 * selectedCategory, it shows a summary of what was picked. Row taps are forwarded to the listener
 * with the item and its position.
 */
package jp.tallevel.staffstart.ui.search.category

import android.content.Context
import android.view.View

import jp.tallevel.core.R
import jp.tallevel.core.databinding.StaffstartJustEmptyBinding
import jp.tallevel.core.databinding.StaffstartParentCategoryCellBinding
import jp.tallevel.core.ui.DataModelListAdapter
import jp.tallevel.datamodel.staffstart.CoordinatesSearchParam

class StaffStartParentCategorySelectorAdapter(
    context: Context,
    listener: OnClickListener
) : DataModelListAdapter<CoordinatesSearchParam.Categories.CategoryItem, StaffstartParentCategoryCellBinding, StaffstartJustEmptyBinding>(
    context,
    listener
) {
    override val dataLayoutResourceId: Int
        get() = R.layout.staffstart_parent_category_cell

    override val emptyLayoutResourceId: Int
        get() = R.layout.staffstart_just_empty

    /**
     * Compared by code during bind, so rows only reflect a change here when they are bound again.
     */
    var selectedCategory: CoordinatesSearchParam.Categories.CategoryItem? = null

    override fun createDataViewHolder(binding: StaffstartParentCategoryCellBinding): DataViewHolder {
        return DataViewHolder(binding)
    }

    override fun createEmptyViewHolder(binding: StaffstartJustEmptyBinding): EmptyViewHolder {
        return EmptyViewHolder(binding)
    }

    inner class DataViewHolder(binding: StaffstartParentCategoryCellBinding) :
        DataModelListAdapter<CoordinatesSearchParam.Categories.CategoryItem, StaffstartParentCategoryCellBinding, StaffstartJustEmptyBinding>.DataViewHolder(
            binding
        ) {
        override fun bind(item: CoordinatesSearchParam.Categories.CategoryItem, position: Int) {
            binding.title.text = item.name
            val selected = selectedCategory
            if (selected != null && item.code == selected.code) {
                binding.selectedList.visibility = View.VISIBLE
                // With isSelectAll, the summary is the parent name plus the all suffix. Otherwise
                // the child names are joined, so children named A and B give "A, B".
                val text = if (selected.isSelectAll) {
                    "${selected.name}${context.getString(R.string.staffstart_search_category_item_all_suffix)}"
                } else {
                    selected.childCategories.joinToString(", ") { it.name }
                }
                binding.selectedList.text = context.getString(R.string.staffstart_search_category_selected_list, text)
            } else {
                // Row views are reused across items, so a row that showed a summary earlier must
                // be cleared and hidden here.
                binding.selectedList.text = ""
                binding.selectedList.visibility = View.GONE
            }
            binding.root.setOnClickListener {
                // listener may be null, in which case the tap does nothing; position is the one
                // captured at bind time.
                listener?.onDataClick(item, position)
            }
        }
    }

    inner class EmptyViewHolder(binding: StaffstartJustEmptyBinding) :
        DataModelListAdapter<CoordinatesSearchParam.Categories.CategoryItem, StaffstartParentCategoryCellBinding, StaffstartJustEmptyBinding>.EmptyViewHolder(
            binding
        )

    interface OnClickListener : DataModelListAdapter.OnClickListener<CoordinatesSearchParam.Categories.CategoryItem>
}

/*
 * Lists one parent category as a select-all row followed by its child categories, each row with a
 * check mark, and turns the checks back into a CategoryItem. set takes the parent category and the
 * category currently chosen, and restores checks only when the chosen one has the same code.
 * Selection is kept on the row models. The click handler keeps select-all and child rows
 * exclusive, and getSelectedCategories reads the result.
 */
package jp.tallevel.staffstart.ui.search.category

import android.content.Context
import android.view.View
import jp.tallevel.core.R
import jp.tallevel.core.databinding.StaffstartJustEmptyBinding
import jp.tallevel.core.databinding.StaffstartSearchSelectorCellBinding
import jp.tallevel.core.ui.DataModelListAdapter
import jp.tallevel.datamodel.staffstart.CoordinatesSearchParam.Categories.CategoryItem
import jp.tallevel.staffstart.domain.model.ChildCategoryViewModel

/**
 * 先頭が「すべて」、続いて子カテゴリ。「すべて」と個別の子カテゴリは同時に選べない
 */
class StaffStartChildCategorySelectorAdapter(context: Context) :
    DataModelListAdapter<ChildCategoryViewModel, StaffstartSearchSelectorCellBinding, StaffstartJustEmptyBinding>(context) {

    override val dataLayoutResourceId: Int = R.layout.staffstart_search_selector_cell
    override val emptyLayoutResourceId: Int = R.layout.staffstart_just_empty

    /**
     * Remembered by set so getSelectedCategories can copy it; null until set is called.
     */
    private var category: CategoryItem? = null

    fun set(category: CategoryItem, selected: CategoryItem?) {
        this.category = category
        // A chosen category with another code restores nothing, so every row starts unchecked.
        val mine = selected?.takeIf { it.code == category.code }
        // Example: chosen children with codes A and C check only the child rows whose codes are A
        // or C.
        val codes = mine?.childCategories.orEmpty().map { it.code }
        set(listOf(ChildCategoryViewModel(mine?.isSelectAll == true, category, true)) +
            category.childCategories.map { ChildCategoryViewModel(it.code in codes, it, false) })
    }

    fun resetSelected() {
        list.forEach { it.isSelected = false }
        notifyDataSetChanged()
    }

    fun getSelectedCategories(): CategoryItem? {
        val category = category ?: return null
        // Select-all wins. The result is the parent with an empty child list, which stands for all
        // of its children.
        if (list.any { it.isSelectAll && it.isSelected }) return category.copy(childCategories = emptyList())
        val children = list.filter { !it.isSelectAll && it.isSelected }.map { it.item }
        // Nothing checked returns null, meaning no category condition.
        return if (children.isEmpty()) null else category.copy(childCategories = children)
    }

    override fun createDataViewHolder(binding: StaffstartSearchSelectorCellBinding): ViewHolder = DataViewHolder(binding)
    override fun createEmptyViewHolder(binding: StaffstartJustEmptyBinding): ViewHolder = EmptyViewHolder(binding)

    inner class DataViewHolder(binding: StaffstartSearchSelectorCellBinding) :
        DataModelListAdapter<ChildCategoryViewModel, StaffstartSearchSelectorCellBinding, StaffstartJustEmptyBinding>.DataViewHolder(binding) {
        override fun bind(item: ChildCategoryViewModel, position: Int) {
            binding.item = item
            binding.check.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
            binding.root.setOnClickListener {
                // Choosing "all" clears the single children, and a child clears "all".
                if (item.toggle()) list.filter { it.isSelectAll != item.isSelectAll }.forEach { it.isSelected = false }
                // The whole list is rebound because rows other than the tapped one may have been
                // unchecked.
                notifyDataSetChanged()
            }
            super.bind(item, position)
        }
    }

    inner class EmptyViewHolder(binding: StaffstartJustEmptyBinding) :
        DataModelListAdapter<ChildCategoryViewModel, StaffstartSearchSelectorCellBinding, StaffstartJustEmptyBinding>.EmptyViewHolder(binding)
}

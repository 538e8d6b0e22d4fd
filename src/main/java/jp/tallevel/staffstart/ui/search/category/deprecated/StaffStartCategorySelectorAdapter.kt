/*
 * Lists parent categories as single rows that can be toggled, each built with its child categories
 * attached, and returns the checked ones as a Categories value under the definition's title. set
 * builds the rows from the definition, setSelected then checks rows by code, and
 * getSelectedCategories reads back the checked rows. Selection lives on the row models, so calling
 * set again drops it.
 */
package jp.tallevel.staffstart.ui.search.category.deprecated

import android.content.Context
import jp.tallevel.core.R
import jp.tallevel.core.databinding.StaffstartJustEmptyBinding
import jp.tallevel.core.databinding.StaffstartSearchCategoryParentCellBinding
import jp.tallevel.core.ui.DataModelListAdapter
import jp.tallevel.datamodel.staffstart.CoordinatesSearchParam.Categories
import jp.tallevel.staffstart.domain.model.CategoryViewModel

/**
 * 旧カテゴリ選択の一覧。親カテゴリごとに1行で、タップで選択を切り替える
 */
class StaffStartCategorySelectorAdapter(context: Context) :
    DataModelListAdapter<CategoryViewModel, StaffstartSearchCategoryParentCellBinding, StaffstartJustEmptyBinding>(context) {

    override val dataLayoutResourceId: Int = R.layout.staffstart_search_category_parent_cell
    override val emptyLayoutResourceId: Int = R.layout.staffstart_just_empty

    /**
     * Kept from set so the result carries the same title; empty before set is called.
     */
    private var title = ""

    fun set(categories: Categories) {
        title = categories.title
        set(categories.list.map {
            // Every row starts unselected. Only parent rows are listed, and their children travel
            // inside ChildAttribute. Each child model gets the parent's code in the place where a
            // parent row has null.
            CategoryViewModel(false, it.name, it.code, true, null,
                CategoryViewModel.ChildAttribute(children = it.childCategories.map { c ->
                    CategoryViewModel(false, c.name, c.code, true, it.code, null, CategoryViewModel.CellType.ChildItem)
                }), CategoryViewModel.CellType.ParentItem)
        })
    }

    fun setSelected(selected: Categories) {
        val codes = selected.list.map { it.code }
        // Matches by code only, and any row whose code is not in selected is unchecked.
        list.forEach { it.isSelected = it.code in codes }
        notifyDataSetChanged()
    }

    fun resetSelected() {
        list.forEach { it.isSelected = false }
        notifyDataSetChanged()
    }

    /**
     * Nothing checked gives an empty list, not null.
     */
    fun getSelectedCategories(): Categories = Categories(title, list.filter { it.isSelected }.map { it.toCategoryItem() })

    override fun createDataViewHolder(binding: StaffstartSearchCategoryParentCellBinding): ViewHolder = DataViewHolder(binding)
    override fun createEmptyViewHolder(binding: StaffstartJustEmptyBinding): ViewHolder = EmptyViewHolder(binding)

    inner class DataViewHolder(binding: StaffstartSearchCategoryParentCellBinding) :
        DataModelListAdapter<CategoryViewModel, StaffstartSearchCategoryParentCellBinding, StaffstartJustEmptyBinding>.DataViewHolder(binding) {
        override fun bind(item: CategoryViewModel, position: Int) {
            binding.title.text = item.display()
            binding.title.isSelected = item.isSelected
            binding.root.setOnClickListener {
                item.toggle()
                // Only this row changes, so only this item is rebound.
                notifyItemChanged(position)
            }
            super.bind(item, position)
        }
    }

    inner class EmptyViewHolder(binding: StaffstartJustEmptyBinding) :
        DataModelListAdapter<CategoryViewModel, StaffstartSearchCategoryParentCellBinding, StaffstartJustEmptyBinding>.EmptyViewHolder(binding)
}

/*
 * Shows selector items of any kind behind SelectorViewModelInterface, one row each with a check
 * mark. Selection is stored on the items themselves, so the presenter that passed the list reads
 * the same objects back on completion. Rows toggle independently, and nothing here limits how many
 * can be selected.
 */
package jp.tallevel.staffstart.ui.search.selector

import android.content.Context
import android.view.View
import jp.tallevel.core.R
import jp.tallevel.core.databinding.StaffstartJustEmptyBinding
import jp.tallevel.core.databinding.StaffstartSearchSelectorCellBinding
import jp.tallevel.core.ui.DataModelListAdapter
import jp.tallevel.staffstart.domain.model.SelectorViewModelInterface

/**
 * チェック付きの選択肢一覧。タップで選択を切り替える
 */
class StaffStartItemSelectorAdapter(context: Context) :
    DataModelListAdapter<SelectorViewModelInterface, StaffstartSearchSelectorCellBinding, StaffstartJustEmptyBinding>(context) {

    override val dataLayoutResourceId: Int = R.layout.staffstart_search_selector_cell
    override val emptyLayoutResourceId: Int = R.layout.staffstart_just_empty

    override fun createDataViewHolder(binding: StaffstartSearchSelectorCellBinding): ViewHolder = DataViewHolder(binding)
    override fun createEmptyViewHolder(binding: StaffstartJustEmptyBinding): ViewHolder = EmptyViewHolder(binding)

    inner class DataViewHolder(binding: StaffstartSearchSelectorCellBinding) :
        DataModelListAdapter<SelectorViewModelInterface, StaffstartSearchSelectorCellBinding, StaffstartJustEmptyBinding>.DataViewHolder(binding) {
        override fun bind(item: SelectorViewModelInterface, position: Int) {
            binding.item = item
            // INVISIBLE rather than GONE keeps the row layout the same whether or not the row is
            // checked.
            binding.check.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
            binding.root.setOnClickListener {
                item.toggle()
                // Only this row is rebound, because a toggle affects no other item.
                notifyItemChanged(position)
            }
            super.bind(item, position)
        }
    }

    inner class EmptyViewHolder(binding: StaffstartJustEmptyBinding) :
        DataModelListAdapter<SelectorViewModelInterface, StaffstartSearchSelectorCellBinding, StaffstartJustEmptyBinding>.EmptyViewHolder(binding)
}

/*
 * List adapter for an item's spec entries. DataModelListAdapter uses cell_item_detail_spec for
 * each SpecItem and cell_item_just_empty for the empty state, and gets the matching holder from
 * the two factory methods here. Each holder type is tied to its binding type through the generic
 * parameters.
 */
package jp.tallevel.item.ui.itemdetail

import android.content.Context
import jp.tallevel.core.R
import jp.tallevel.core.databinding.CellItemDetailSpecBinding
import jp.tallevel.core.databinding.CellItemJustEmptyBinding
import jp.tallevel.core.ui.DataModelListAdapter
import jp.tallevel.datamodel.ItemDetail.Spec.SpecItem

class ItemDetailSpecAdapter(context: Context) : DataModelListAdapter<SpecItem, CellItemDetailSpecBinding, CellItemJustEmptyBinding>(context) {

    override val dataLayoutResourceId = R.layout.cell_item_detail_spec
    override val emptyLayoutResourceId = R.layout.cell_item_just_empty

    override fun createDataViewHolder(binding: CellItemDetailSpecBinding): ViewHolder {
        return DataViewHolder(binding)
    }

    override fun createEmptyViewHolder(binding: CellItemJustEmptyBinding): ViewHolder {
        return EmptyViewHolder(binding)
    }

    inner class DataViewHolder(binding: CellItemDetailSpecBinding) : DataModelListAdapter<SpecItem, CellItemDetailSpecBinding, CellItemJustEmptyBinding>.DataViewHolder(binding) {

        override fun bind(item: SpecItem, position: Int) {
            // The spec is set on the binding before the base bind runs.
            binding.spec = item
            super.bind(item, position)
        }
    }

    /**
     * Adds nothing to the base holder, since the empty cell has no item data to bind.
     */
    inner class EmptyViewHolder(binding: CellItemJustEmptyBinding) : DataModelListAdapter<SpecItem, CellItemDetailSpecBinding, CellItemJustEmptyBinding>.EmptyViewHolder(binding)
}

/*
 * Shows an item's labels as non-clickable cells, one per label, each bound through its layout's
 * label variable; the grid adapter makes one of these for every cell.
 */
package jp.tallevel.item.ui.searchresults

import android.content.Context

import jp.tallevel.core.R
import jp.tallevel.core.databinding.CellItemJustEmptyBinding
import jp.tallevel.core.databinding.CellItemSearchResultsLabelBinding
import jp.tallevel.core.ui.DataModelListAdapter
import jp.tallevel.datamodel.Item

/**
 * Item labels (e.g. NEW, SALE) in a row of small tags.
 */
class ItemSearchResultsLabelAdapter(context: Context) :
    DataModelListAdapter<Item.Label, CellItemSearchResultsLabelBinding, CellItemJustEmptyBinding>(context) {

    override val dataLayoutResourceId: Int = R.layout.cell_item_search_results_label
    override val emptyLayoutResourceId: Int = R.layout.cell_item_just_empty

    /**
     * Labels never respond to taps, which leaves clicks to the enclosing item cell.
     */
    override fun isClickable(item: Item.Label, position: Int): Boolean = false

    override fun createDataViewHolder(binding: CellItemSearchResultsLabelBinding): ViewHolder =
        object : DataViewHolder(binding) {
            override fun bind(item: Item.Label, position: Int) {
                // The layout variable is set before the base bind runs.
                binding.label = item
                super.bind(item, position)
            }
        }

    override fun createEmptyViewHolder(binding: CellItemJustEmptyBinding): ViewHolder = EmptyViewHolder(binding)
}

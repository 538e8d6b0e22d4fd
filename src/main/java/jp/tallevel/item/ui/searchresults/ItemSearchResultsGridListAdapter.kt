/*
 * Binds each item summary into a grid cell: the thumbnail, the price texts and colour, a
 * horizontal row of labels from ItemSearchResultsLabelAdapter, and a click that reports the item
 * and its position to the listener. Every bound value is set on each bind, with both branches
 * covered, so a recycled cell keeps nothing from the item it showed before.
 */
package jp.tallevel.item.ui.searchresults

import android.content.Context
import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import jp.tallevel.core.R
import jp.tallevel.core.databinding.CellItemJustEmptyBinding
import jp.tallevel.core.databinding.CellItemSearchResultsGridBinding
import jp.tallevel.core.toolkit.image.MGReImageLoader
import jp.tallevel.core.toolkit.str.ClickEventUtils
import jp.tallevel.core.ui.DataModelListAdapter
import jp.tallevel.datamodel.ItemSummary

/**
 * Items of a category in a grid of `columns` columns: image, labels, name and price; a sale
 * price is shown in the sale colour under the struck-through regular price.
 */
class ItemSearchResultsGridListAdapter(
    private val columns: Int,
    context: Context,
    listener: OnClickListener
) : DataModelListAdapter<ItemSummary, CellItemSearchResultsGridBinding, CellItemJustEmptyBinding>(context, listener) {

    interface OnClickListener : DataModelListAdapter.OnClickListener<ItemSummary>

    override val dataLayoutResourceId: Int = R.layout.cell_item_search_results_grid
    override val emptyLayoutResourceId: Int = R.layout.cell_item_just_empty

    override fun createDataViewHolder(binding: CellItemSearchResultsGridBinding): ViewHolder = DataViewHolder(binding)

    override fun createEmptyViewHolder(binding: CellItemJustEmptyBinding): ViewHolder = EmptyViewHolder(binding)

    inner class DataViewHolder(binding: CellItemSearchResultsGridBinding) :
        DataModelListAdapter<ItemSummary, CellItemSearchResultsGridBinding, CellItemJustEmptyBinding>.DataViewHolder(binding) {
        override fun bind(item: ItemSummary, position: Int) {
            binding.item = item
            MGReImageLoader.load(context, item.thumbnail).into(binding.imageView)
            val sale = item.price?.sale
            // The sale price wins when present; with no price at all, both texts are null.
            binding.mainPrice.text = sale ?: item.price?.regular
            // The sale colour is used only with a sale price; otherwise the normal text colour is
            // set again on every bind.
            binding.mainPrice.setTextColor(ContextCompat.getColor(context, if (sale != null) R.color.item_sale_price_color else R.color.app_text_color))
            binding.oldPrice.visibility = if (sale != null) View.VISIBLE else View.GONE
            binding.oldPrice.text = item.price?.regular
            // OR-ing the flag does no harm when a recycled cell already has it.
            binding.oldPrice.paintFlags = binding.oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // A new label adapter is made on every bind and filled with this item's labels.
            binding.recyclerView.adapter = ItemSearchResultsLabelAdapter(context).apply { append(item.labels) }
            // The position reported is the one at bind time.
            ClickEventUtils.setViewOnClickListener(binding.root) { listener?.onDataClick(item, position) }
            // Called only after the cell fields are set.
            super.bind(item, position)
        }
    }
}

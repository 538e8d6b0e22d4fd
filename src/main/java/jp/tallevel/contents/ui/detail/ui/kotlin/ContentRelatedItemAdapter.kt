/*
 * Lists the items tied to a news entry under an optional headline row that does not respond to
 * taps, with an empty-state cell from the base adapter. Each item row shows its thumbnail, price
 * and labels. A sale price takes the main slot, while the regular price is shown beside it, struck
 * through, with an arrow. Row taps reach the listener with the item and its position through
 * ClickEventUtils.
 */
package jp.tallevel.contents.ui.detail.ui.kotlin

import android.content.Context
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

import jp.tallevel.core.R
import jp.tallevel.core.databinding.CellItemJustEmptyBinding
import jp.tallevel.core.databinding.CellRelatedItemBinding
import jp.tallevel.core.databinding.RelatedItemListHeaderBinding
import jp.tallevel.core.toolkit.image.MGReImageLoader
import jp.tallevel.core.toolkit.str.ClickEventUtils
import jp.tallevel.core.ui.DataModelListAdapter
import jp.tallevel.core.ui.DataModelListAdapterWithOptionalHeader
import jp.tallevel.datamodel.ItemSummary
import jp.tallevel.item.ui.searchresults.ItemSearchResultsLabelAdapter

/**
 * Items introduced by a news entry, under the entry's item headline.
 */
internal class ContentRelatedItemAdapter(
    context: Context,
    listener: DataModelListAdapter.OnClickListener<ItemSummary>
) : DataModelListAdapterWithOptionalHeader<String, RelatedItemListHeaderBinding, ItemSummary, CellRelatedItemBinding, CellItemJustEmptyBinding>(context, listener) {

    override val headerLayoutResourceId: Int = R.layout.related_item_list_header
    override val dataLayoutResourceId: Int = R.layout.cell_related_item
    override val emptyLayoutResourceId: Int = R.layout.cell_item_just_empty

    /**
     * The headline row is left out when there are no items.
     */
    override fun append(headerData: String?, list: List<ItemSummary>) =
        super.append(headerData?.takeIf { list.isNotEmpty() }, list)

    /**
     * Headline taps are ignored.
     */
    override fun isHeaderClickable(item: String): Boolean = false

    override fun createHeaderViewHolder(binding: RelatedItemListHeaderBinding): ViewHolder =
        object : HeaderViewHolder(binding) {
            // The headline text is set before the base bind runs.
            override fun bind(item: String) {
                binding.title.text = item
                super.bind(item)
            }
        }

    override fun createDataViewHolder(binding: CellRelatedItemBinding): ViewHolder = DataViewHolder(binding)

    override fun createEmptyViewHolder(binding: CellItemJustEmptyBinding): ViewHolder = EmptyViewHolder(binding)

    inner class DataViewHolder(binding: CellRelatedItemBinding) :
        DataModelListAdapter<ItemSummary, CellRelatedItemBinding, CellItemJustEmptyBinding>.DataViewHolder(binding) {
        override fun bind(item: ItemSummary, position: Int) {
            binding.item = item
            // The thumbnail is loaded into the row's image view on every bind.
            MGReImageLoader.load(context, item.thumbnail).into(binding.imageView)
            // A sale price replaces the regular one, which stays struck through beside it.
            val sale = item.price?.sale
            // For example, a sale price of 1,000 with a regular price of 1,500 shows 1,000 as the
            // main price and 1,500 struck through. With no sale price, only the regular price
            // shows, and the old price and arrow are hidden.
            binding.mainPrice.text = sale ?: item.price?.regular
            val onSale = if (sale != null) View.VISIBLE else View.GONE
            binding.oldPrice.visibility = onSale
            binding.priceArrow.visibility = onSale
            binding.oldPrice.text = item.price?.regular
            // The strike-through flag is ORed in on every bind, so a recycled row keeps it set
            // without it being added twice.
            binding.oldPrice.paintFlags = binding.oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // Each row gets its own horizontal label list, rebuilt from the item's labels on every
            // bind.
            binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerView.adapter = ItemSearchResultsLabelAdapter(context).apply { append(item.labels) }
            ClickEventUtils.setViewOnClickListener(binding.root) { listener?.onDataClick(item, position) }
            super.bind(item, position)
        }
    }
}

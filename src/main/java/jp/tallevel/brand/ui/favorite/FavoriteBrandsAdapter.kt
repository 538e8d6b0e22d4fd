/*
 * Turns favorite brand view models into rows with a checkbox, plus an empty-state row supplied by
 * the base adapter. Row taps go to the listener with the item and its position, and the listener,
 * not the adapter, decides the selection. Partial updates carrying SelectStatePayload change only
 * the checkbox, so a toggle does not rebind the whole row.
 */
package jp.tallevel.brand.ui.favorite

import android.content.Context

import jp.tallevel.brand.domain.model.FavoriteBrandViewModel
import jp.tallevel.core.R
import jp.tallevel.core.databinding.FavoriteBrandCellBinding
import jp.tallevel.core.databinding.FavoriteBrandsEmptyBinding
import jp.tallevel.core.ui.DataModelListAdapter

/**
 * Lists brands with a selection checkbox per row.
 */
class FavoriteBrandsAdapter(
    context: Context,
    listener: OnClickListener,
) : DataModelListAdapter<FavoriteBrandViewModel, FavoriteBrandCellBinding, FavoriteBrandsEmptyBinding>(context, listener) {
    override val dataLayoutResourceId: Int = R.layout.favorite_brand_cell

    override val emptyLayoutResourceId: Int = R.layout.favorite_brands_empty

    interface OnClickListener : DataModelListAdapter.OnClickListener<FavoriteBrandViewModel>

    override fun createDataViewHolder(binding: FavoriteBrandCellBinding): ViewHolder {
        return DataViewHolder(binding)
    }

    override fun createEmptyViewHolder(binding: FavoriteBrandsEmptyBinding): ViewHolder {
        return EmptyViewHolder(binding)
    }

    inner class DataViewHolder(binding: FavoriteBrandCellBinding) :
        DataModelListAdapter<FavoriteBrandViewModel, FavoriteBrandCellBinding, FavoriteBrandsEmptyBinding>.DataViewHolder(binding) {

        /**
         * The click handler is set again on each bind, so it reports the position the row is bound
         * at.
         */
        override fun bind(item: FavoriteBrandViewModel, position: Int) {
            binding.brand = item
            binding.root.setOnClickListener { listener?.onDataClick(item, position) }
            super.bind(item, position)
        }

        /**
         * A SelectStatePayload only flips the checkbox; any other payload falls back to the full
         * bind.
         */
        override fun bind(item: FavoriteBrandViewModel, position: Int, payloads: MutableList<Any>) {
            // Payloads are applied in order. When several SelectStatePayloads arrive together, the
            // last one decides the checkbox.
            for (payload in payloads) {
                if (payload is SelectStatePayload) {
                    binding.check.isChecked = payload.isSelected
                } else {
                    bind(item, position)
                }
            }
        }
    }

    /**
     * Payload for a notifyItemChanged call that changes only the checked state of a row.
     */
    data class SelectStatePayload(val isSelected: Boolean)
}

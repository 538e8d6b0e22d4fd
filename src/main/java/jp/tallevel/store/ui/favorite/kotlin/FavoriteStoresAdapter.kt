/*
 * Adapts favorite store view models to a list with one cell layout and one empty-state layout,
 * both handed to the DataModelListAdapter base. Data cells bind the store, show or hide the
 * selection checkbox from checkboxVisible, and forward taps to the listener. Partial updates
 * carrying SelectStatePayload only change the checkbox's checked state. The empty row shows the
 * title and message from EmptyMessage.
 */
package jp.tallevel.store.ui.favorite.kotlin

import android.content.Context
import android.view.View

import jp.tallevel.core.R
import jp.tallevel.core.databinding.FavoriteStoreCellBinding
import jp.tallevel.core.databinding.FavoriteStoresEmptyBinding
import jp.tallevel.core.ui.DataModelListAdapter
import jp.tallevel.store.domain.model.FavoriteStoreViewModel

class FavoriteStoresAdapter(
    context: Context,
    listener: OnClickListener,
    private val emptyMessage: EmptyMessage,
) : DataModelListAdapter<FavoriteStoreViewModel, FavoriteStoreCellBinding, FavoriteStoresEmptyBinding>(context, listener) {
    override val dataLayoutResourceId: Int = R.layout.favorite_store_cell

    override val emptyLayoutResourceId: Int = R.layout.favorite_stores_empty

    interface OnClickListener : DataModelListAdapter.OnClickListener<FavoriteStoreViewModel>

    /**
     * Setting this redraws every row, so each bound cell re-applies checkbox visibility.
     */
    var checkboxVisible: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun createDataViewHolder(binding: FavoriteStoreCellBinding): ViewHolder {
        return DataViewHolder(binding)
    }

    override fun createEmptyViewHolder(binding: FavoriteStoresEmptyBinding): ViewHolder {
        return EmptyViewHolder(binding)
    }

    inner class EmptyViewHolder(binding: FavoriteStoresEmptyBinding) :
        DataModelListAdapter<FavoriteStoreViewModel, FavoriteStoreCellBinding, FavoriteStoresEmptyBinding>.EmptyViewHolder(binding) {
        override fun bind() {
            binding.textviewTitle.text = emptyMessage.title
            binding.textviewMessage.text = emptyMessage.message
        }
    }

    inner class DataViewHolder(binding: FavoriteStoreCellBinding) :
        DataModelListAdapter<FavoriteStoreViewModel, FavoriteStoreCellBinding, FavoriteStoresEmptyBinding>.DataViewHolder(binding) {

        /**
         * The click listener captures the position given to this bind, so taps report the position
         * from the cell's last full bind.
         */
        override fun bind(favoriteStore: FavoriteStoreViewModel, position: Int) {
            binding.store = favoriteStore
            binding.check.setVisibility(if (checkboxVisible) View.VISIBLE else View.GONE)
            binding.root.setOnClickListener { view -> listener?.onDataClick(favoriteStore, position) }
            super.bind(favoriteStore, position)
        }

        /**
         * Empty payloads mean a full bind. Each SelectStatePayload only sets the checked state;
         * for example, [SelectStatePayload(true)] just checks the box and leaves the store and
         * listener as they are. Any other payload triggers a full bind, once per such payload.
         */
        override fun bind(item: FavoriteStoreViewModel, position: Int, payloads: MutableList<Any>) {
            if (payloads.isEmpty()) {
                bind(item, position)
                return
            }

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
     * Text for the empty-state row, fixed when the adapter is constructed.
     */
    data class EmptyMessage(
        val title: String,
        val message: String,
    )

    /**
     * Payload for partial change notifications, handled by the payload overload of
     * DataViewHolder.bind.
     */
    data class SelectStatePayload(val isSelected: Boolean)
}

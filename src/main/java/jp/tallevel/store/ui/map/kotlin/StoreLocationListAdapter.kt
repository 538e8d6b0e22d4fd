/*
 * Feeds the map screen's store list to a RecyclerView, picking each row's layout from the kind of
 * StoreLocation and binding the store through data binding. Setting stores redraws every row, and
 * a tap on a store row calls onClick with that store.
 */
package jp.tallevel.store.ui.map.kotlin

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import jp.tallevel.core.BR
import jp.tallevel.core.R
import jp.tallevel.datamodel.StoreLocation
import jp.tallevel.datamodel.StoreLocationWithDistance

/**
 * Stores of the map's list: with a distance in the location cell, without one in the search cell.
 * Nothing shows before the first load; an empty load shows the empty cell.
 */
class StoreLocationListAdapter(private val onClick: (StoreLocation) -> Unit) : RecyclerView.Adapter<StoreLocationListAdapter.ViewHolder>() {

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Null means not loaded yet; each assignment redraws every row.
     */
    var stores: List<StoreLocation>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Null gives 0 rows; an empty list gives 1 row, the empty cell; 3 stores give 3 rows.
     */
    override fun getItemCount() = stores?.size?.coerceAtLeast(1) ?: 0

    /** The cell's layout id is its view type. */
    override fun getItemViewType(position: Int) = when (stores.orEmpty().getOrNull(position)) {
        // Position 0 of an empty list gives null here and so picks the empty layout.
        null -> R.layout.store_location_empty
        is StoreLocationWithDistance -> R.layout.store_location_cell
        else -> R.layout.store_search_cell
    }

    /**
     * The view type is a layout id, so it is inflated directly.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The empty cell has no store, so it gets no binding variable and no click.
        val store = stores.orEmpty().getOrNull(position) ?: return
        holder.binding.setVariable(BR.storeLocation, store)
        holder.binding.root.setOnClickListener { onClick(store) }
        holder.binding.executePendingBindings()
    }
}

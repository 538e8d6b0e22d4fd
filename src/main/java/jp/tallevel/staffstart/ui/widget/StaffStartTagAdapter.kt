/*
 * Binds a list of Tag items through DataModelListAdapter, inflating staffstart_tag_cell for data
 * rows and staffstart_just_empty for the empty state. The base adapter decides which holder to
 * create. Each data holder puts its Tag into the cell binding and forwards debounced taps to the
 * listener with the item and its position.
 */
package jp.tallevel.staffstart.ui.widget

import android.content.Context

import jp.tallevel.core.R
import jp.tallevel.core.databinding.StaffstartJustEmptyBinding
import jp.tallevel.core.databinding.StaffstartTagCellBinding
import jp.tallevel.core.ui.DataModelListAdapter
import jp.tallevel.datamodel.staffstart.Tag
import jp.tallevel.util.setOnDebounceClickListener

class StaffStartTagAdapter(context: Context, listener: OnClickListener) :
    DataModelListAdapter<Tag, StaffstartTagCellBinding, StaffstartJustEmptyBinding>(
        context,
        listener
    ) {

    /**
     * Narrows the base click listener to Tag, and as a fun interface it lets callers pass a
     * lambda.
     */
    fun interface OnClickListener : DataModelListAdapter.OnClickListener<Tag>

    override val dataLayoutResourceId: Int
        get() = R.layout.staffstart_tag_cell
    override val emptyLayoutResourceId: Int
        get() = R.layout.staffstart_just_empty

    override fun createDataViewHolder(
        binding: StaffstartTagCellBinding
    ): ViewHolder =
        DataViewHolder(binding)

    override fun createEmptyViewHolder(
        binding: StaffstartJustEmptyBinding
    ): ViewHolder =
        EmptyViewHolder(binding)


    inner class DataViewHolder(binding: StaffstartTagCellBinding) :
        DataModelListAdapter<Tag, StaffstartTagCellBinding, StaffstartJustEmptyBinding>.DataViewHolder(binding) {
        override fun bind(item: Tag, position: Int) {
            binding.tag = item
            // The click handler is set again on every bind, so a recycled cell reports the item
            // and position it currently shows.
            binding.root.setOnDebounceClickListener {
                listener?.onDataClick(item, position)
            }
            super.bind(item, position)
        }
    }

    inner class EmptyViewHolder(binding: StaffstartJustEmptyBinding) :
        DataModelListAdapter<Tag, StaffstartTagCellBinding, StaffstartJustEmptyBinding>.EmptyViewHolder(binding)
}

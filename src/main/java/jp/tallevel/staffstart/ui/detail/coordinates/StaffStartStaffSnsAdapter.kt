/*
 * Turns a staff member's SNS entries into a list of icon cells, or a single empty cell when there
 * are none, on top of DataModelListAdapter. The class gives the base adapter two layout ids and
 * two holder factories, one for data cells and one for the empty cell. Each data cell binds its
 * Sns entry to the layout, loads the entry's image into the cell's image view, and sends taps to
 * the listener along with the cell's position.
 */
package jp.tallevel.staffstart.ui.detail.coordinates

import android.content.Context
import jp.tallevel.core.R
import jp.tallevel.core.databinding.StaffstartJustEmptyBinding
import jp.tallevel.core.databinding.StaffstartSnsCellBinding
import jp.tallevel.core.toolkit.image.MGReImageLoader
import jp.tallevel.core.ui.DataModelListAdapter
import jp.tallevel.datamodel.staffstart.StaffFull
import jp.tallevel.util.setOnDebounceClickListener

/**
 * スタッフのSNSアイコン一覧
 */
class StaffStartStaffSnsAdapter(context: Context, listener: OnClickListener) :
    DataModelListAdapter<StaffFull.Sns, StaffstartSnsCellBinding, StaffstartJustEmptyBinding>(context, listener) {

    /**
     * Narrows the base listener to Sns entries, so the screen implements onDataClick(item,
     * position) for a tapped SNS icon.
     */
    interface OnClickListener : DataModelListAdapter.OnClickListener<StaffFull.Sns>

    override val dataLayoutResourceId: Int = R.layout.staffstart_sns_cell
    override val emptyLayoutResourceId: Int = R.layout.staffstart_just_empty

    /**
     * Both factories only wrap the binding they are given; all per-item work happens in
     * DataViewHolder.bind.
     */
    override fun createDataViewHolder(binding: StaffstartSnsCellBinding): ViewHolder = DataViewHolder(binding)
    override fun createEmptyViewHolder(binding: StaffstartJustEmptyBinding): ViewHolder = EmptyViewHolder(binding)

    inner class DataViewHolder(binding: StaffstartSnsCellBinding) :
        DataModelListAdapter<StaffFull.Sns, StaffstartSnsCellBinding, StaffstartJustEmptyBinding>.DataViewHolder(binding) {
        // The binding variable, image load and click handler are all set before super.bind runs,
        // so the base binding always sees a fully prepared cell.
        override fun bind(item: StaffFull.Sns, position: Int) {
            binding.sns = item
            MGReImageLoader.load(context, item.image).into(binding.image)
            // listener is nullable, so with no listener a tap does nothing; item and position are
            // captured at bind time, so a recycled cell reports its latest item.
            binding.root.setOnDebounceClickListener { listener?.onDataClick(item, position) }
            super.bind(item, position)
        }
    }

    inner class EmptyViewHolder(binding: StaffstartJustEmptyBinding) :
        DataModelListAdapter<StaffFull.Sns, StaffstartSnsCellBinding, StaffstartJustEmptyBinding>.EmptyViewHolder(binding)
}

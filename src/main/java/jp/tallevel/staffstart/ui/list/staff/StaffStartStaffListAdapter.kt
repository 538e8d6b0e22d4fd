/*
 * Adapter for the staff list, with one row layout for Staff items and another for the empty-state
 * cell. Row ids come from each staff id, and the empty cell's heading, message and button come
 * from emptySetting. A tap on the button goes to emptyClickListener, and a tap on a row goes to
 * the inherited listener with the item and its position. append drops an empty page while the list
 * is already showing its empty state.
 */
package jp.tallevel.staffstart.ui.list.staff

import android.content.Context
import android.view.View
import jp.tallevel.core.R
import jp.tallevel.core.databinding.StaffstartEmptyMessageCellBinding
import jp.tallevel.core.databinding.StaffstartStaffCellBinding
import jp.tallevel.core.toolkit.image.MGReImageLoader
import jp.tallevel.core.ui.DataModelListAdapter
import jp.tallevel.datamodel.staffstart.Staff
import jp.tallevel.staffstart.domain.model.StaffStartPageEmptySetting
import jp.tallevel.util.setOnDebounceClickListener

class StaffStartStaffListAdapter(context: Context, listener: OnClickListener) :
    DataModelListAdapter<Staff, StaffstartStaffCellBinding, StaffstartEmptyMessageCellBinding>(context, listener) {

    override val dataLayoutResourceId: Int = R.layout.staffstart_staff_cell
    override val emptyLayoutResourceId: Int = R.layout.staffstart_empty_message_cell

    var emptyClickListener: EmptyClickListener? = null

    var emptySetting: StaffStartPageEmptySetting? = null

    init {
        // Stable ids use item.id through getItemId, so each staff id should be unique within the
        // list.
        setHasStableIds(true)
    }

    override fun createDataViewHolder(binding: StaffstartStaffCellBinding): ViewHolder = DataViewHolder(binding)

    override fun createEmptyViewHolder(binding: StaffstartEmptyMessageCellBinding): ViewHolder = EmptyViewHolder(binding)

    override fun getItemId(item: Staff, position: Int): Long = item.id

    override fun append(list: List<Staff>) {
        // An empty page that arrives while the adapter is already EMPTY is dropped before reaching
        // the base append; non-empty pages, and empty pages in any other state, pass through.
        if (state == LoadingState.EMPTY && list.isEmpty()) return
        super.append(list)
    }

    interface EmptyClickListener {
        fun onClickButton()
    }

    interface OnClickListener : DataModelListAdapter.OnClickListener<Staff>

    inner class EmptyViewHolder(binding: StaffstartEmptyMessageCellBinding) :
        DataModelListAdapter<Staff, StaffstartStaffCellBinding, StaffstartEmptyMessageCellBinding>.EmptyViewHolder(binding) {

        override fun bind() {
            with(binding) {
                heading.text = emptySetting?.heading
                message.text = emptySetting?.message
                button.apply {
                    // The button is hidden when the setting, or its button message, is null or
                    // empty, so a screen with no action shows only the heading and message.
                    visibility = if (emptySetting?.buttonMessage.isNullOrEmpty()) View.GONE else View.VISIBLE
                    text = emptySetting?.buttonMessage
                    setOnDebounceClickListener {
                        emptyClickListener?.onClickButton()
                    }
                }
            }
        }

    }

    inner class DataViewHolder(binding: StaffstartStaffCellBinding) :
        DataModelListAdapter<Staff, StaffstartStaffCellBinding, StaffstartEmptyMessageCellBinding>.DataViewHolder(binding) {

        override fun bind(item: Staff, position: Int) {

            with(binding) {
                staff = item
                // The rank view shows only for staff that have a rank number.
                rank.visibility = if (item.rankNumber != null) View.VISIBLE else View.GONE
                root.setOnDebounceClickListener { listener?.onDataClick(item, position) }
                val image = item.image
                // A staff image loads cropped to a circle, and a missing image shows the person
                // placeholder instead.
                if (image != null) {
                    MGReImageLoader.load(context, image)
                        .circle()
                        .into(staffImage)
                } else {
                    staffImage.setImageResource(R.drawable.ic_noimage_person)
                }
            }
            super.bind(item, position)
        }

    }

}

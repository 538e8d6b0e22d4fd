/*
 * Binds a point summary header, one row per history entry and an empty-state view for the point
 * history list, building on a generic list adapter with an optional header. Each inner view holder
 * sets its data on the generated binding before calling the base bind, and the create methods
 * route each layout's binding to the matching holder. Neither the header nor the rows respond to
 * clicks.
 */
package jp.tallevel.membership.ui.point.kotlin

import android.content.Context
import android.view.View

import jp.tallevel.core.R
import jp.tallevel.core.databinding.PointHistoryCellBinding
import jp.tallevel.core.databinding.PointHistoryEmptyBinding
import jp.tallevel.core.databinding.PointHistoryHeaderBinding
import jp.tallevel.core.ui.DataModelListAdapter
import jp.tallevel.core.ui.DataModelListAdapterWithOptionalHeader
import jp.tallevel.datamodel.Point
import jp.tallevel.datamodel.PointHistory

class PointHistoryListAdapter(context: Context) : DataModelListAdapterWithOptionalHeader<Point, PointHistoryHeaderBinding, PointHistory, PointHistoryCellBinding, PointHistoryEmptyBinding>(context) {

    inner class HeaderViewHolder(binding: PointHistoryHeaderBinding) :
        DataModelListAdapterWithOptionalHeader<Point, PointHistoryHeaderBinding, PointHistory, PointHistoryCellBinding, PointHistoryEmptyBinding>.HeaderViewHolder(binding) {

        override fun bind(point: Point) {
            binding.point = point
            // GONE, not INVISIBLE, is used when the point has no expiry, so the expiry area takes
            // no space in the header.
            binding.expiryContainer.visibility = if (point.expiry != null) View.VISIBLE else View.GONE
            super.bind(point)
        }
    }

    inner class DataViewHolder(binding: PointHistoryCellBinding) :
        DataModelListAdapter<PointHistory, PointHistoryCellBinding, PointHistoryEmptyBinding>.DataViewHolder(binding) {

        override fun bind(data: PointHistory, position: Int) {
            binding.history = data
            super.bind(data, position)
        }
    }

    /**
     * Adds nothing to the base empty holder; it exists so createEmptyViewHolder can return a
     * holder of this adapter.
     */
    inner class EmptyViewHolder(binding: PointHistoryEmptyBinding) :
        DataModelListAdapter<PointHistory, PointHistoryCellBinding, PointHistoryEmptyBinding>.EmptyViewHolder(binding)

    override val headerLayoutResourceId = R.layout.point_history_header

    override val dataLayoutResourceId = R.layout.point_history_cell

    override val emptyLayoutResourceId = R.layout.point_history_empty

    /**
     * History rows are display-only, whatever the item or position.
     */
    override fun isClickable(item: PointHistory, position: Int): Boolean {
        return false
    }

    override fun createHeaderViewHolder(binding: PointHistoryHeaderBinding): ViewHolder {
        return HeaderViewHolder(binding)
    }

    override fun createDataViewHolder(binding: PointHistoryCellBinding): ViewHolder {
        return DataViewHolder(binding)
    }

    override fun createEmptyViewHolder(binding: PointHistoryEmptyBinding): ViewHolder {
        return EmptyViewHolder(binding)
    }

    override fun isHeaderClickable(item: Point): Boolean {
        return false
    }
}

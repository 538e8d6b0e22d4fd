/*
 * Lists past coordinate search queries, with one cell layout for entries and another for the empty
 * state. DataModelListAdapter supplies the structure, and these overrides provide the two layouts
 * and view holders that bind each query and forward taps to the listener.
 */
package jp.tallevel.staffstart.ui.search.coordinates

import android.content.Context
import jp.tallevel.core.R
import jp.tallevel.core.databinding.StaffstartEmptySearchHistoryCellBinding
import jp.tallevel.core.databinding.StaffstartSearchHistoryCellBinding
import jp.tallevel.core.ui.DataModelListAdapter
import jp.tallevel.staffstart.domain.model.StaffStartCoordinatesQueryParam
import jp.tallevel.util.setOnDebounceClickListener

class StaffStartSearchCoordinatesHistoryListAdapter(context: Context, listener: OnClickListener)
  : DataModelListAdapter<StaffStartCoordinatesQueryParam, StaffstartSearchHistoryCellBinding, StaffstartEmptySearchHistoryCellBinding>(context, listener)  {
  override val dataLayoutResourceId: Int
    get() = R.layout.staffstart_search_history_cell

  override val emptyLayoutResourceId: Int
    get() = R.layout.staffstart_empty_search_history_cell

  override fun createDataViewHolder(binding: StaffstartSearchHistoryCellBinding): ViewHolder {
    return DataViewHolder(binding)
  }

  override fun createEmptyViewHolder(binding: StaffstartEmptySearchHistoryCellBinding): ViewHolder {
    return EmptyViewHolder(binding)
  }

  inner class DataViewHolder(binding: StaffstartSearchHistoryCellBinding) : DataModelListAdapter<StaffStartCoordinatesQueryParam, StaffstartSearchHistoryCellBinding, StaffstartEmptySearchHistoryCellBinding>.DataViewHolder(binding) {
    override fun bind(item: StaffStartCoordinatesQueryParam, position: Int) {
      // Binds the whole query to the cell's data-binding variable, so the layout decides which
      // fields are shown.
      binding.setParam(item)

      // A tap reports the item and its bound position. Nothing happens when no listener is set.
      binding.root.setOnDebounceClickListener {
        listener?.onDataClick(item, position)
      }

      // The base bind runs last, after the cell's own setup.
      super.bind(item, position)
    }
  }

  /**
   * Adds no binding logic to the base empty holder.
   */
  inner class EmptyViewHolder(binding: StaffstartEmptySearchHistoryCellBinding) : DataModelListAdapter<StaffStartCoordinatesQueryParam, StaffstartSearchHistoryCellBinding, StaffstartEmptySearchHistoryCellBinding>.EmptyViewHolder(binding)

  interface OnClickListener : DataModelListAdapter.OnClickListener<StaffStartCoordinatesQueryParam>
}

/*
 * Shows store prefectures in a sectioned list backed by the shared section adapter. It supplies
 * the header, cell and empty-state layouts and their view holders. Every prefecture is placed
 * under one section whose title comes from a string resource. Item ids come from the prefecture
 * code. A cell click is forwarded to the listener with its section, item and position.
 */
package jp.tallevel.store.ui.search

import android.content.Context
import jp.tallevel.core.R
import jp.tallevel.core.databinding.StoreAreaCellBinding
import jp.tallevel.core.databinding.StoreAreaEmptyBinding
import jp.tallevel.core.databinding.StoreAreaListHeaderBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.SectionDataListAdapter
import jp.tallevel.datamodel.StorePrefecture

/**
 * The type arguments are, in order: section key type, header binding, item type, cell binding and
 * empty-state binding; every holder below repeats them.
 */
class StoreAreaListAdapter(context: Context, listener: OnClickListener) : SectionDataListAdapter<String, StoreAreaListHeaderBinding, StorePrefecture, StoreAreaCellBinding, StoreAreaEmptyBinding>(context, listener) {
    override val sectionHeaderLayoutResourceId: Int = R.layout.store_area_list_header
    override val dataLayoutResourceId: Int = R.layout.store_area_cell
    override val emptyLayoutResourceId: Int = R.layout.store_area_empty

    override fun createSectionHeaderViewHolder(binding: StoreAreaListHeaderBinding) : SectionDataListAdapter<String, StoreAreaListHeaderBinding, StorePrefecture, StoreAreaCellBinding, StoreAreaEmptyBinding>.ViewHolder {
        return SectionHeaderViewHolder(binding)
    }

    override fun createDataViewHolder(binding: StoreAreaCellBinding) : SectionDataListAdapter<String, StoreAreaListHeaderBinding, StorePrefecture, StoreAreaCellBinding, StoreAreaEmptyBinding>.ViewHolder {
        return DataViewHolder(binding)
    }

    override fun createEmptyViewHolder(binding: StoreAreaEmptyBinding): SectionDataListAdapter<String, StoreAreaListHeaderBinding, StorePrefecture, StoreAreaCellBinding, StoreAreaEmptyBinding>.ViewHolder {
        return EmptyViewHolder(binding)
    }

    /**
     * A HashMap gives no section order, which has no effect here because every item maps to the
     * same section.
     */
    override fun createDataSource() : MutableMap<String, MutableList<StorePrefecture>> {
        return HashMap()
    }

    /**
     * Returns the same resource string for every prefecture, so every item falls into one section
     * titled by that string.
     */
    override fun createSection(storePrefecture: StorePrefecture): String {
        return ResourceUtils.getString(R.string.store_search_content_01)
    }

    /**
     * The id is the prefecture code, so two prefectures with the same code would share an id.
     */
    override fun getItemId(storePrefecture: StorePrefecture, position: Int): Long {
        return storePrefecture.code.toLong()
    }

    // -------------------------------------------------------------------------------------------
    // ViewHolder
    // -------------------------------------------------------------------------------------------
    inner class SectionHeaderViewHolder(binding: StoreAreaListHeaderBinding) : SectionDataListAdapter<String, StoreAreaListHeaderBinding, StorePrefecture, StoreAreaCellBinding, StoreAreaEmptyBinding>.SectionHeaderViewHolder(binding)

    inner class DataViewHolder(binding: StoreAreaCellBinding) : SectionDataListAdapter<String, StoreAreaListHeaderBinding, StorePrefecture, StoreAreaCellBinding, StoreAreaEmptyBinding>.DataViewHolder(binding) {
        override fun bind(section: String, storePrefecture: StorePrefecture, position: Int) {
            // The item is bound first, so the click handler and the base class's bind run with
            // this cell's data in place.
            binding.storePrefecture = storePrefecture

            binding.root.setOnClickListener {
                // The safe call means a cell click does nothing when the adapter has no listener.
                listener?.onDataClick(section, storePrefecture, position)
            }

            // The base class's bind still runs, after this cell's data and click handler are set.
            super.bind(section, storePrefecture, position)
        }
    }

    inner class EmptyViewHolder(binding: StoreAreaEmptyBinding) : SectionDataListAdapter<String, StoreAreaListHeaderBinding, StorePrefecture, StoreAreaCellBinding, StoreAreaEmptyBinding>.EmptyViewHolder(binding)

    // -------------------------------------------------------------------------------------------
    // Listener
    // -------------------------------------------------------------------------------------------
    interface OnClickListener : SectionDataListAdapter.OnClickListener<String, StorePrefecture> {
    }
}

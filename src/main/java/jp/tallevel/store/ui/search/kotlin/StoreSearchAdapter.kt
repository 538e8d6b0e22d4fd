/*
 * Binds store search results into a sectioned list on top of SectionDataListAdapter, with
 * prefecture names as headers and store locations as rows. The adapter supplies the three layouts
 * and a LinkedHashMap that maps each section key to its rows. Each item's section key is its
 * prefecture, and its item id is the store id. Its holders fill the generated bindings and pass
 * row taps to the listener given at construction.
 */
package jp.tallevel.store.ui.search.kotlin

import android.content.Context
import jp.tallevel.core.R
import jp.tallevel.core.databinding.StoreSearchCellBinding
import jp.tallevel.core.databinding.StoreSearchEmptyBinding
import jp.tallevel.core.databinding.StoreSearchSectionHeaderBinding
import jp.tallevel.core.ui.SectionDataListAdapter
import jp.tallevel.datamodel.StoreLocationWithoutDistance

/**
 * Search results grouped under their prefecture, in the order the server returns them.
 */
class StoreSearchAdapter(context: Context, listener: OnClickListener) :
    SectionDataListAdapter<String, StoreSearchSectionHeaderBinding, StoreLocationWithoutDistance, StoreSearchCellBinding, StoreSearchEmptyBinding>(context, listener) {

    interface OnClickListener : SectionDataListAdapter.OnClickListener<String, StoreLocationWithoutDistance>

    override val sectionHeaderLayoutResourceId = R.layout.store_search_section_header
    override val dataLayoutResourceId = R.layout.store_search_cell
    override val emptyLayoutResourceId = R.layout.store_search_empty

    /**
     * LinkedHashMap keeps keys in first-insertion order, so a prefecture's header stays where its
     * first store arrived. Stores from Tokyo, Osaka and then Tokyo again give the keys Tokyo then
     * Osaka.
     */
    override fun createDataSource(): MutableMap<String, MutableList<StoreLocationWithoutDistance>> = LinkedHashMap()

    override fun createSection(item: StoreLocationWithoutDistance) = item.prefecture

    override fun getItemId(item: StoreLocationWithoutDistance, position: Int) = item.id

    override fun createSectionHeaderViewHolder(binding: StoreSearchSectionHeaderBinding) = SectionHeaderViewHolder(binding)

    override fun createDataViewHolder(binding: StoreSearchCellBinding) = DataViewHolder(binding)

    override fun createEmptyViewHolder(binding: StoreSearchEmptyBinding) = EmptyViewHolder(binding)

    inner class SectionHeaderViewHolder(binding: StoreSearchSectionHeaderBinding) :
        SectionDataListAdapter<String, StoreSearchSectionHeaderBinding, StoreLocationWithoutDistance, StoreSearchCellBinding, StoreSearchEmptyBinding>.SectionHeaderViewHolder(binding) {
        override fun bind(section: String) {
            binding.sectionHeader = section
            super.bind(section)
        }
    }

    inner class DataViewHolder(binding: StoreSearchCellBinding) :
        SectionDataListAdapter<String, StoreSearchSectionHeaderBinding, StoreLocationWithoutDistance, StoreSearchCellBinding, StoreSearchEmptyBinding>.DataViewHolder(binding) {
        override fun bind(section: String, item: StoreLocationWithoutDistance, position: Int) {
            binding.storeLocation = item
            // The listener is set on every bind because holders are recycled. The new lambda
            // replaces the old one, so a reused row reports its current section, item and
            // position. With no listener, a tap does nothing.
            binding.root.setOnClickListener { listener?.onDataClick(section, item, position) }
            super.bind(section, item, position)
        }
    }
}

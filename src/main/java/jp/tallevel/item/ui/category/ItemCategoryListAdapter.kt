/*
 * Shows item categories as a vertical list below an optional banner header, using the same base
 * class and holder structure as the grid adapter. Rows use cell_item_category and get no image
 * sizing. Spacing is set in code instead: the banner header gets a bottom margin of
 * default_margin, the first row gets the same as its top margin, and every other row gets zero.
 * Banner and row taps go to the OnClickListener, and appendIfChanged refills the adapter only on a
 * change.
 */
package jp.tallevel.item.ui.category

import android.content.Context
import android.view.ViewGroup
import jp.tallevel.app.ui.banner.BannerClickListener
import jp.tallevel.core.R
import jp.tallevel.core.databinding.BannerCellBinding
import jp.tallevel.core.databinding.CellItemCategoryBinding
import jp.tallevel.core.databinding.CellItemCategoryEmptyBinding
import jp.tallevel.core.toolkit.str.ClickEventUtils
import jp.tallevel.core.ui.DataModelListAdapter
import jp.tallevel.core.ui.DataModelListAdapterWithOptionalHeader
import jp.tallevel.datamodel.Banner
import jp.tallevel.datamodel.BannerList
import jp.tallevel.datamodel.ItemCategory

internal class ItemCategoryListAdapter(context: Context, listener: OnClickListener) : DataModelListAdapterWithOptionalHeader<BannerList, BannerCellBinding, ItemCategory, CellItemCategoryBinding, CellItemCategoryEmptyBinding>(context, listener) {

    val onClickListener: OnClickListener = listener

    override val headerLayoutResourceId: Int = R.layout.banner_cell
    override val dataLayoutResourceId: Int = R.layout.cell_item_category
    override val emptyLayoutResourceId: Int = R.layout.cell_item_category_empty

    override fun createHeaderViewHolder(binding: BannerCellBinding): DataModelListAdapter<ItemCategory, CellItemCategoryBinding, CellItemCategoryEmptyBinding>.ViewHolder {
        return HeaderViewHolder(binding)
    }

    override fun createDataViewHolder(binding: CellItemCategoryBinding): DataModelListAdapter<ItemCategory, CellItemCategoryBinding, CellItemCategoryEmptyBinding>.ViewHolder {
        return DataViewHolder(binding)
    }

    override fun createEmptyViewHolder(binding: CellItemCategoryEmptyBinding): DataModelListAdapter<ItemCategory, CellItemCategoryBinding,
            CellItemCategoryEmptyBinding>.ViewHolder {
        return EmptyViewHolder(binding)
    }

    inner class HeaderViewHolder(binding: BannerCellBinding) : DataModelListAdapterWithOptionalHeader<BannerList, BannerCellBinding, ItemCategory, CellItemCategoryBinding, CellItemCategoryEmptyBinding>.HeaderViewHolder(binding), BannerClickListener {
        override fun bind(bannerList: BannerList) {
            binding.bannerView.setBanners(bannerList.banners)
            binding.bannerView.setOnClickListener(this)

            // getDimension returns a float, and toInt truncates it, so 16.5 px becomes 16. The
            // cast holds because RecyclerView item params extend MarginLayoutParams.
            val margin = itemView.resources.getDimension(R.dimen.default_margin).toInt()
            (itemView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = margin

            super.bind(bannerList)
        }

        override fun onBannerClicked(banner: Banner) {
            onClickListener.onHeaderClick(BannerList(listOf(banner)))
        }
    }

    inner class DataViewHolder(binding: CellItemCategoryBinding) : DataModelListAdapter<ItemCategory, CellItemCategoryBinding, CellItemCategoryEmptyBinding>.DataViewHolder(binding) {
        override fun bind(item: ItemCategory, position: Int) {
            (itemView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = if (position == 0) {
                itemView.resources.getDimension(R.dimen.default_margin).toInt()
            } else {
                0
            }

            binding.itemCategory = item

            ClickEventUtils.setViewOnClickListener(binding.root) {
                // Unlike the grid adapter, taps go through this class's non-null onClickListener.
                onClickListener.onDataClick(item, position)
            }

            super.bind(item, position)
        }
    }

    inner class EmptyViewHolder(binding: CellItemCategoryEmptyBinding) : DataModelListAdapter<ItemCategory, CellItemCategoryBinding, CellItemCategoryEmptyBinding>.EmptyViewHolder(binding)

    fun appendIfChanged(banners: BannerList?, newList: List<ItemCategory>) {
        /**
         * Both arguments are compared by content; when they match nothing is reset, otherwise the
         * header and rows are rebuilt from scratch.
         */
        if (headerData != banners || list != newList) {
            reset()
            append(banners, newList)
        }
    }

    fun getBannerList(): BannerList? = headerData

    interface OnClickListener : DataModelListAdapterWithOptionalHeader.OnClickListener<BannerList, ItemCategory>
}

/*
 * Shows item categories in a grid below an optional banner header, built on
 * DataModelListAdapterWithOptionalHeader. The base class picks the header, data or empty layout
 * from the three resource ids and asks the matching create method for a holder. Each cell's image
 * is made square from mItemSize minus twice the mini margin. Banner taps and cell taps are sent to
 * the OnClickListener. appendIfChanged refills the adapter only when the banners or the categories
 * differ.
 */
package jp.tallevel.item.ui.category

import android.annotation.SuppressLint
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import jp.tallevel.app.ui.banner.BannerClickListener
import jp.tallevel.core.R
import jp.tallevel.core.databinding.BannerCellBinding
import jp.tallevel.core.databinding.CellItemCategoryEmptyBinding
import jp.tallevel.core.databinding.CellItemCategoryGridBinding
import jp.tallevel.core.toolkit.str.ClickEventUtils
import jp.tallevel.core.ui.DataModelListAdapter
import jp.tallevel.core.ui.DataModelListAdapterWithOptionalHeader
import jp.tallevel.datamodel.Banner
import jp.tallevel.datamodel.BannerList
import jp.tallevel.datamodel.ItemCategory

/**
 * mItemSize is treated as pixels, because a pixel dimension is subtracted from it to size each
 * image.
 */
internal class ItemCategoryGridListAdapter(private var mItemSize: Int, context: Context, listener: OnClickListener) : DataModelListAdapterWithOptionalHeader<BannerList, BannerCellBinding, ItemCategory, CellItemCategoryGridBinding, CellItemCategoryEmptyBinding>(context, listener) {

    /**
     * HeaderViewHolder calls onHeaderClick through this typed copy, while DataViewHolder goes
     * through the base class's nullable listener.
     */
    val onClickListener: OnClickListener = listener

    override val headerLayoutResourceId: Int = R.layout.banner_cell
    override val dataLayoutResourceId: Int = R.layout.cell_item_category_grid
    override val emptyLayoutResourceId: Int = R.layout.cell_item_category_empty

    override fun createHeaderViewHolder(binding: BannerCellBinding): DataModelListAdapter<ItemCategory, CellItemCategoryGridBinding, CellItemCategoryEmptyBinding>.ViewHolder {
        return HeaderViewHolder(binding)
    }

    override fun createDataViewHolder(binding: CellItemCategoryGridBinding): DataModelListAdapter<ItemCategory, CellItemCategoryGridBinding, CellItemCategoryEmptyBinding>.ViewHolder {
        return DataViewHolder(binding)
    }

    override fun createEmptyViewHolder(binding: CellItemCategoryEmptyBinding): DataModelListAdapter<ItemCategory, CellItemCategoryGridBinding, CellItemCategoryEmptyBinding>.ViewHolder {
        return EmptyViewHolder(binding)
    }

    inner class HeaderViewHolder(binding: BannerCellBinding) : DataModelListAdapterWithOptionalHeader<BannerList, BannerCellBinding, ItemCategory, CellItemCategoryGridBinding, CellItemCategoryEmptyBinding>.HeaderViewHolder(binding), BannerClickListener {
        override fun bind(bannerList: BannerList) {
            binding.bannerView.setBanners(bannerList.banners)
            // Passing this routes banner taps to onBannerClicked below.
            binding.bannerView.setOnClickListener(this)

            super.bind(bannerList)
        }

        override fun onBannerClicked(banner: Banner) {
            // The tapped banner is wrapped in a one-element BannerList, so a header click carries
            // the same type as the header data.
            onClickListener.onHeaderClick(BannerList(listOf(banner)))
        }
    }

    inner class DataViewHolder(binding: CellItemCategoryGridBinding) : DataModelListAdapter<ItemCategory, CellItemCategoryGridBinding, CellItemCategoryEmptyBinding>.DataViewHolder(binding) {
        @SuppressLint("ClickableViewAccessibility")
        override fun bind(item: ItemCategory, position: Int) {
            // For example, with mItemSize 300 and default_mini_margin 8 px, the size is 300 − 16 =
            // 284 px per side; an mItemSize below twice the margin gives a negative size.
            val size = mItemSize - context.resources.getDimensionPixelSize(R.dimen.default_mini_margin) * 2

            binding.itemCategory = item
            // The new params carry only the width and height, and they replace whatever params
            // mainImage had.
            binding.mainImage.layoutParams = ConstraintLayout.LayoutParams(size, size)

            // The click handler is set again on every bind because holders are recycled, and it
            // captures this bind's item and position.
            ClickEventUtils.setViewOnClickListener(binding.root) {
                listener?.onDataClick(item, position)
            }

            super.bind(item, position)
        }
    }

    inner class EmptyViewHolder(binding: CellItemCategoryEmptyBinding) : DataModelListAdapter<ItemCategory, CellItemCategoryGridBinding, CellItemCategoryEmptyBinding>.EmptyViewHolder(binding)

    fun appendIfChanged(banners: BannerList?, newList: List<ItemCategory>) {
        /**
         * Lists compare by content, so an equal banner list and equal categories leave the adapter
         * untouched; any difference clears everything before appending both again.
         */
        if (headerData != banners || list != newList) {
            reset()
            append(banners, newList)
        }
    }

    fun getBannerList(): BannerList? = headerData

    interface OnClickListener : DataModelListAdapterWithOptionalHeader.OnClickListener<BannerList, ItemCategory>
}

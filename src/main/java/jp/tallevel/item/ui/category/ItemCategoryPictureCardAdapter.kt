/*
 * Builds the category list with a picture card for each category, a banner header when banners are
 * given, and the empty layout from the base adapter. The base
 * DataModelListAdapterWithOptionalHeader inflates the three layouts named here and calls the
 * create methods for holders. Each holder binds its item and sends clicks to the shared
 * OnClickListener from the fragment.
 */
package jp.tallevel.item.ui.category

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import jp.tallevel.app.ui.banner.BannerClickListener
import jp.tallevel.core.R
import jp.tallevel.core.databinding.BannerCellBinding
import jp.tallevel.core.databinding.CellItemCategoryEmptyBinding
import jp.tallevel.core.databinding.CellItemCategoryPictureCardBinding
import jp.tallevel.core.toolkit.str.ClickEventUtils
import jp.tallevel.core.ui.DataModelListAdapter
import jp.tallevel.core.ui.DataModelListAdapterWithOptionalHeader
import jp.tallevel.datamodel.Banner
import jp.tallevel.datamodel.BannerList
import jp.tallevel.datamodel.ItemCategory
import jp.tallevel.datamodel.TopCategoryLayoutSetting.CategoryPictureCardStyle

/**
 * Picture-card variant of the category list: each category image with its name laid over it as
 * the card style says, with an optional banner header.
 */
internal class ItemCategoryPictureCardAdapter(
    context: Context,
    private val style: CategoryPictureCardStyle,
    private val onClickListener: ItemCategoryListAdapter.OnClickListener
) : DataModelListAdapterWithOptionalHeader<BannerList, BannerCellBinding, ItemCategory, CellItemCategoryPictureCardBinding, CellItemCategoryEmptyBinding>(context, onClickListener) {

    override val headerLayoutResourceId: Int = R.layout.banner_cell
    override val dataLayoutResourceId: Int = R.layout.cell_item_category_picture_card
    override val emptyLayoutResourceId: Int = R.layout.cell_item_category_empty

    override fun createHeaderViewHolder(binding: BannerCellBinding): ViewHolder = HeaderViewHolder(binding)

    override fun createDataViewHolder(binding: CellItemCategoryPictureCardBinding): ViewHolder = DataViewHolder(binding)

    override fun createEmptyViewHolder(binding: CellItemCategoryEmptyBinding): ViewHolder = EmptyViewHolder(binding)

    /**
     * Shows every banner in one banner view and acts as that view's click listener.
     */
    inner class HeaderViewHolder(binding: BannerCellBinding) :
        DataModelListAdapterWithOptionalHeader<BannerList, BannerCellBinding, ItemCategory, CellItemCategoryPictureCardBinding, CellItemCategoryEmptyBinding>.HeaderViewHolder(binding), BannerClickListener {
        override fun bind(item: BannerList) {
            binding.bannerView.setBanners(item.banners)
            binding.bannerView.setOnClickListener(this)
            super.bind(item)
        }

        override fun onBannerClicked(banner: Banner) {
            // Wraps the tapped banner alone in a BannerList, which the fragment's onHeaderClick
            // reads as the first entry.
            onClickListener.onHeaderClick(BannerList(listOf(banner)))
        }
    }

    inner class DataViewHolder(binding: CellItemCategoryPictureCardBinding) :
        DataModelListAdapter<ItemCategory, CellItemCategoryPictureCardBinding, CellItemCategoryEmptyBinding>.DataViewHolder(binding) {
        /**
         * Every card uses the same style, the one given to the adapter.
         */
        override fun bind(item: ItemCategory, position: Int) {
            binding.itemCategory = item
            // When displayTitle is false the title is GONE and takes no space in the layout.
            binding.title.visibility = if (style.displayTitle) View.VISIBLE else View.GONE
            // Any color style other than WHITE gives black text. On the next line, the title's
            // parent must be a FrameLayout for the cast, and any position other than CENTER puts
            // the title at the bottom start corner.
            binding.title.setTextColor(if (style.colorStyle == CategoryPictureCardStyle.ColorStyle.WHITE) Color.WHITE else Color.BLACK)
            (binding.title.layoutParams as FrameLayout.LayoutParams).gravity =
                if (style.position == CategoryPictureCardStyle.Position.CENTER) Gravity.CENTER else Gravity.BOTTOM or Gravity.START
            // The whole card is clickable, and the click reports the position given to bind.
            ClickEventUtils.setViewOnClickListener(binding.root) { onClickListener.onDataClick(item, position) }
            super.bind(item, position)
        }
    }

    /**
     * Uses the base empty holder unchanged for the empty layout.
     */
    inner class EmptyViewHolder(binding: CellItemCategoryEmptyBinding) :
        DataModelListAdapter<ItemCategory, CellItemCategoryPictureCardBinding, CellItemCategoryEmptyBinding>.EmptyViewHolder(binding)
}

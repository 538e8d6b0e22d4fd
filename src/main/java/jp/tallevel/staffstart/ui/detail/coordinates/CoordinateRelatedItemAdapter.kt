/*
 * Binds related items into list cells that show the item, its image and its price, with a separate
 * empty-cell layout for the no-data case. The base adapter uses the two layout ids and the two
 * factory methods to build cells. Each data cell forwards taps to the listener and strikes through
 * the regular price when the item has a sale price.
 */
package jp.tallevel.staffstart.ui.detail.coordinates

import android.content.Context
import android.graphics.Paint

import jp.tallevel.core.R
import jp.tallevel.core.databinding.CellItemJustEmptyBinding
import jp.tallevel.core.databinding.StaffstartRelatedItemCellBinding
import jp.tallevel.core.toolkit.image.MGReImageLoader
import jp.tallevel.core.toolkit.str.ClickEventUtils
import jp.tallevel.core.ui.DataModelListAdapter
import jp.tallevel.datamodel.staffstart.Item

class CoordinateRelatedItemAdapter(
        context:Context,
        listener:OnClickListener) : DataModelListAdapter<Item, StaffstartRelatedItemCellBinding, CellItemJustEmptyBinding>(context, listener) {

    override val dataLayoutResourceId: Int = R.layout.staffstart_related_item_cell
    override val emptyLayoutResourceId: Int = R.layout.cell_item_just_empty

    override fun createDataViewHolder(binding: StaffstartRelatedItemCellBinding): DataModelListAdapter<Item, StaffstartRelatedItemCellBinding, CellItemJustEmptyBinding>.ViewHolder = DataViewHolder(binding)
    override fun createEmptyViewHolder(binding: CellItemJustEmptyBinding): DataModelListAdapter<Item, StaffstartRelatedItemCellBinding, CellItemJustEmptyBinding>.ViewHolder = EmptyViewHolder(binding)

    inner class DataViewHolder(binding: StaffstartRelatedItemCellBinding)
        : DataModelListAdapter<Item, StaffstartRelatedItemCellBinding, CellItemJustEmptyBinding>.DataViewHolder(binding) {

        override fun bind(dataModel: Item, position: Int) {
            binding.item = dataModel
            ClickEventUtils.setViewOnClickListener(binding.root) {
                // The listener may be null, in which case the tap does nothing; the position
                // reported is the one captured at bind time.
                listener?.onDataClick(dataModel, position)
            }

            // 画像
            MGReImageLoader.load(context, dataModel.image).into(binding.imageView)

            //通常価格
            val price = dataModel.price
            val paint = binding.regularPrice.paint
            // Strike-through is applied only when a sale price exists; for example, a non-null
            // sale crosses out the regular price.
            setPriceTextPaint(paint, price.sale != null)
            super.bind(dataModel, position)
        }
    }

    private fun setPriceTextPaint(textViewPaint: Paint, enableStrikeThrough: Boolean) {
        if (enableStrikeThrough) {
            // Assigning flags replaces every bit on the paint, so the else branch clears a strike
            // left by an earlier bind of a reused cell. Anti-alias is set again in both branches.
            textViewPaint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            textViewPaint.isAntiAlias = true
        } else {
            textViewPaint.flags = Paint.ANTI_ALIAS_FLAG
            textViewPaint.isAntiAlias = true
        }
    }

    inner class EmptyViewHolder(binding: CellItemJustEmptyBinding)
        : DataModelListAdapter<Item, StaffstartRelatedItemCellBinding, CellItemJustEmptyBinding>.EmptyViewHolder(binding)

    interface OnClickListener : DataModelListAdapter.OnClickListener<Item>
}

/*
 * Binds coupon rows and the empty-state row for DataModelListAdapter, which decides when each is
 * shown. The caller picks the empty row's binding type EB through emptyLayoutId. Only when that
 * binding is CellCouponInactiveEmptyMessageBinding are the heading and message of blankSetting
 * filled in. Row taps go to the listener with the coupon and its position.
 */
package jp.tallevel.coupon.kotlin.ui.list

import android.content.Context
import androidx.databinding.ViewDataBinding
import jp.tallevel.core.R
import jp.tallevel.core.databinding.CellCouponInactiveEmptyMessageBinding
import jp.tallevel.core.databinding.CouponCellBinding
import jp.tallevel.core.ui.DataModelListAdapter
import jp.tallevel.datamodel.Coupon
import jp.tallevel.datamodel.CouponSetting
import jp.tallevel.datamodel.extensions.lastUsedAtFormatted
import jp.tallevel.util.setOnDebounceClickListener

/**
 * One coupon per row, with the time it was last used; the history list uses it.
 */
class CouponListAdapter<EB : ViewDataBinding>(
    context: Context,
    listener: OnClickListener,
    emptyLayoutId: Int,
    private val blankSetting: CouponSetting.Blank.Label?,
) : DataModelListAdapter<Coupon, CouponCellBinding, EB>(context, listener) {

    override val dataLayoutResourceId: Int = R.layout.coupon_cell

    /**
     * The caller's layout must inflate to a binding of type EB.
     */
    override val emptyLayoutResourceId: Int = emptyLayoutId

    override fun createDataViewHolder(binding: CouponCellBinding): ViewHolder = DataViewHolder(binding)

    override fun createEmptyViewHolder(binding: EB): ViewHolder = EmptyViewHolder(binding)

    inner class DataViewHolder(binding: CouponCellBinding) : DataModelListAdapter<Coupon, CouponCellBinding, EB>.DataViewHolder(binding) {

        override fun bind(item: Coupon, position: Int) {
            binding.coupon = item
            // Shows the last-use time through the lastUsedAtFormatted extension, beside the fields
            // bound through binding.coupon.
            binding.time.text = item.lastUsedAtFormatted
            binding.root.setOnDebounceClickListener {
                // The position is the one at bind time; a null listener makes the tap do nothing.
                listener?.onDataClick(item, position)
            }
            super.bind(item, position)
        }
    }

    inner class EmptyViewHolder(binding: EB) : DataModelListAdapter<Coupon, CouponCellBinding, EB>.EmptyViewHolder(binding) {

        override fun bind() {
            (binding as? CellCouponInactiveEmptyMessageBinding)?.run {
                // A null blankSetting sets both texts to null.
                heading.text = blankSetting?.heading
                message.text = blankSetting?.message
            }
            super.bind()
        }
    }

    interface OnClickListener : DataModelListAdapter.OnClickListener<Coupon>
}

/*
 * Lists the coupons chosen for multiple use, with an optional header row built from a
 * CouponMultipleConfirmation that shows the member barcode and a countdown. When headerData is
 * set, the header takes position 0 and every coupon sits one position later. Countdown text is
 * kept in the adapter and pushed to the header with a partial update. Cancel taps look up the
 * coupon's current place in the list and report it through OnClickListener, and the owner can then
 * drop the coupon with removeCoupon.
 */
package jp.tallevel.coupon.kotlin.ui.multipleuse.display

import android.content.Context
import android.view.View
import jp.tallevel.core.R
import jp.tallevel.core.databinding.CellItemJustEmptyBinding
import jp.tallevel.core.databinding.CouponMultipleUseCouponCellBinding
import jp.tallevel.core.databinding.CouponMultipleUseMemberBarcodeCellBinding
import jp.tallevel.core.toolkit.BarcodeUtil
import jp.tallevel.core.toolkit.image.MGReImageLoader
import jp.tallevel.core.ui.DataModelListAdapter
import jp.tallevel.core.ui.DataModelListAdapterWithOptionalHeader
import jp.tallevel.coupon.kotlin.ui.detail.barcodecoupon.BarcodeCouponViewBindingAdapter
import jp.tallevel.datamodel.Coupon
import jp.tallevel.datamodel.CouponMultipleConfirmation
import jp.tallevel.membership.domain.model.BarcodeType
import jp.tallevel.util.setOnDebounceClickListener

internal class CouponMultipleUseDisplayAdapter(
    context: Context,
    private val isCancelEnabled: Boolean,
    private val clickListener: OnClickListener
) :
    DataModelListAdapterWithOptionalHeader<CouponMultipleConfirmation, CouponMultipleUseMemberBarcodeCellBinding, Coupon, CouponMultipleUseCouponCellBinding, CellItemJustEmptyBinding>(
        context
    ) {

    /**
     * Public and mutable, so the barcode width helper can be replaced; it is used only for
     * barcodes that are not QR.
     */
    var barcodeUtil: BarcodeUtil = BarcodeUtil.get()
    override val headerLayoutResourceId: Int = R.layout.coupon_multiple_use_member_barcode_cell

    override val dataLayoutResourceId: Int = R.layout.coupon_multiple_use_coupon_cell

    override val emptyLayoutResourceId: Int = R.layout.cell_item_just_empty

    /**
     * Kept here so that any rebind of the header shows the latest value; the header reads it only
     * when the confirmation has a timeLimit.
     */
    private var countDownText: String = ""

    /**
     * Without a header, position 0 holds a coupon, so the update is skipped. The text is passed as
     * the change payload.
     */
    fun setCountDownText(text: String) {
        this.countDownText = text
        if (headerData != null) {
            notifyItemChanged(0, text)
        }
    }

    /**
     * Returns the live backing list, so coupons removed through removeCoupon are no longer
     * included.
     */
    val selectedCoupons: List<Coupon>
        get() = list

    override fun createHeaderViewHolder(
        binding: CouponMultipleUseMemberBarcodeCellBinding
    ): DataModelListAdapter<Coupon, CouponMultipleUseCouponCellBinding, CellItemJustEmptyBinding>.ViewHolder =
        HeaderViewHolder(binding)

    override fun createDataViewHolder(
        binding: CouponMultipleUseCouponCellBinding
    ): DataModelListAdapter<Coupon, CouponMultipleUseCouponCellBinding, CellItemJustEmptyBinding>.ViewHolder =
        DataViewHolder(binding)

    override fun createEmptyViewHolder(
        binding: CellItemJustEmptyBinding
    ): DataModelListAdapter<Coupon, CouponMultipleUseCouponCellBinding, CellItemJustEmptyBinding>.ViewHolder =
        EmptyViewHolder(binding)

    /**
     * Finds the position by equality and drops only that one index, so an equal duplicate stays in
     * the list. For example, with a header and the list [A, B, C], removing B gives index 1,
     * leaves [A, C] and notifies adapter position 2.
     */
    fun removeCoupon(coupon: Coupon) {
        val index = list.indexOf(coupon)
        val filteredList = list.filterIndexed { i, _ -> i != index }
        list = filteredList
        notifyItemRemoved(if (headerData != null) index + 1 else index)
    }

    interface OnClickListener {
        fun onCancelCouponItem(coupon: Coupon)
    }

    internal inner class HeaderViewHolder(binding: CouponMultipleUseMemberBarcodeCellBinding) :
        DataModelListAdapterWithOptionalHeader<CouponMultipleConfirmation, CouponMultipleUseMemberBarcodeCellBinding, Coupon, CouponMultipleUseCouponCellBinding, CellItemJustEmptyBinding>.HeaderViewHolder(
            binding
        ) {

        /**
         * The member barcode is fitted and loaded only when memberBarcodeData exists; otherwise
         * the image is hidden at the end.
         */
        override fun bind(item: CouponMultipleConfirmation) {
            super.bind(item)
            binding.confirmation = item
            if (item.timeLimit != null) {
                binding.countDownTextview.text = countDownText
            }
            if (item.memberBarcodeData != null) {
                // Width is adjusted for linear barcodes only; QR codes keep their size before the
                // shared fit-layout helper runs.
                if (item.memberBarcodeData.type != BarcodeType.QR) {
                    barcodeUtil.adjustMembershipBarcodeWidthIfNeeded(binding.memberBarcodeImage)
                }
                BarcodeCouponViewBindingAdapter.barcodeQrImageOnlyFitLayout(
                    binding.memberBarcodeImage,
                    item.memberBarcodeData.type
                )
                MGReImageLoader.loadDataUri(context, item.memberBarcodeData.image).into(binding.memberBarcodeImage)
            }
            binding.memberBarcodeImage.visibility = if (item.memberBarcodeData == null) View.GONE else View.VISIBLE
        }
    }

    internal inner class DataViewHolder(binding: CouponMultipleUseCouponCellBinding) :
        DataModelListAdapter<Coupon, CouponMultipleUseCouponCellBinding, CellItemJustEmptyBinding>.DataViewHolder(
            binding
        ) {
        /**
         * Shows the coupon, whether cancel is allowed, and the coupon's own barcode in the same
         * way the header shows the member barcode.
         */
        override fun bind(item: Coupon, position: Int) {
            super.bind(item, position)
            binding.coupon = item
            binding.isCancelEnabled = isCancelEnabled
            // The index is looked up at click time rather than taken from the bound position,
            // because removals shift positions. A coupon that is no longer in the list (index -1)
            // is ignored.
            binding.cancelButton.setOnDebounceClickListener {
                val couponItem = list.indexOf(item)
                if (couponItem >= 0) {
                    clickListener.onCancelCouponItem(list[couponItem])
                }
            }
            if (item.barcodeData != null) {
                if (item.barcodeData.type != BarcodeType.QR) {
                    barcodeUtil.adjustMembershipBarcodeWidthIfNeeded(binding.barcodeImage)
                }
                // As in the header, the layout helper receives the barcode data type.
                BarcodeCouponViewBindingAdapter.barcodeQrImageOnlyFitLayout(binding.barcodeImage, item.barcodeData.type)
                MGReImageLoader.loadDataUri(context, item.barcodeData.image).into(binding.barcodeImage)
            }
            // The barcode image and the first dotted line are shown or hidden together, based only
            // on whether the coupon has barcodeData.
            binding.barcodeImage.visibility = if (item.barcodeData != null) View.VISIBLE else View.GONE
            binding.firstDottedLine.visibility = if (item.barcodeData == null) View.GONE else View.VISIBLE

        }
    }

    internal inner class EmptyViewHolder(binding: CellItemJustEmptyBinding) :
        DataModelListAdapter<Coupon, CouponMultipleUseCouponCellBinding, CellItemJustEmptyBinding>.EmptyViewHolder(
            binding
        )
}

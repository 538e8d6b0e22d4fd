/*
 * Lists coupons in cells and measures once whether the usable-period end text wraps. While
 * shouldLineBreak is null, the cell at position 0 is bound with a fixed end date and every other
 * cell is GONE. A layout listener then records whether periodEnd spans more than one line and
 * calls notifyDataSetChanged. On that rebind every cell shows its real coupon, using either
 * periodEnd or periodEnd2. Each holder also widens its dashed line to a whole number of dash
 * periods once the line has a width.
 */
package jp.tallevel.coupon.kotlin.ui.multipleuse.confirm

import android.content.Context
import android.graphics.Outline
import android.text.TextUtils
import android.view.View
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import androidx.databinding.ViewDataBinding
import java.util.Date
import jp.tallevel.core.R
import jp.tallevel.core.databinding.CouponMultipleUseConfirmCellBinding
import jp.tallevel.core.ui.DataModelListAdapter
import jp.tallevel.datamodel.Coupon

class CouponMultipleUseConfirmAdapter<EB : ViewDataBinding>(
        context: Context,
        listener: OnClickListener,
        emptyLayoutId: Int
) : DataModelListAdapter<Coupon, CouponMultipleUseConfirmCellBinding, EB>(context, listener) {
    override val dataLayoutResourceId: Int = R.layout.coupon_multiple_use_confirm_cell
    override val emptyLayoutResourceId: Int = emptyLayoutId

    interface OnClickListener : DataModelListAdapter.OnClickListener<Coupon>

    /**
     * Null until the first cell has been measured. All holders of this adapter share it, and
     * nothing here sets it back to null, so the measurement runs once per adapter.
     */
    private var shouldLineBreak: Boolean? = null

    override fun createDataViewHolder(binding: CouponMultipleUseConfirmCellBinding): ViewHolder {
        return DataViewHolder(binding)
    }

    override fun createEmptyViewHolder(binding: EB): ViewHolder {
        return EmptyViewHolder(binding)
    }

    /**
     * The outline and the dashed-line listener are set up once when the holder is created, not on
     * each bind.
     */
    inner class DataViewHolder(
            binding: CouponMultipleUseConfirmCellBinding
    ) : DataModelListAdapter<Coupon, CouponMultipleUseConfirmCellBinding, EB>.DataViewHolder(binding) {
        init {
            setupViews()
        }

        override fun bind(item: Coupon, position: Int) {
            // While nothing has been measured, position 0 serves only as the measuring cell. Its
            // real coupon is bound later, when notifyDataSetChanged rebinds it.
            if (!isLayoutCustomized() && position == 0) {
                determineUsablePeriodLayout(item)
            } else {
                // Before measurement, cells other than position 0 are hidden, so they never appear
                // with a period layout that may still change.
                binding.root.visibility = if (isLayoutCustomized()) View.VISIBLE else View.GONE
                shouldLineBreak?.let {
                    binding.periodEnd.visibility = if (it) View.GONE else View.VISIBLE
                    binding.periodEnd2.visibility = if (it) View.VISIBLE else View.GONE
                }
                // INVISIBLE keeps the ribbon's space in the cell, so the cell's layout does not
                // shift.
                binding.ribbonDone.visibility = View.INVISIBLE
                binding.coupon = item
                super.bind(item, position)
            }
        }

        private fun setupViews() {
            // disable hardware acceleration
            binding.dashedLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            // add rounded corner
            binding.imageView.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    view?.let {
                        outline?.let {
                            val cornerRadius = context.resources.getDimensionPixelSize(R.dimen.coupon_grid_image_radius)
                            // The height is extended by the radius so the bottom corners fall
                            // outside the view, and only the top corners are clipped round.
                            outline.setRoundRect(0, 0, view.width, view.height + cornerRadius, cornerRadius.toFloat())
                            view.clipToOutline = true
                        }
                    }
                }
            }
            // dashed line
            binding.dashedLine.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Passes that leave the line without a width are ignored, and the
                            // listener stays registered until a pass gives it one.
                            if (binding.dashedLine.measuredWidth <= 0) return

                            if (binding.dashedLine.viewTreeObserver.isAlive) {
                                binding.dashedLine.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            }

                            adjustDashedLine()
                        }
                    }
            )
        }

        private fun isLayoutCustomized() = shouldLineBreak != null

        private fun determineUsablePeriodLayout(item: Coupon) {
            binding.periodEnd.visibility = View.INVISIBLE
            binding.periodEnd2.visibility = View.GONE
            // Binding a copy leaves the list's item untouched, and the measured text no longer
            // depends on this coupon's own end date.
            binding.coupon = item.copy(
                    usableEndAt = Date(0) // Fixed date for measuring the period text
            )
            binding.periodEnd.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Passes before data binding has filled the text, or before
                            // periodStart is measured, are skipped because lineCount is not yet
                            // meaningful.
                            if (TextUtils.isEmpty(binding.periodEnd.text.toString())) return
                            if (binding.periodStart.measuredWidth <= 0) {
                                return
                            }

                            if (binding.periodEnd.viewTreeObserver.isAlive) {
                                binding.periodEnd.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            }

                            // True means the end text wraps even at the fixed date, so every later
                            // bind shows periodEnd2 instead of periodEnd.
                            shouldLineBreak = binding.periodEnd.lineCount > 1

                            // Rebinding all cells sends position 0 into the else branch as well,
                            // which then shows its real coupon.
                            notifyDataSetChanged()
                        }
                    }
            )
        }

        internal fun adjustDashedLine() {
            val lineWidth = context.resources.getDimensionPixelSize(R.dimen.coupon_dashed_line_solid)
            val blankWidth = context.resources.getDimensionPixelSize(R.dimen.coupon_dashed_line_blank)
            val pathWidth = lineWidth + blankWidth
            // Lines no wider than one dash period are left as they are.
            if (binding.dashedLine.width <= pathWidth) return

            // Magic number to avoid negative value.
            val paddingNeededOnRight = (pathWidth - (binding.dashedLine.width % pathWidth) + lineWidth) % pathWidth
            binding.dashedLine.layoutParams.width = binding.dashedLine.width + paddingNeededOnRight
            // Shifting left by half the added width keeps the widened line centred on its old
            // position.
            binding.dashedLine.translationX = -paddingNeededOnRight / 2.0f
            binding.dashedLine.requestLayout()
        }
    }

    inner class EmptyViewHolder(binding: EB) : DataModelListAdapter<Coupon, CouponMultipleUseConfirmCellBinding, EB>.EmptyViewHolder(binding)
}

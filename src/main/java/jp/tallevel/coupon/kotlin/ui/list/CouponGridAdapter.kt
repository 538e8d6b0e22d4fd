/*
 * Shows coupons in a grid, with a separate empty-state cell whose heading and message come from
 * the optional blank setting. Each data cell wires its favorite and multiple-use buttons to the
 * shared view model. On every bind it drops the observers from its previous bind and then
 * subscribes to that coupon's favorite and multiple-use states. All cells also observe favorite
 * changes; these replace the matching coupon in the adapter's list unless a load is in progress.
 * The adapter-wide tapped coupon links a favorite tap to the change that later reports it.
 */
package jp.tallevel.coupon.kotlin.ui.list

import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import jp.tallevel.core.R
import jp.tallevel.core.databinding.CellCouponActiveEmptyMessageBinding
import jp.tallevel.core.databinding.GridCouponCellBinding
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.ui.DataModelListAdapter
import jp.tallevel.coupon.kotlin.ui.CouponViewModel
import jp.tallevel.datamodel.Coupon
import jp.tallevel.datamodel.CouponSetting
import jp.tallevel.util.setOnDebounceClickListener

class CouponGridAdapter<EB : ViewDataBinding> constructor(
        context: Context,
        listener: OnClickListener,
        emptyLayoutId: Int,
        var lifecycleOwner: LifecycleOwner,
        private val viewModel: CouponViewModel,
        private val blankSetting: CouponSetting.Blank.Label?,
        private val favoriteChangeListener: OnFavoriteChangeListener? = null,
) : DataModelListAdapter<Coupon, GridCouponCellBinding, EB>(context, listener) {
    override val dataLayoutResourceId = R.layout.grid_coupon_cell

    override val emptyLayoutResourceId = emptyLayoutId

    private var shouldLineBreak: Boolean? = null

    /**
     * While true, updateCoupon ignores incoming changes, so a list being loaded is not patched
     * with single coupons.
     */
    private var isLoading = false

    /**
     * Set by any cell's favorite tap and cleared by whichever cell first receives a change with
     * the same id, just before the favorite listener is told.
     */
    private var tappedCoupon: Coupon? = null

    override fun createDataViewHolder(binding: GridCouponCellBinding): ViewHolder {
        return DataViewHolder(binding)
    }

    override fun createEmptyViewHolder(binding: EB): ViewHolder {
        return EmptyViewHolder(binding)
    }

    fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    inner class EmptyViewHolder(binding: EB) : DataModelListAdapter<Coupon, GridCouponCellBinding, EB>.EmptyViewHolder(binding) {

        override fun bind() {
            (binding as? CellCouponActiveEmptyMessageBinding)?.run {
                heading.text = blankSetting?.heading
                message.text = blankSetting?.message
            }
        }
    }

    inner class DataViewHolder(binding: GridCouponCellBinding) : DataModelListAdapter<Coupon, GridCouponCellBinding, EB>.DataViewHolder(binding) {

        init {
            setupViews()
        }

        // Undoes the observe calls of this holder's last bind
        private val removeObservers = mutableListOf<() -> Unit>()

        /**
         * Subscribes with the adapter's lifecycle owner and records a matching removal, which the
         * next bind runs.
         */
        private fun <T> LiveData<T>.observeUntilRebind(observer: Observer<T>) {
            observe(lifecycleOwner, observer)
            removeObservers += { removeObserver(observer) }
        }

        // Replaces the matching coupon in the list and refreshes its row when it changed
        fun updateCoupon(coupon: Coupon) {
            if (isLoading) {
                return
            }

            // Items are matched by their id against the incoming coupon's userCouponId, both here
            // and when building the new list.
            val item = list.find { it.id == coupon.userCouponId }
            val oldCoupon = item?.copy() ?: return
            val newCoupon = coupon.copy()

            // Equal copies mean nothing changed, so the list is left as is and no row is
            // refreshed.
            if (oldCoupon == newCoupon) {
                return
            }

            val index = list.indexOfFirst { it.id == coupon.userCouponId }
            val newList = list.map { if (it.id == coupon.userCouponId) coupon else it }
            list = newList

            if (index < 0) {
                return
            }

            // RecyclerView throws IllegalStateException if asked to notify while it is computing a
            // layout or scrolling; the failure is logged and the refresh is retried on the view's
            // message queue.
            runCatching { notifyItemChanged(index, null) }.onFailure {
                MGReLogger.d(it)
                try {
                    binding.root.post {
                        notifyItemChanged(index, null)
                    }
                } catch (e: IllegalStateException) {
                    MGReLogger.w(e)
                }
            }
        }

        override fun bind(item: Coupon, position: Int) {
            binding.root.setOnDebounceClickListener {
                listener?.onDataClick(item, position)
            }

            binding.favButton.run {
                // The initial state comes from the view model; the observer below keeps it current
                // afterwards.
                isSelected = viewModel.isFavorited(item)

                setOnClickListener {
                    viewModel.onTapFavorite(item)
                    tappedCoupon = item
                }
            }

            binding.multipleUseButton.run {
                text = viewModel.getMultipleButtonText(item)
                isSelected = viewModel.isSelectedToBeMultiplyUsed(item)
                // A coupon without multiple-use data gets a disabled button.
                isEnabled = item.multiple?.use ?: false

                setOnClickListener {
                    viewModel.onTapMultipleUse(item)
                }
            }

            // Reset on every bind so a recycled cell never keeps a previous coupon's ribbon.
            binding.ribbonDone.visibility = View.INVISIBLE

            // Each bind first removes the observers that this holder added on its previous bind,
            // so they do not pile up on the owner. Comparing against the currently bound coupon
            // drops states for other items.
            removeObservers.forEach { it() }
            removeObservers.clear()
            viewModel.getFavoriteState(item).observeUntilRebind({ state ->
                if (binding.coupon?.userCouponId != state.id) {
                    return@observeUntilRebind
                }

                val current = binding.favButton.isSelected
                binding.favButton.isSelected = state.state
                // The animation plays only when the button goes from unselected to selected, not
                // on unfavoriting or a repeated selected state.
                if (!current && state.state) {
                    val animation = AnimationUtils.loadAnimation(
                            context,
                            R.anim.coupon_favorite_anim,
                    )
                    binding.favButton.startAnimation(animation)
                }
            })

            viewModel.getMultipleUseState(item).observeUntilRebind({ state ->
                if (binding.coupon?.userCouponId != state.id) {
                    return@observeUntilRebind
                }

                binding.multipleUseButton.run {
                    text = viewModel.getMultipleButtonText(item)
                    isSelected = state.state
                    isEnabled = item.multiple?.use ?: false
                }
            })

            // Every bound cell receives this value, so updateCoupon may run once per cell; repeats
            // stop at its equality check.
            viewModel.changeFavoriteCouponLiveData.observeUntilRebind {
                val coupon = it ?: return@observeUntilRebind
                updateCoupon(coupon)

                if (tappedCoupon?.id == coupon.id) {
                    tappedCoupon = null
                    favoriteChangeListener?.onChangeFavorite(coupon)
                }
            }

            // The state observers above compare against this coupon to decide whether a state
            // belongs to this cell.
            binding.coupon = item

            super.bind(item, position)
        }

        private fun setupViews() {
            // The dashed line is drawn with a software layer rather than a hardware one.
            binding.dashedLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            binding.imageView.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    val v = view ?: return
                    val o = outline ?: return
                    val radius = context.resources.getDimensionPixelSize(
                            R.dimen.coupon_grid_image_radius,
                    )
                    // The rectangle reaches one radius below the view, so its lower rounded
                    // corners fall outside the bounds and only the top corners look rounded; with
                    // radius 8 and height 100 the shape spans 0 to 108.
                    o.setRoundRect(0, 0, v.width, v.height + radius, radius.toFloat())
                    v.clipToOutline = true
                }
            }
            binding.dashedLine.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Layout passes before the line has a width are skipped; the listener then
                    // removes itself so the adjustment runs once per cell.
                    if (binding.dashedLine.measuredWidth <= 0) {
                        return
                    }
                    if (binding.dashedLine.viewTreeObserver.isAlive) {
                        binding.dashedLine.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                    adjustDashedLine()
                }
            })
        }

        // Widens the dashed line so it ends on a solid segment, shifting it left to stay centered
        fun adjustDashedLine() {
            val solid = context.resources.getDimensionPixelSize(
                    R.dimen.coupon_dashed_line_solid,
            )
            val space = context.resources.getDimensionPixelSize(
                    R.dimen.coupon_dashed_line_blank,
            ) + solid
            // A line no wider than one dash plus gap is left unchanged.
            if (binding.dashedLine.width <= space) {
                return
            }
            val width = binding.dashedLine.width
            // Extra width needed so the width leaves remainder solid modulo space; with solid 4,
            // gap 2 and width 103, space is 6, 103 % 6 is 1 and blank is (4 + 6 - 1) % 6 = 3,
            // giving 106, which ends on a full 4-pixel dash.
            val blank = (solid + space - (width % space)) % space
            binding.dashedLine.layoutParams.width = width + blank
            // Shifting left by half the added width keeps the widened line centered; for blank 3
            // that is -1.5 pixels.
            binding.dashedLine.translationX = -blank / 2f
            binding.dashedLine.requestLayout()
        }
    }

    interface OnClickListener : DataModelListAdapter.OnClickListener<Coupon>

    interface OnFavoriteChangeListener {
        fun onChangeFavorite(coupon: Coupon)
    }
}

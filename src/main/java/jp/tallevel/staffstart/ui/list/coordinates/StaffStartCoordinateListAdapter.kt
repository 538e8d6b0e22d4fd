/*
 * Binds coordinate items into grid cells and shows a configurable empty-message cell when there is
 * no data. Which constructor is used decides how clicks are routed. The OnClickListener
 * constructor reports one whole-item click. The OnItemClickListener constructor reports main-image
 * and staff clicks separately, and the other listener is left null. Each data holder passes its
 * cell to a DataViewHolderBinder built with the adapter's listeners and margin. The empty holder
 * reads the public emptySetting and emptyClickListener properties, which callers set after
 * construction.
 */
package jp.tallevel.staffstart.ui.list.coordinates

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import jp.tallevel.core.R
import jp.tallevel.core.databinding.StaffstartCoordinatesCellBinding
import jp.tallevel.core.databinding.StaffstartEmptyMessageCellBinding
import jp.tallevel.core.toolkit.image.MGReImageLoader
import jp.tallevel.core.ui.DataModelListAdapter
import jp.tallevel.datamodel.staffstart.Coordinates
import jp.tallevel.staffstart.domain.model.StaffStartPageEmptySetting
import jp.tallevel.staffstart.ui.list.staff.StaffStartStaffListAdapter
import jp.tallevel.util.setOnDebounceClickListener

class StaffStartCoordinateListAdapter : DataModelListAdapter<Coordinates, StaffstartCoordinatesCellBinding, StaffstartEmptyMessageCellBinding> {

    interface OnClickListener : DataModelListAdapter.OnClickListener<Coordinates>
    interface OnItemClickListener {
        fun onMainClicked(data: Coordinates, position: Int)
        fun onStaffClicked(data: Coordinates, position: Int)
    }

    constructor(context: Context, listener: OnClickListener, verticalMargin: Int? = null) : super(context, listener) {
        // Stable IDs come from getItemId, which returns item.id, so two items with the same id
        // would be treated by RecyclerView as the same item.
        setHasStableIds(true)
        dataLayoutResourceId = R.layout.staffstart_coordinates_cell
        emptyLayoutResourceId = R.layout.staffstart_empty_message_cell
        onClickListener = listener
        itemListener = null
        this.verticalMargin = verticalMargin
    }

    /**
     * If itemListener is null here, taps on the main image and the staff area do nothing, because
     * onClickListener is also null.
     */
    constructor(context: Context, itemListener: OnItemClickListener?, verticalMargin: Int? = null) : super(context) {
        setHasStableIds(true)
        dataLayoutResourceId = R.layout.staffstart_coordinates_cell
        emptyLayoutResourceId = R.layout.staffstart_empty_message_cell
        onClickListener = null
        this.itemListener = itemListener
        this.verticalMargin = verticalMargin
    }

    override val dataLayoutResourceId: Int
    override val emptyLayoutResourceId: Int
    private val onClickListener: OnClickListener?
    private val itemListener: OnItemClickListener?
    private val verticalMargin: Int?

    var emptySetting: StaffStartPageEmptySetting? = null
    /**
     * This is read only when the button is tapped, so it can be assigned after the empty cell is
     * bound. emptySetting, by contrast, is read at bind time and must be set before then.
     */
    var emptyClickListener: StaffStartStaffListAdapter.EmptyClickListener? = null

    override fun getItemId(item: Coordinates, position: Int): Long = item.id

    override fun createDataViewHolder(binding: StaffstartCoordinatesCellBinding): ViewHolder = DataViewHolder(binding)
    override fun createEmptyViewHolder(binding: StaffstartEmptyMessageCellBinding): ViewHolder = EmptyViewHolder(binding)

    inner class DataViewHolder(binding: StaffstartCoordinatesCellBinding) : DataModelListAdapter<Coordinates, StaffstartCoordinatesCellBinding, StaffstartEmptyMessageCellBinding>.DataViewHolder(binding) {

        // Created once per holder, so it keeps the listeners and margin the adapter had when this
        // holder was constructed.
        private val binder = DataViewHolderBinder(binding, onClickListener, itemListener, verticalMargin)

        override fun bind(item: Coordinates, position: Int) {
            binder.bind(context, item, position)
            // The cell-specific setup runs first, and the base class bind runs after it.
            super.bind(item, position)
        }
    }

    inner class EmptyViewHolder(binding: StaffstartEmptyMessageCellBinding) : DataModelListAdapter<Coordinates, StaffstartCoordinatesCellBinding, StaffstartEmptyMessageCellBinding>.EmptyViewHolder(binding) {

        override fun bind() {
            // A null setting clears the heading and message and hides the button, because each
            // safe call yields null.
            emptySetting.let {
                binding.heading.text = it?.heading
                binding.message.text = it?.message
                // The button shows only for a non-empty buttonMessage. Both null and "" hide it.
                binding.button.visibility = if (it?.buttonMessage.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.button.text = it?.buttonMessage
                binding.button.setOnDebounceClickListener {
                    emptyClickListener?.onClickButton()
                }
            }
        }
    }

    /**
     * A nested class rather than an inner one, so it can bind a coordinates cell without an
     * adapter instance when the listeners are passed in directly.
     */
    class DataViewHolderBinder(private val binding: StaffstartCoordinatesCellBinding,
                                private val listener: OnClickListener? = null,
                                private val itemListener: OnItemClickListener? = null,
                                private val verticalMargin: Int? = null) {

        @SuppressLint("SetTextI18n", "CheckResult")
        fun bind(context: Context, item: Coordinates, position: Int) {

            binding.coordinates = item

            // The margin is applied only when a value was given and the cell's layout params are
            // GridLayoutManager.LayoutParams. The top margin takes the value and the bottom margin
            // is forced to 0.
            verticalMargin?.let {
                (binding.content.layoutParams as? GridLayoutManager.LayoutParams)?.apply {
                    topMargin = verticalMargin
                    bottomMargin = 0
                }
            }

            // お気に入り数
            with (binding) {
                // The favourite block is hidden when the count is null, so no count text is set
                // for that item.
                favLayout.visibility = if (item.favoriteCount != null) View.VISIBLE else View.GONE
                item.favoriteCount?.let {
                    // "%,d" adds the default locale's grouping separators, for example 12345
                    // becomes "12,345" in an English locale.
                    favCount.text = String.format("%,d", it)
                }

                rank.visibility = if (item.rankNumber == null) View.GONE else View.VISIBLE

                mainImage.setOnDebounceClickListener {
                    // itemListener takes priority. Its let returns Unit, which is non-null, so the
                    // elvis fallback to onDataClick runs only when itemListener is null.
                    itemListener?.let { it.onMainClicked(item, position) } ?: listener?.onDataClick(item, position)
                }
                staffBackground.setOnDebounceClickListener {
                    // Staff taps are reported only through OnItemClickListener. With the
                    // OnClickListener constructor they are ignored.
                    itemListener?.onStaffClicked(item, position)
                }
            }

            // スタッフ画像
            item.staff?.image.let {
                // This is let, not ?.let, so a missing staff or a missing image both reach the
                // else branch.
                if (it != null) {
                    MGReImageLoader
                            .load(context, it)
                            .circle()
                            .into(binding.staffImage)
                } else {
                    // The placeholder is set explicitly so that a recycled view does not keep the
                    // previous item's staff photo.
                    binding.staffImage.setImageResource(R.drawable.ic_noimage_person)
                }
            }

        }
    }
}

/*
 * Feeds a RecyclerView with an optional tag header, coordinate cells and an empty-message cell,
 * each from its own layout and binding. The base adapter turns these into view holders through the
 * three create methods. The tag adapter is created in createHeaderViewHolder, so a header must be
 * created before any header bind reads it. showOnlyHeader and reset share the hideEmptyLayout
 * flag, which EmptyViewHolder reads when it binds. Empty-cell text and the button action come from
 * emptySetting and emptyClickListener, which callers set before binding.
 */
package jp.tallevel.staffstart.ui.list.home

import android.content.Context
import android.view.View

import androidx.core.view.isVisible

import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayoutManager

import jp.tallevel.core.R
import jp.tallevel.core.databinding.StaffstartCoordinatesCellBinding
import jp.tallevel.core.databinding.StaffstartEmptyMessageCellBinding
import jp.tallevel.core.databinding.StaffstartHomeTagHeaderBinding
import jp.tallevel.core.ui.DataModelListAdapter
import jp.tallevel.core.ui.DataModelListAdapterWithOptionalHeader
import jp.tallevel.datamodel.staffstart.Coordinates
import jp.tallevel.datamodel.staffstart.Tag
import jp.tallevel.datamodel.staffstart.TagList
import jp.tallevel.staffstart.domain.model.StaffStartPageEmptySetting
import jp.tallevel.staffstart.ui.list.coordinates.StaffStartCoordinateListAdapter
import jp.tallevel.staffstart.ui.list.staff.StaffStartStaffListAdapter
import jp.tallevel.staffstart.ui.widget.StaffStartTagAdapter
import jp.tallevel.util.setOnDebounceClickListener

class StaffStartHomeAdapter(
    context: Context,
    private val itemClickListener: StaffStartCoordinateListAdapter.OnItemClickListener,
    private val tagClickListener: TagClickListener?
) : DataModelListAdapterWithOptionalHeader<TagList, StaffstartHomeTagHeaderBinding, Coordinates, StaffstartCoordinatesCellBinding, StaffstartEmptyMessageCellBinding>(context) {

    /**
     * Set only by createHeaderViewHolder, so reading it before a header holder exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tagAdapter: StaffStartTagAdapter
    /**
     * When true, the empty cell is bound but its root is GONE, so only the header shows.
     */
    var hideEmptyLayout = false
    var emptySetting: StaffStartPageEmptySetting? = null
    var emptyClickListener: StaffStartStaffListAdapter.EmptyClickListener? = null

    init {
        setHasStableIds(true)
    }

    /**
     * Stable ids come straight from the coordinate id, so two coordinates with the same id would
     * share one item id.
     */
    override fun getItemId(item: Coordinates, position: Int): Long = item.id

    override val headerLayoutResourceId: Int = R.layout.staffstart_home_tag_header

    override val dataLayoutResourceId: Int = R.layout.staffstart_coordinates_cell

    override val emptyLayoutResourceId: Int = R.layout.staffstart_empty_message_cell

    override fun createHeaderViewHolder(binding: StaffstartHomeTagHeaderBinding): ViewHolder {
        // A new tag adapter replaces the field on each header holder creation; a tag click goes to
        // tagClickListener and does nothing when that is null.
        tagAdapter = StaffStartTagAdapter(context) { tag, idx ->
            tagClickListener?.onClickTag(tag)
        }
        return HeaderViewHolder(binding)
    }

    override fun createDataViewHolder(binding: StaffstartCoordinatesCellBinding): ViewHolder {
        return DataViewHolder(binding)
    }

    override fun createEmptyViewHolder(binding: StaffstartEmptyMessageCellBinding): ViewHolder {
        return EmptyViewHolder(binding)
    }

    override fun reset() {
        // Cleared before super.reset so a later normal load shows the empty cell again.
        hideEmptyLayout = false
        super.reset()
    }

    fun showOnlyHeader(headerData: TagList?) {
        reset()
        hideEmptyLayout = true
        // An empty data list with the header leaves the header as the only visible content.
        append(headerData, emptyList())
    }

    inner class HeaderViewHolder(binding: StaffstartHomeTagHeaderBinding) : DataModelListAdapterWithOptionalHeader<TagList, StaffstartHomeTagHeaderBinding, Coordinates, StaffstartCoordinatesCellBinding, StaffstartEmptyMessageCellBinding>.HeaderViewHolder(binding) {

        /**
         * Per holder, so the recycler view's adapter and layout manager are attached once even
         * when bind runs many times.
         */
        private var isInitialized = false

        override fun bind(item: TagList) {
            if (!isInitialized) {
                binding.tagsRecyclerview.apply {
                    adapter = tagAdapter
                    // Shows the tags in at most fixMaxLine flex lines
                    layoutManager = object : FlexboxLayoutManager(context) {
                        private val fixMaxLine = 2
                        // Trims the computed lines in place: with 5 lines, subList(2, 5).clear()
                        // drops 3 and leaves the first 2.
                        override fun getFlexLinesInternal(): MutableList<FlexLine> {
                            return super.getFlexLinesInternal().apply {
                                if (size > fixMaxLine) {
                                    subList(fixMaxLine, size).clear()
                                }
                            }
                        }
                    }
                    // Nested scrolling is turned off, so the tag list does not take scroll
                    // gestures from the outer list.
                    setNestedScrollingEnabled(false)
                    setHasFixedSize(false)
                }
                isInitialized = true
            }

            binding.tagLayout.isVisible = item.tags.isNotEmpty()
            // Compares with equals, so the tag adapter is rebuilt only when the tag content
            // changes.
            if (tagAdapter.items != item.tags) {
                tagAdapter.reset()
                tagAdapter.append(item.tags)
            }
        }
    }

    inner class DataViewHolder(binding: StaffstartCoordinatesCellBinding) : DataModelListAdapter<Coordinates, StaffstartCoordinatesCellBinding, StaffstartEmptyMessageCellBinding>.DataViewHolder(binding) {

        /**
         * Cell binding is delegated to the coordinate list adapter's binder, with only
         * itemClickListener passed and null for the other two arguments.
         */
        private val binder = StaffStartCoordinateListAdapter.DataViewHolderBinder(
            binding,
            null,
            itemClickListener,
            null
        )

        override fun bind(item: Coordinates, position: Int) {
            binder.bind(context, item, position)
            // The binder fills the cell before the base bind runs.
            super.bind(item, position)
        }
    }

    inner class EmptyViewHolder(binding: StaffstartEmptyMessageCellBinding) : DataModelListAdapter<Coordinates, StaffstartCoordinatesCellBinding, StaffstartEmptyMessageCellBinding>.EmptyViewHolder(binding) {
        override fun bind() {
            // A local copy keeps every read in this bind on the same setting.
            val emptySetting = emptySetting
            binding.heading.text = emptySetting?.heading
            binding.message.text = emptySetting?.message
            // A null or empty buttonMessage hides the button, e.g. "" gives GONE.
            binding.button.visibility =
                if (emptySetting?.buttonMessage.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.button.text = emptySetting?.buttonMessage
            // Each bind sets a new debounced listener that replaces the old one, and the click
            // does nothing when emptyClickListener is null.
            binding.button.setOnDebounceClickListener {
                emptyClickListener?.onClickButton()
            }
            binding.root.visibility = if (hideEmptyLayout) View.GONE else View.VISIBLE
        }
    }

    fun interface TagClickListener {
        fun onClickTag(tag: Tag)
    }
}

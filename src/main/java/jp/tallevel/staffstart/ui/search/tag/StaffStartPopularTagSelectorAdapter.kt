/*
 * Lists popular search tags, where each selected tag is turned into an empty, hidden row instead
 * of being removed. show and hide flip a tag's isSelected flag and notify that row.
 * getItemViewType then picks the empty or cell holder. Stable ids come from the order in which
 * each distinct Tag is first seen, kept in dataSet, so a tag keeps its id when the list changes.
 */
package jp.tallevel.staffstart.ui.search.tag

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.tallevel.core.R
import jp.tallevel.core.databinding.StaffstartJustEmptyBinding
import jp.tallevel.core.databinding.StaffstartSearchSelectorCellBinding
import jp.tallevel.core.ui.DataModelListAdapter
import jp.tallevel.datamodel.staffstart.Tag
import jp.tallevel.staffstart.domain.model.CoordinatesTagViewModel

/**
 * 人気の検索条件を表すアダプタ
 */
class StaffStartPopularTagSelectorAdapter(context: Context, listener: OnClickListener)
  : DataModelListAdapter<CoordinatesTagViewModel, StaffstartSearchSelectorCellBinding, StaffstartJustEmptyBinding>(context, listener) {

  override val dataLayoutResourceId = R.layout.staffstart_search_selector_cell
  override val emptyLayoutResourceId = R.layout.staffstart_just_empty

  enum class ViewType { Visible, Gone }

  init {
    setHasStableIds(true)
  }

  private val dataSet: MutableList<Tag> = mutableListOf()

  /**
   * The id is the tag's index in dataSet, which is appended on first sight and is never cleared
   * here. For example, if tags A and B are seen first they get ids 0 and 1, and they keep those
   * ids if the list later shows B before A. Equal Tag objects share one id, and a position out of
   * range gives NO_ID.
   */
  override fun getItemId(position: Int): Long {
    if (position >= 0 && position < list.size) {
      val tag = list[position].tag
      if (!dataSet.contains(tag)) {
        dataSet.add(tag)
      }
      return dataSet.indexOf(tag).toLong()
    } else {
      return RecyclerView.NO_ID
    }
  }

  /**
   * Selected items take the Gone type, so they are built as EmptyViewHolder rather than a selector
   * cell.
   */
  override fun getItemViewType(position: Int): Int = when (list[position].isSelected) {
    true -> ViewType.Gone.ordinal
    false -> ViewType.Visible.ordinal
  }

  /**
   * Only the Gone type is built here, and every other type is created by the base adapter.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
      when (viewType == ViewType.Gone.ordinal) {
        true -> EmptyViewHolder(StaffstartJustEmptyBinding.inflate(LayoutInflater.from(context), parent, false))
        false -> super.onCreateViewHolder(parent, viewType)
      }

  /**
   * Empty holders bind without an item. Data holders go through the base binding, which ends in
   * DataViewHolder.bind.
   */
  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    when (holder) {
      is EmptyViewHolder -> holder.bind()
      else               -> super.onBindViewHolder(holder, position)
    }
  }

  inner class DataViewHolder(binding: StaffstartSearchSelectorCellBinding) : DataModelListAdapter<CoordinatesTagViewModel, StaffstartSearchSelectorCellBinding, StaffstartJustEmptyBinding>.DataViewHolder(binding) {

    /**
     * The check mark is always hidden. The row and its border are also hidden when the item is
     * selected, which repeats the view-type rule for any data holder bound to a selected item.
     */
    override fun bind(item: CoordinatesTagViewModel, position: Int) {
      val visible = item.isSelected.not()

      binding.item = item
      binding.check.visibility = View.GONE
      binding.border.visibility = if (visible) View.VISIBLE else View.GONE
      binding.root.visibility = if (visible) View.VISIBLE else View.GONE
      binding.root.setOnClickListener {
        this@StaffStartPopularTagSelectorAdapter.listener?.onDataClick(item, position)
      }
    }
  }

  override fun createDataViewHolder(binding: StaffstartSearchSelectorCellBinding): ViewHolder =
      DataViewHolder(binding)

  override fun createEmptyViewHolder(binding: StaffstartJustEmptyBinding): ViewHolder =
      EmptyViewHolder(binding)

  inner class EmptyViewHolder(binding: StaffstartJustEmptyBinding) : DataModelListAdapter<CoordinatesTagViewModel, StaffstartSearchSelectorCellBinding, StaffstartJustEmptyBinding>.EmptyViewHolder(binding)

  fun show(tag: Tag) {
    showTag(tag, true)
  }

  fun hide(tag: Tag) {
    showTag(tag, false)
  }

  fun resetSelectedAll() {
    // Only the flags are cleared, and no change notification is sent from here.
    list.map { it.isSelected = false }
  }

  /**
   * Selected items are the ones hidden from this list.
   */
  fun getSelectedList(): List<CoordinatesTagViewModel> {
    return list.filter { it.isSelected }
  }

  /**
   * An item flips only when its flag equals show, so show on an already visible tag or hide on an
   * already hidden tag changes nothing. Every matching row is flipped and notified with a non-null
   * payload.
   */
  private fun showTag(tag: Tag, show: Boolean) {
    list.forEachIndexed { index, item ->
      if (item.tag == tag && item.isSelected == show) {
        item.isSelected = show.not()
        notifyItemChanged(index, Any())
      }
    }
  }

  interface OnClickListener : DataModelListAdapter.OnClickListener<CoordinatesTagViewModel>
}

/*
 * Groups appended items into sections and flattens them into rows: each section contributes a
 * header row followed by its items. The loading state works like DataModelListAdapter. The map
 * from createDataSource is created on the first append and kept across appends, so later pages add
 * to existing sections, and the map's iteration order decides section order. reset discards the
 * map, so the next append starts a fresh one. Holders look up their row by adapter position
 * through bindAt.
 */
package jp.tallevel.core.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * セクションごとに見出しをつけてデータモデルを表示するアダプタ。
 * データは createSection でセクションに振り分け、createDataSource の順に並べる。
 *
 * @param S セクション
 * @param BS セクション見出しのバインディング
 */
abstract class SectionDataListAdapter<S, BS : ViewDataBinding, D, B1 : ViewDataBinding, B2 : ViewDataBinding>(
    protected val context: Context,
    protected val listener: OnClickListener<S, D>? = null
) : RecyclerView.Adapter<SectionDataListAdapter<S, BS, D, B1, B2>.ViewHolder>() {

    enum class LoadingState {
        NOT_LOADED,
        EMPTY,
        LOADED
    }

    interface OnClickListener<S, D> {
        fun onDataClick(section: S, data: D, position: Int)
    }

    /** 表示する行。見出しは data が null */
    private class Row<S, D>(val section: S, val data: D?)

    /**
     * Null until the first append, and null again after reset.
     */
    private var dataSource: MutableMap<S, MutableList<D>>? = null

    /**
     * Always rebuilt from the whole map, never patched.
     */
    private var rows: List<Row<S, D>> = emptyList()

    var state: LoadingState = LoadingState.NOT_LOADED
        private set

    protected abstract val sectionHeaderLayoutResourceId: Int

    protected abstract val dataLayoutResourceId: Int

    protected abstract val emptyLayoutResourceId: Int

    protected abstract fun createDataSource(): MutableMap<S, MutableList<D>>

    protected abstract fun createSection(item: D): S

    protected abstract fun createSectionHeaderViewHolder(binding: BS): ViewHolder

    protected abstract fun createDataViewHolder(binding: B1): ViewHolder

    protected abstract fun createEmptyViewHolder(binding: B2): ViewHolder

    open fun getItemId(item: D, position: Int): Long = position.toLong()

    open fun append(list: List<D>) {
        val source = dataSource ?: createDataSource().also { dataSource = it }
        // Each item is filed under the section createSection returns; a section seen for the first
        // time gets a new list at the end of the map's order.
        list.forEach { source.getOrPut(createSection(it)) { mutableListOf() }.add(it) }
        // With an insertion-ordered map, items A1, B1 and then A2 give the rows: A header, A1, A2,
        // B header, B1.
        rows = source.flatMap { (section, data) -> listOf(Row<S, D>(section, null)) + data.map { Row(section, it) } }
        // Every map entry adds at least a header row, so EMPTY means the map has no sections, e.g.
        // the first append after reset was empty.
        state = if (rows.isEmpty()) LoadingState.EMPTY else LoadingState.LOADED
        notifyDataSetChanged()
    }

    open fun reset() {
        // Dropping the map makes the next append create a new one through createDataSource.
        dataSource = null
        rows = emptyList()
        state = LoadingState.NOT_LOADED
        notifyDataSetChanged()
    }

    /**
     * EMPTY still shows one row, for the empty-state holder.
     */
    override fun getItemCount(): Int = when (state) {
        LoadingState.NOT_LOADED -> 0
        LoadingState.EMPTY -> 1
        LoadingState.LOADED -> rows.size
    }

    override fun getItemViewType(position: Int): Int = when {
        state == LoadingState.EMPTY -> VIEW_TYPE_EMPTY
        // Header rows are the ones whose data is null.
        rows[position].data == null -> VIEW_TYPE_SECTION
        else -> VIEW_TYPE_DATA
    }

    override fun getItemId(position: Int): Long {
        // Header and empty rows get -1 - position, e.g. -1 at position 0 and -3 at position 2.
        // Data rows use getItemId(item, position).
        val data = rows.getOrNull(position)?.data ?: return -1L - position
        return getItemId(data, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_EMPTY -> createEmptyViewHolder(DataBindingUtil.inflate(inflater, emptyLayoutResourceId, parent, false))
            VIEW_TYPE_SECTION -> createSectionHeaderViewHolder(DataBindingUtil.inflate(inflater, sectionHeaderLayoutResourceId, parent, false))
            else -> createDataViewHolder(DataBindingUtil.inflate(inflater, dataLayoutResourceId, parent, false))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // There is no payload overload here, so every bind is a full bind through bindAt.
        holder.bindAt(position)
    }

    open inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal open fun bindAt(position: Int) {}
    }

    open inner class SectionHeaderViewHolder(val binding: BS) : ViewHolder(binding.root) {

        open fun bind(section: S) {
            binding.executePendingBindings()
        }

        override fun bindAt(position: Int) {
            bind(rows[position].section)
        }
    }

    open inner class DataViewHolder(val binding: B1) : ViewHolder(binding.root) {

        open fun bind(section: S, item: D, position: Int) {
            binding.executePendingBindings()
        }

        @Suppress("UNCHECKED_CAST")
        override fun bindAt(position: Int) {
            val row = rows[position]
            // The cast relies on getItemViewType sending only rows with non-null data to this
            // holder.
            bind(row.section, row.data as D, position)
        }
    }

    open inner class EmptyViewHolder(val binding: B2) : ViewHolder(binding.root) {

        open fun bind() {
            binding.executePendingBindings()
        }

        override fun bindAt(position: Int) {
            bind()
        }
    }

    private companion object {
        const val VIEW_TYPE_DATA = 0
        const val VIEW_TYPE_EMPTY = 1
        const val VIEW_TYPE_SECTION = 2
    }
}

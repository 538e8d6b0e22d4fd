/*
 * Turns a list plus a three-way loading state into RecyclerView rows. Before loading there are no
 * rows. When loaded with no data there is a single empty-state row, and otherwise one row per
 * item. Subclasses may reserve leadingCount rows before these. append, set and reset replace the
 * list and call notifyDataSetChanged. Binding is routed through ViewHolder.bindAt, which the data
 * and empty holders override. Subclasses supply the layouts and holder factories, and customise
 * bind.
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
 * データモデルのリストを表示するアダプタ。
 * 読み込み前は何も表示せず、空のときは空表示用のセルを1つだけ表示する。
 *
 * @param D データモデル
 * @param B1 データセルのバインディング
 * @param B2 空表示セルのバインディング
 */
abstract class DataModelListAdapter<D, B1 : ViewDataBinding, B2 : ViewDataBinding>(
    protected val context: Context,
    protected open val listener: OnClickListener<D>? = null
) : RecyclerView.Adapter<DataModelListAdapter<D, B1, B2>.ViewHolder>() {

    enum class LoadingState {
        NOT_LOADED,
        EMPTY,
        LOADED
    }

    interface OnClickListener<D> {
        fun onDataClick(data: D, position: Int)
    }

    /**
     * append assigns a new combined list rather than mutating this one. A List obtained earlier
     * from items is therefore not changed by later appends.
     */
    protected var list: List<D> = emptyList()

    val items: List<D>
        get() = list

    /**
     * Drives the row count and the view type. In this class it is changed only by append and
     * reset.
     */
    var state: LoadingState = LoadingState.NOT_LOADED
        protected set

    protected abstract val dataLayoutResourceId: Int

    protected abstract val emptyLayoutResourceId: Int

    protected abstract fun createDataViewHolder(binding: B1): ViewHolder

    protected abstract fun createEmptyViewHolder(binding: B2): ViewHolder

    /** ヘッダーなど、データより前に並ぶ行の数 */
    protected open val leadingCount: Int
        get() = 0

    /**
     * The default is the adapter position, including leading rows, so an item's id changes when
     * rows before it are added or removed.
     */
    open fun getItemId(item: D, position: Int): Long = position.toLong()

    open fun isClickable(item: D, position: Int): Boolean = true

    /**
     * 末尾に追加する。空のリストしか無ければ空表示になる
     */
    open fun append(list: List<D>) {
        this.list = this.list + list
        // The state follows the combined list, not the new chunk. Appending an empty page to
        // existing data stays LOADED; an empty first page gives EMPTY.
        state = if (this.list.isEmpty()) LoadingState.EMPTY else LoadingState.LOADED
        notifyDataSetChanged()
    }

    /**
     * 内容を入れ替える
     */
    open fun set(list: List<D>) {
        // Clearing first lets append derive the state from the new list alone, so set(emptyList())
        // shows the empty row.
        this.list = emptyList()
        append(list)
    }

    /**
     * 読み込み前の状態に戻す
     */
    open fun reset() {
        list = emptyList()
        state = LoadingState.NOT_LOADED
        notifyDataSetChanged()
    }

    /**
     * EMPTY counts one row for the placeholder. With leadingCount 1 and 5 loaded items,
     * getItemCount is 6.
     */
    private val bodyCount: Int
        get() = when (state) {
            LoadingState.NOT_LOADED -> 0
            LoadingState.EMPTY -> 1
            LoadingState.LOADED -> list.size
        }

    override fun getItemCount(): Int = leadingCount + bodyCount

    /**
     * In EMPTY, every position reports the empty type here, leading ones included. A subclass with
     * leading rows has to answer for those positions before calling this.
     */
    override fun getItemViewType(position: Int): Int =
        if (state == LoadingState.EMPTY) VIEW_TYPE_EMPTY else VIEW_TYPE_DATA

    override fun getItemId(position: Int): Long {
        val index = position - leadingCount
        // Data rows delegate to getItemId(item, position). Leading and empty rows get ID_EMPTY -
        // position, e.g. -2 at position 0 and -3 at position 1, so they never collide with
        // non-negative data ids.
        return if (state == LoadingState.LOADED && index in list.indices) getItemId(list[index], position) else ID_EMPTY - position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            VIEW_TYPE_EMPTY -> createEmptyViewHolder(inflate(emptyLayoutResourceId, parent))
            else -> createDataViewHolder(inflate(dataLayoutResourceId, parent))
        }
    }

    protected fun <B : ViewDataBinding> inflate(layoutId: Int, parent: ViewGroup): B =
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A full bind passes an empty payload list, so bindAt takes its full-bind branch.
        holder.bindAt(position, mutableListOf())
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Non-empty payloads go straight to bindAt for a partial rebind; an empty list means a
        // full bind.
        if (payloads.isEmpty()) onBindViewHolder(holder, position) else holder.bindAt(position, payloads)
    }

    open inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * A no-op by default, so a holder that does not override it binds nothing.
         */
        internal open fun bindAt(position: Int, payloads: MutableList<Any>) {}
    }

    open inner class DataViewHolder(val binding: B1) : ViewHolder(binding.root) {

        /** Subclasses set their variables before or after this call; data binding applies them before the next frame. */
        open fun bind(item: D, position: Int) {
            // Only the root's clickable flag follows isClickable; no click listener is attached
            // here.
            binding.root.isClickable = isClickable(item, position)
        }

        open fun bind(item: D, position: Int, payloads: MutableList<Any>) {
            bind(item, position)
        }

        override fun bindAt(position: Int, payloads: MutableList<Any>) {
            // Subtracting leadingCount turns the adapter position into a list index. bind still
            // receives the adapter position.
            val item = list[position - leadingCount]
            if (payloads.isEmpty()) bind(item, position) else bind(item, position, payloads)
            // Flushes bindings immediately, so the row has its values when it is measured, instead
            // of at the next frame.
            binding.executePendingBindings()
        }
    }

    open inner class EmptyViewHolder(val binding: B2) : ViewHolder(binding.root) {

        open fun bind() {
            binding.executePendingBindings()
        }

        override fun bindAt(position: Int, payloads: MutableList<Any>) {
            bind()
        }
    }

    companion object {
        const val VIEW_TYPE_DATA = 0
        const val VIEW_TYPE_EMPTY = 1
        /**
         * This class never returns this type; it is reserved for subclasses that put header rows
         * first.
         */
        const val VIEW_TYPE_HEADER = 2
        private const val ID_EMPTY = -2L
    }
}

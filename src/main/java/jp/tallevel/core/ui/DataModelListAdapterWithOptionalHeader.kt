/*
 * Adds one leading header row to DataModelListAdapter whenever headerData is set. It does this by
 * overriding leadingCount, so the base class offsets its row count, list indices and ids. The
 * header position gets its own view type, id and holder, and every other position falls through to
 * the base logic. In this class, headerData changes only through append(header, list) and reset.
 */
package jp.tallevel.core.ui

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/**
 * 先頭に任意のヘッダーを1行表示できる DataModelListAdapter。
 * ヘッダーは headerData が null でないときだけ表示する。
 *
 * @param H ヘッダーのデータ
 * @param BH ヘッダーのバインディング
 */
abstract class DataModelListAdapterWithOptionalHeader<H, BH : ViewDataBinding, D, B1 : ViewDataBinding, B2 : ViewDataBinding>(
    context: Context,
    listener: DataModelListAdapter.OnClickListener<D>? = null
) : DataModelListAdapter<D, B1, B2>(context, listener) {

    interface OnClickListener<H, D> : DataModelListAdapter.OnClickListener<D> {
        fun onHeaderClick(data: H)
    }

    /**
     * Non-null means the first row is a header bound to this value. Null removes the header row.
     */
    var headerData: H? = null
        protected set

    protected abstract val headerLayoutResourceId: Int

    protected abstract fun createHeaderViewHolder(binding: BH): ViewHolder

    open fun isHeaderClickable(item: H): Boolean = true

    override val leadingCount: Int
        get() = if (headerData != null) 1 else 0

    /**
     * ヘッダーを差し替えてリストを末尾に追加する
     */
    open fun append(headerData: H?, list: List<D>) {
        this.headerData = headerData
        // The header is stored before append, so leadingCount already includes it when append
        // calls notifyDataSetChanged.
        append(list)
    }

    override fun reset() {
        headerData = null
        super.reset()
    }

    /**
     * Checked before the base EMPTY rule, so a header stays a header even when the list is empty.
     */
    override fun getItemViewType(position: Int): Int =
        if (position < leadingCount) VIEW_TYPE_HEADER else super.getItemViewType(position)

    /**
     * Must also be decided here, because the base method would give a header position a
     * placeholder id.
     */
    override fun getItemId(position: Int): Long =
        if (position < leadingCount) ID_HEADER else super.getItemId(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        if (viewType == VIEW_TYPE_HEADER) createHeaderViewHolder(inflate(headerLayoutResourceId, parent))
        else super.onCreateViewHolder(parent, viewType)

    open inner class HeaderViewHolder(val binding: BH) : ViewHolder(binding.root) {

        open fun bind(item: H) {
            val clickable = isHeaderClickable(item)
            binding.root.isClickable = clickable
            if (clickable) {
                // Header clicks reach the listener only if it also implements this adapter's
                // OnClickListener. A listener that handles data clicks only leaves the header
                // clickable but with no action.
                @Suppress("UNCHECKED_CAST")
                (listener as? OnClickListener<H, D>)?.let { l ->
                    binding.root.setOnClickListener { l.onHeaderClick(item) }
                }
            }
        }

        override fun bindAt(position: Int, payloads: MutableList<Any>) {
            // Reads headerData at bind time, so the header shows the value stored when the list
            // was last notified. Pending bindings are flushed even when it is null.
            headerData?.let { bind(it) }
            binding.executePendingBindings()
        }
    }

    private companion object {
        /**
         * -1 keeps the header apart from the base ids, which are -2 or lower for placeholders and
         * 0 or more for data by default.
         */
        const val ID_HEADER = -1L
    }
}

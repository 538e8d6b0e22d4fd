/*
 * Binds a side-menu headline row. It sets the label text and routes a debounced click back to the
 * click interface. When the headline is hidden, it also collapses the row so it takes no space in
 * the list.
 */
package jp.tallevel.sidemenu.ui

import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import jp.tallevel.core.databinding.CellNavigationLabelBinding
import jp.tallevel.sidemenu.domain.entity.SideMenuHeadline
import jp.tallevel.sidemenu.domain.model.SideMenuInterface
import jp.tallevel.sidemenu.domain.model.SideMenuPosition
import jp.tallevel.util.setOnDebounceClickListener

/**
 * サイドメニュー見出し用 ViewHolderListener
 */
open class SideMenuHeadlineViewHolderListener(
    private val binding: CellNavigationLabelBinding,
    private val onClickListenerInterface: SideMenuClickListenerInterface
) : AbstractSideMenuViewHolder(binding.root) {

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        item: SideMenuInterface,
        position: SideMenuPosition
    ) {
        // If the holder is not this type, or the item is not a SideMenuHeadline, binding returns
        // early and changes nothing, so a recycled view keeps its old contents.
        val holder = viewHolder as? SideMenuHeadlineViewHolderListener ?: return
        val headline = item as? SideMenuHeadline ?: return

        holder.binding.root.setOnDebounceClickListener {
            // The click goes to this instance's listener and passes the item that was bound.
            this.onClickListenerInterface.onClick(item)
        }
        holder.binding.label.text = headline.headline
        // Visibility and size are set on this holder's own itemView, while the text goes through
        // the cast holder. Hiding alone would leave an empty slot in a RecyclerView, so the layout
        // params are swapped too.
        itemView.isVisible = headline.isShow
        itemView.layoutParams = if (headline.isShow) {
            RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else {
            // A hidden headline gets 0x0 params, so the row has no height.
            RecyclerView.LayoutParams(0, 0)
        }
    }
}

/*
 * Binds a side-menu entry row: label, an optional badge count, an optional icon, the section
 * divider and the header border. It hides the whole row when the item is not shown. Clicks are
 * debounced and passed to the click interface. The header border is cleared on every bind, and
 * showHeaderBorder turns it back on afterwards.
 */
package jp.tallevel.sidemenu.ui

import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import jp.tallevel.core.databinding.CellNavigationItemBinding
import jp.tallevel.core.toolkit.image.MGReImageLoader
import jp.tallevel.sidemenu.domain.entity.SideMenuItem
import jp.tallevel.sidemenu.domain.model.SideMenuInterface
import jp.tallevel.sidemenu.domain.model.SideMenuPosition
import jp.tallevel.util.setOnDebounceClickListener

/**
 * サイドメニュー項目用 ViewHolderListener
 */
open class SideMenuItemViewHolderListener(
    val binding: CellNavigationItemBinding,
    private val onClickListenerInterface: SideMenuClickListenerInterface
) : AbstractSideMenuViewHolder(binding.root) {

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        item: SideMenuInterface,
        position: SideMenuPosition
    ) {
        // A mismatched holder or item type makes binding a no-op.
        val holder = viewHolder as? SideMenuItemViewHolderListener ?: return
        val itemData = item as? SideMenuItem ?: return

        holder.binding.root.setOnDebounceClickListener {
            this.onClickListenerInterface.onClick(item)
        }
        // The badge shows only for non-null, non-blank text, so " " hides it. Text is assigned
        // whenever it is non-null, even if blank, and a null badge leaves the previous text in
        // place.
        holder.binding.navigationCount.isVisible = !itemData.badgeText.isNullOrBlank()
        itemData.badgeText?.let { holder.binding.navigationCount.text = it }
        holder.binding.label.text = itemData.attribute.label
        val image = itemData.attribute.image
        // Without an image the icon is hidden and nothing is loaded. With one, MGReImageLoader
        // loads it into the icon using the icon's context.
        holder.binding.icon.isVisible = image != null
        if (image != null) {
            MGReImageLoader.load(holder.binding.icon.context, image).into(holder.binding.icon)
        }
        // ヘッダー境界線と区切り線はこのViewHolder自身のものを更新する
        this.binding.headerBorder.isGone = true
        // The divider is hidden on the last row of a section and shown on every other row.
        this.binding.border.isVisible = !position.inSection.isBottom
        holder.binding.root.layoutParams = if (item.isShow) {
            RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else {
            // A hidden item gets 0x0 layout params so the collapsed row takes no height.
            RecyclerView.LayoutParams(0, 0)
        }
    }

    /**
     * This acts on the holder it is given, not on this instance, and only ever turns the border
     * on.
     */
    fun showHeaderBorder(viewHolder: SideMenuItemViewHolderListener) {
        viewHolder.binding.headerBorder.isVisible = true
    }
}

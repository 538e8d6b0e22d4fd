/*
 * Binding contract each side-menu view holder fulfils, taking the item and its position within its
 * section.
 */
package jp.tallevel.sidemenu.ui

import androidx.recyclerview.widget.RecyclerView

import jp.tallevel.sidemenu.domain.model.SideMenuInterface
import jp.tallevel.sidemenu.domain.model.SideMenuPosition

interface SideMenuViewHolderListener {
    fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, item: SideMenuInterface, position: SideMenuPosition)
}

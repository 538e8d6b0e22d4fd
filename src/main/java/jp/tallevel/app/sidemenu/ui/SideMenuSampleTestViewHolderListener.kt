/*
 * Side menu cell backed by CellSidemenuSampleTestBinding; its row is shown or hidden by
 * item.isShow.
 */
package jp.tallevel.app.sidemenu.ui

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import jp.tallevel.app.databinding.CellSidemenuSampleTestBinding
import jp.tallevel.sidemenu.domain.model.SideMenuInterface
import jp.tallevel.sidemenu.domain.model.SideMenuPosition
import jp.tallevel.sidemenu.ui.AbstractSideMenuViewHolder

/**
 * カスタム項目のサンプル用 ViewHolderListener
 */
class SideMenuSampleTestViewHolderListener(
    val binding: CellSidemenuSampleTestBinding
) : AbstractSideMenuViewHolder(binding.root) {

    /**
     * isVisible false sets GONE, so a hidden row takes no space; no item data is written into the
     * binding.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, item: SideMenuInterface, position: SideMenuPosition) {
        viewHolder.itemView.isVisible = item.isShow
    }
}

/*
 * Extends the default side-menu adapter with custom items matched by their code. customList
 * decides which custom codes are accepted when items are built and which handler runs on click.
 * Binding passes sample-test holders the item and its position entry, and leaves other holders to
 * the base class. Items start as a mutable copy of the given list.
 */
package jp.tallevel.app.sidemenu.ui

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.tallevel.app.sidemenu.domain.entity.SideMenuCustomItemInterface
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.sidemenu.domain.entity.SideMenuItem
import jp.tallevel.sidemenu.domain.model.SideMenuInterface
import jp.tallevel.sidemenu.domain.model.SideMenuItemIdCase
import jp.tallevel.sidemenu.domain.model.CUSTOM
import jp.tallevel.sidemenu.ui.DefaultSideMenuAdapter
import jp.tallevel.sidemenu.ui.SideMenuClickListenerInterface

/**
 * [SideMenuInterface]をそのまま使うAdapter
 *
 * @param items 表示対象
 * @param clickListener 項目クリック時の通知先
 * @param customList カスタム項目の設定
 */
class SideMenuAdapter(
    private val context: Context,
    items: List<SideMenuInterface>,
    clickListener: SideMenuClickListenerInterface,
    private val customList: List<SideMenuCustomItemInterface> = emptyList<SideMenuCustomItemInterface>()
) : DefaultSideMenuAdapter(context, items.toMutableList(), clickListener) {

    init {
        updateCustomSettings()
    }

    /** 指定されたViewTypeに対応するViewHolderを生成.  */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }

    /** 指定位置のデータをViewHolderに渡す */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Negative positions, and positions past the end of items or positions, are logged and
        // left unbound instead of throwing.
        if (position < 0) {
            MGReLogger.w("invalid position: $position")
            return
        }
        val sideMenuItem = items.getOrNull(position)
        val sideMenuPosition = positions.getOrNull(position)
        if (sideMenuItem == null || sideMenuPosition == null) {
            MGReLogger.w("invalid position: $position")
            return
        }
        // Sample-test holders bind themselves from the item and its entry in positions; every
        // other holder uses the base binding by index.
        when (holder) {
            is SideMenuSampleTestViewHolderListener -> holder.onBindViewHolder(holder, sideMenuItem, sideMenuPosition)
            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val sideMenuItem = items[position]
        return super.getItemViewType(position)
    }

    /**
     * カスタム項目のクリック時の動作
     */
    override fun onClick(item: SideMenuInterface) {
        if (item is SideMenuItem) {
            if (item.attribute.itemType == SideMenuItemIdCase.CUSTOM) {
                // The first entry with a matching code wins. With no match, no custom action runs,
                // and the base onClick below still runs for every item.
                val customItem = customList.firstOrNull { it.code == item.attribute.code }
                customItem?.onClick(context, item.attribute)
            }
        }
        super.onClick(item)
    }

    override fun isAcceptCustomItem(code: String): Boolean {
        // Codes in customList are accepted here; any other code falls back to the base rule.
        if (customList.any { it.code == code }) return true
        return super.isAcceptCustomItem(code)
    }
}

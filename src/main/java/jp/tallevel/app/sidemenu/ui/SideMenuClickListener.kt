/*
 * Routes side-menu clicks for the developer menu and for app custom items before deferring to the
 * default listener. Developer-menu clicks open the custom develop screen. Custom clicks run the
 * first handler whose code matches, and both of these cases stop there.
 */
package jp.tallevel.app.sidemenu.ui

import android.content.Context

import jp.tallevel.app.develop.CustomDevelopActivity
import jp.tallevel.app.sidemenu.domain.entity.SideMenuCustomItemInterface
import jp.tallevel.sidemenu.domain.entity.SideMenuItem
import jp.tallevel.sidemenu.domain.model.SideMenuInterface
import jp.tallevel.sidemenu.domain.model.SideMenuItemIdCase
import jp.tallevel.sidemenu.domain.model.CUSTOM
import jp.tallevel.sidemenu.domain.model.DEVELOPERS_MENU
import jp.tallevel.sidemenu.ui.DefaultSideMenuClickListener

class SideMenuClickListener(
    private val context: Context,
    private val customs: List<SideMenuCustomItemInterface> = emptyList()
) : DefaultSideMenuClickListener(context) {

    override fun onClick(item: SideMenuInterface) {
        if (item is SideMenuItem) {
            when (item.attribute.itemType) {
                SideMenuItemIdCase.DEVELOPERS_MENU -> {
                    val intent = CustomDevelopActivity.createIntent()
                    context.startActivity(intent)
                    // Returning here skips the default handling for this item.
                    return
                }
                SideMenuItemIdCase.CUSTOM -> {
                    val customItem = customs.firstOrNull { it.code == item.attribute.code }
                    // Without a matching handler, control leaves the when and the default listener
                    // handles the custom item.
                    if (customItem != null) {
                        customItem.onClick(context, item.attribute)
                        return
                    }
                }
                else -> { /* do nothing */ }
            }
        }
        super.onClick(item)
    }
}

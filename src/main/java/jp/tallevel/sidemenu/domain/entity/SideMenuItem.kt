package jp.tallevel.sidemenu.domain.entity

import jp.tallevel.sidemenu.domain.model.ITEM
import jp.tallevel.sidemenu.domain.model.SideMenuAttribute
import jp.tallevel.sidemenu.domain.model.SideMenuInterface
import jp.tallevel.sidemenu.domain.model.SideMenuItemViewType
import jp.tallevel.sidemenu.domain.model.SideMenuItemViewTypeCase

/**
 * サイドメニューの項目
 *
 * @param badgeText 右端のバッジ（お知らせの未読数など）。null なら非表示
 * @param loginAlert ゲストがタップした時にログインを促す項目か
 */
data class SideMenuItem(
    val attribute: SideMenuAttribute,
    val badgeText: String? = null,
    override val isShow: Boolean = true,
    override val fgColor: String? = null,
    override val bgColor: String? = null,
    override val itemViewType: SideMenuItemViewType = SideMenuItemViewTypeCase.ITEM,
    val loginAlert: Boolean = false
) : SideMenuInterface

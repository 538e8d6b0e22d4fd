package jp.tallevel.sidemenu.domain.entity

import jp.tallevel.sidemenu.domain.model.HEADLINE
import jp.tallevel.sidemenu.domain.model.SideMenuInterface
import jp.tallevel.sidemenu.domain.model.SideMenuItemViewType
import jp.tallevel.sidemenu.domain.model.SideMenuItemViewTypeCase

/**
 * サイドメニューのセクション見出し。見出しのないセクションでは非表示の行になる
 */
data class SideMenuHeadline(
    val headline: String,
    override val isShow: Boolean = true,
    override val fgColor: String? = null,
    override val bgColor: String? = null,
    override val itemViewType: SideMenuItemViewType = SideMenuItemViewTypeCase.HEADLINE
) : SideMenuInterface

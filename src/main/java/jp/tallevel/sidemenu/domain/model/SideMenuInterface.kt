/*
 * Common row properties that the side menu's headline, item and app-added rows all provide.
 */
package jp.tallevel.sidemenu.domain.model

/**
 * サイドメニューの1行（見出し・項目・カスタム項目）
 */
interface SideMenuInterface {
    /**
     * false の行は大きさ0で描画される
     */
    val isShow: Boolean
    val fgColor: String?
    val bgColor: String?
    val itemViewType: SideMenuItemViewType
}

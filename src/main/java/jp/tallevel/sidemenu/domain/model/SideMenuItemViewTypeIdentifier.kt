package jp.tallevel.sidemenu.domain.model

/**
 * サイドメニューの項目の表示タイプの抽象オブジェクト
 */
interface SideMenuItemViewTypeIdentifier {
    /**
     * 項目の表示タイプの番号
     */
    val ordinal: Int
}

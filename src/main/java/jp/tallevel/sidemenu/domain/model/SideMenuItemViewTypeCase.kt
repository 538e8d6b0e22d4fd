package jp.tallevel.sidemenu.domain.model

/**
 * サイドメニューの項目の表示タイプのCase
 */
object SideMenuItemViewTypeCase {
    /**
     * 項目の表示タイプの列挙型(ordinal)が特定できなかった時に割り当てる値
     */
    const val ORDINAL_UNKNOWN = -1
}

package jp.tallevel.sidemenu.domain.model

/**
 * サイドメニューの項目IDの抽象オブジェクト
 */
interface SideMenuItemIdentifier {
    /**
     * 項目IDの番号
     */
    val ordinal: Int

    /**
     * 項目IDの名前
     */
    val name: String
}

package jp.tallevel.sidemenu.domain.model

/**
 * 不明
 */
val SideMenuItemViewTypeCase.UNKNOWN: SideMenuItemViewType
    get() = SideMenuItemViewType(
        ordinal = SideMenuItemViewTypeCase.ORDINAL_UNKNOWN
    )

/**
 * 見出し
 */
val SideMenuItemViewTypeCase.HEADLINE: SideMenuItemViewType
    get() = SideMenuItemViewType(
        ordinal = 1
    )

/**
 * 項目
 */
val SideMenuItemViewTypeCase.ITEM: SideMenuItemViewType
    get() = SideMenuItemViewType(
        ordinal = 2
    )

/**
 * アカウント連携項目
 */
val SideMenuItemViewTypeCase.ACCOUNT_CONNECTION: SideMenuItemViewType
    get() = SideMenuItemViewType(
        ordinal = 3
    )

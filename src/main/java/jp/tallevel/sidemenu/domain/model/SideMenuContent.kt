package jp.tallevel.sidemenu.domain.model

/**
 * アプリ側で追加するサイドメニューの行
 */
interface SideMenuContent : SideMenuInterface

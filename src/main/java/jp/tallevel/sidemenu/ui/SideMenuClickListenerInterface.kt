/*
 * Receives the row the user tapped in the side menu.
 */
package jp.tallevel.sidemenu.ui

import jp.tallevel.sidemenu.domain.model.SideMenuInterface

/**
 * サイドメニューの行がタップされた時の通知先
 */
interface SideMenuClickListenerInterface {
    fun onClick(item: SideMenuInterface)
}

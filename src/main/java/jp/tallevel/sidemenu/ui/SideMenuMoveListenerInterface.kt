/*
 * Callback that moves to the destination described by a side-menu attribute.
 */
package jp.tallevel.sidemenu.ui

import android.content.Context

import jp.tallevel.sidemenu.domain.model.SideMenuAttribute

interface SideMenuMoveListenerInterface {
    fun onClickToMove(context: Context, attribute: SideMenuAttribute)
}

/*
 * Keeps the default side menu behaviour except logout, whose click runs the logout of this app's
 * LogoutModule instance with the given context.
 */
package jp.tallevel.app.delegate

import android.content.Context

import jp.tallevel.app.account.LogoutModule
import jp.tallevel.sidemenu.domain.model.SideMenuAttribute
import jp.tallevel.sidemenu.locator.DefaultSideMenuServiceLocator

object SideMenuLocatorDelegate : DefaultSideMenuServiceLocator() {
    override fun onClickLogout(context: Context, attr: SideMenuAttribute) {
        LogoutModule.getInstance().logout(context)
    }
}

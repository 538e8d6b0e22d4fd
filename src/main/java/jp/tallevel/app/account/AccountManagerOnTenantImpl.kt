/*
 * Routes the core AccountManager tenant hooks to the tenant extensions; removal clears tenant data
 * and then returns false.
 */
package jp.tallevel.app.account

import jp.tallevel.core.manager.AccountManager

object AccountManagerOnTenantImpl : AccountManager.AccountManagerOnTenant {
    override fun onRemoveAccount(): Boolean {
        AccountManager.instance.removeAccountForTenant()
        return false
    }

    override fun getCustomFirebaseUserId(): String? {
        return AccountManager.instance.getFirebaseCustomUserIdForTenant()
    }
}

/*
 * Supplies tenant API settings: the account manager is the AccountManagerOnTenantImpl object, and
 * no extra headers are contributed.
 */
package jp.tallevel.app.delegate

import jp.tallevel.app.account.AccountManagerOnTenantImpl
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.servicelocator.TenantApiServiceLocator

object TenantApiLocatorDelegate : TenantApiServiceLocator {

    override val accountManagerOnTenant: AccountManager.AccountManagerOnTenant
        get() = AccountManagerOnTenantImpl

    /**
     * Returns an empty map for every service and method name pair.
     */
    override fun getAdditionalCustomHeaderMap(
        serviceName: String,
        methodName: String
    ): Map<String, String> {
        return emptyMap()
    }
}

/*
 * Provides hooks for tenant API calls; by default they add no extra headers for any service or
 * method and supply no tenant account manager.
 */
package jp.tallevel.servicelocator

import jp.tallevel.core.manager.AccountManager

interface TenantApiServiceLocator {
    fun getAdditionalCustomHeaderMap(serviceName: String, methodName: String): Map<String, String> = mapOf()

    val accountManagerOnTenant: AccountManager.AccountManagerOnTenant? get() = null
}

/*
 * Holds the app-wide cart LiveData and cart flags read from boolean resources. update fetches only
 * when both of its conditions hold.
 */
package jp.tallevel.app.service.cart

import jp.tallevel.app.R
import jp.tallevel.app.datamodel.Cart
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.toolkit.str.ResourceUtils

object CartManager {
    /**
     * Use Cart
     * これを設定してもuseTenantCartApiが変更されるわけではない
     */
    var useCart = ResourceUtils.getBoolean(R.bool.enable_cart)

    /** Use Tenant Cart API */
    var useTenantCartApi = ResourceUtils.getBoolean(R.bool.use_tenant_cart_api)

    /**
     * cart
     */
    val cart: Cart? get() {
        return this.liveDate.value
    }

    val liveDate = CartLiveData()

    fun update() {
        if (shouldFetchCart()) {
            liveDate.update()
        }
    }

    /**
     * Both the regular-account check and the tenant flag must be true; otherwise cart keeps its
     * last value, or null before any fetch.
     */
    private fun shouldFetchCart() = AccountManager.isRegular() && useTenantCartApi
}

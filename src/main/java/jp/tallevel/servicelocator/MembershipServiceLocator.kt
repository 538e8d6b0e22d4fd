/*
 * Lets membership screens be customized. Listeners and API services default to null, while
 * implementers must supply the layout listener classes and the deprecated login click listener.
 * Request outcomes are passed to overridable hooks.
 */
package jp.tallevel.servicelocator

import jp.tallevel.api.repository.tenant.AccountApiInterface
import jp.tallevel.api.repository.tenant.PointHistoryApiInterface
import jp.tallevel.core.error.MGReError
import jp.tallevel.datamodel.Account
import jp.tallevel.membership.ui.kotlin.MembershipContract
import jp.tallevel.membership.ui.kotlin.customviews.MembershipCustomizeListener
import jp.tallevel.membership.ui.kotlin.customviews.MembershipLoginViewClickListener
import jp.tallevel.membership.ui.kotlin.customviews.MembershipViewInterface

interface MembershipServiceLocator {
    val membershipCustomizeListener: MembershipCustomizeListener?
        get() = null

    val pointHistoryService: PointHistoryApiInterface?
        get() = null

    val accountService: AccountApiInterface?
        get() = null

    /**
     * Holds classes, not instances, of item listener types; no default is given.
     */
    val membershipLayouts: List<Class<out MembershipViewInterface.ItemListener>>

    @Deprecated(
        message = "MembershipCustomizeListenerに移行しました",
    )
    /**
     * Though deprecated, it stays abstract, so every implementer still has to declare it.
     */
    var membershipLoginClickListener: MembershipLoginViewClickListener?

    /**
     * リクエストエラー時の処理（デフォルトはfalseを返す）
     */
    fun onRequestError(error: MGReError, view: MembershipContract.View): Boolean {
        // The default ignores the error and the view.
        return false
    }

    /**
     * リクエスト成功時の処理
     */
    fun onRequestSuccess(account: Account, view: MembershipContract.View) {}
}

/*
 * Configures the membership screen: which section views it builds, which account API it talks to,
 * and how request outcomes are handled. Account calls go through CustomAccountApiService wrapping
 * a service that ApiServiceFactory creates for CustomAccountApi. The point history service,
 * customize listener and request callbacks keep the interface defaults.
 */
package jp.tallevel.app.delegate

import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.tenant.AccountApiInterface
import jp.tallevel.api.repository.tenant.PointHistoryApiInterface
import jp.tallevel.app.api.repository.CustomAccountApi
import jp.tallevel.app.api.repository.CustomAccountApiService
import jp.tallevel.app.ui.membership.MembershipLoginView
import jp.tallevel.core.error.MGReError
import jp.tallevel.datamodel.Account
import jp.tallevel.membership.ui.kotlin.MembershipContract
import jp.tallevel.membership.ui.kotlin.customviews.MembershipBannersView
import jp.tallevel.membership.ui.kotlin.customviews.MembershipCardContainerView
import jp.tallevel.membership.ui.kotlin.customviews.MembershipCouponNotificationView
import jp.tallevel.membership.ui.kotlin.customviews.MembershipCustomizeListener
import jp.tallevel.membership.ui.kotlin.customviews.MembershipInformationView
import jp.tallevel.membership.ui.kotlin.customviews.MembershipLoginViewClickListener
import jp.tallevel.membership.ui.kotlin.customviews.MembershipPointView
import jp.tallevel.membership.ui.kotlin.customviews.MembershipViewInterface
import jp.tallevel.servicelocator.MembershipServiceLocator

object MembershipServiceLocatorDelegate : MembershipServiceLocator {

    /**
     * Mutable and initially null; whatever is assigned here is shared by every user of this
     * singleton.
     */
    override var membershipLoginClickListener: MembershipLoginViewClickListener? = null

    /**
     * Section view classes in a fixed order; MembershipLoginView is the only one from this app's
     * own package.
     */
    override val membershipLayouts: List<Class<out MembershipViewInterface.ItemListener>> = listOf(
        MembershipCardContainerView::class.java,
        MembershipCouponNotificationView::class.java,
        MembershipPointView::class.java,
        MembershipBannersView::class.java,
        MembershipLoginView::class.java,
        MembershipInformationView::class.java
    )

    /**
     * A getter, not a stored value, so each access builds a new API service and a new wrapper
     * around it.
     */
    override val accountService: AccountApiInterface
        get() = CustomAccountApiService(
            ApiServiceFactory.createServiceFor(CustomAccountApi::class.java)
        )

    override val pointHistoryService: PointHistoryApiInterface? get() {
        return super.pointHistoryService
    }

    override val membershipCustomizeListener: MembershipCustomizeListener? get() {
        return super.membershipCustomizeListener
    }

    override fun onRequestSuccess(
        account: Account,
        view: MembershipContract.View
    ) {
        super.onRequestSuccess(account, view)
    }

    /**
     * The returned flag comes straight from the default handler.
     */
    override fun onRequestError(
        e: MGReError,
        view: MembershipContract.View
    ): Boolean {
        return super.onRequestError(e, view)
    }
}

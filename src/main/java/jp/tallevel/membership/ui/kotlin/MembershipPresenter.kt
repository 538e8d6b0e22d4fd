/*
 * Drives the membership card screen. Lifecycle calls are fanned out to every section the view
 * lists, and load fetches membership and account in parallel, handing each result or error to all
 * sections. Each request has its own Receiver, whose loading flag stops a second copy of that
 * request from starting, and the refresh indicator is hidden only when neither request is in
 * flight. The account result and its errors also go to the application's membershipServiceLocator,
 * which may handle the error itself.
 */
package jp.tallevel.membership.ui.kotlin

import jp.tallevel.api.di.kotlin.SchedulerProvider
import jp.tallevel.api.di.kotlin.SchedulerProviderInterface
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.tallevel.api.kotlin.ApiSingleReceiver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.MembershipApi
import jp.tallevel.api.repository.tenant.AccountApi
import jp.tallevel.api.repository.tenant.AccountApiInterface
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.core.Auth
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.RetryAction
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.Account
import jp.tallevel.datamodel.Membership

/**
 * 会員証画面: GET v1/membership と会員情報 (GET v1/account) を取得し、各セクションに配る。
 */
class MembershipPresenter(
    override val view: MembershipContract.View,
    private val membershipService: MembershipApi = ApiServiceFactory.createServiceFor(MembershipApi::class.java),
    private val accountService: AccountApiInterface = MGReBaseApplication.instance.membershipServiceLocator.accountService
        ?: ApiServiceFactory.createServiceFor(AccountApi::class.java),
    private val schedulers: SchedulerProviderInterface = SchedulerProvider
) : MembershipContract.Presenter {

    /**
     * Two separate receivers, so a request in flight never blocks the other one.
     */
    private val membershipApiReceiver = Receiver()
    private val accountApiReceiver = Receiver()

    /**
     * A getter, so the view's current section list is read on every use.
     */
    private val items get() = view.getContentList()

    override fun onViewCreated() {
        view.setupViews()
    }

    override fun onStart() {
        // Sections are started before loading, so they are ready when the results arrive.
        items.forEach { it.start() }
        load()
    }

    override fun onStop() {
        items.forEach { it.stop() }
    }

    override fun onRefresh() {
        // Sections are told to refresh before the new requests go out.
        items.forEach { it.refresh() }
        load()
    }

    override fun onClickCard() {
        view.showDedicateBarcode()
    }

    override fun getMembershipApiReceiver(): ApiSingleReceiver = membershipApiReceiver

    override fun getAccountApiReceiver(): ApiSingleReceiver = accountApiReceiver

    private fun load() {
        // Guest-regular members see no card until they log in; without a token there is none.
        if ((Auth.isGuestRegularType() && !AccountManager.isLoggedIn()) || !AccountManager.isAuthorized()) {
            // For example, a guest-regular member who is logged out gets the card cleared and sees
            // a login alert, while an unauthorized member of another type only gets it cleared.
            view.clearAll()
            view.hideRefreshing()
            if (Auth.isGuestRegularType()) view.showLoginAlert(ResourceUtils.getString(R.string.login_request_alert_message))
            return
        }
        loadMembership()
        loadAccount()
    }

    private fun loadMembership() {
        // A request already in flight is not repeated; its result serves this call as well.
        if (membershipApiReceiver.loading) return
        membershipService.get()
            .observeOn(schedulers.mainThread())
            .subscribeOn(schedulers.io())
            .subscribe(object : ApiResponseSingleContentObserver<Membership, ApiResponse<Membership>>(membershipApiReceiver) {
                override fun onRequestSuccess(content: Membership) {
                    items.forEach { it.loadMembership(content) }
                }

                override fun onRequestError(error: MGReError) {
                    // Sections see the error before it is shown.
                    items.forEach { it.loadMembershipError(error) }
                    super.onRequestError(error)
                }

                // Retry runs the whole load, so the other request is also made again unless it is
                // still loading.
                override fun onRetryAction(): RetryAction = RetryAction { load() }

                // Each completion checks both flags, and the one that finishes last hides the
                // indicator.
                override fun onRequestComplete() = hideRefreshingIfDone()
            })
    }

    private fun loadAccount() {
        if (accountApiReceiver.loading) return
        accountService.get()
            .observeOn(schedulers.mainThread())
            .subscribeOn(schedulers.io())
            .subscribe(object : ApiResponseSingleContentObserver<Account, ApiResponse<Account>>(accountApiReceiver) {
                override fun onRequestSuccess(content: Account) {
                    items.forEach { it.loadAccount(content) }
                    // The locator gets the account after the sections do.
                    MGReBaseApplication.instance.membershipServiceLocator.onRequestSuccess(content, view)
                }

                override fun onRequestError(error: MGReError) {
                    items.forEach { it.loadAccountError(error) }
                    // The locator may take over the error; otherwise it is shown as usual.
                    if (!MGReBaseApplication.instance.membershipServiceLocator.onRequestError(error, view)) {
                        super.onRequestError(error)
                    }
                }

                override fun onRetryAction(): RetryAction = RetryAction { load() }

                override fun onRequestComplete() = hideRefreshingIfDone()
            })
    }

    private fun hideRefreshingIfDone() {
        // For example, if membership finishes while account is still loading, nothing happens
        // until account completes.
        if (!membershipApiReceiver.loading && !accountApiReceiver.loading) view.hideRefreshing()
    }

    private inner class Receiver : ApiSingleReceiver {
        override var loading: Boolean = false
        /**
         * Errors are reported to the view.
         */
        override val apiErrorReceiver: ApiErrorReceiver get() = view
    }
}

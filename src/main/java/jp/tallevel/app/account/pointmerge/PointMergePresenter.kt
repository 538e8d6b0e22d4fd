/*
 * Checks the card number and PIN, then sends them to the merge API. On success it saves the
 * returned account, posts a merge event, refreshes the cart and registers the device token. The
 * view is told the merge is complete only when token registration reports it has finished. API
 * errors are shown as alerts, other errors go to the observer's default handling, and a retry
 * repeats the same request.
 */
package jp.tallevel.app.account.pointmerge

import jp.tallevel.api.di.kotlin.SchedulerProvider
import jp.tallevel.api.di.kotlin.SchedulerProviderInterface
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.app.R
import jp.tallevel.app.account.saveAccount
import jp.tallevel.app.api.repository.PointMergeApi
import jp.tallevel.app.datamodel.Authenticate
import jp.tallevel.app.event.PointMergeEvent
import jp.tallevel.app.service.cart.CartManager
import jp.tallevel.core.RetryAction
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.error.MGReErrorUtil
import jp.tallevel.core.error.api.MGReAPIError
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.walkthrough.kotlin.manager.RegisterDeviceTokenManager

class PointMergePresenter(
    override val view: PointMergeContract.View,
    private val schedulers: SchedulerProviderInterface = SchedulerProvider,
    private val pointMergeService: PointMergeApi = ApiServiceFactory.createServiceFor(PointMergeApi::class.java)
) : PointMergeContract.Presenter {
    override var loading: Boolean = false
    /**
     * API errors reported through this presenter end up at the view.
     */
    override val apiErrorReceiver: ApiErrorReceiver = view

    override fun onViewCreated() {
        view.setupViews()
    }

    override fun onClickMerge(cardNo: String, pin: String) {
        // Each blank field adds its label. For example, a blank card and a blank PIN produce two
        // labels joined by the separator, followed by the suffix. A blank PIN alone produces just
        // the PIN label and the suffix.
        val errorItems = ArrayList<String>().apply {
            if (cardNo.isBlank()) {
                add(ResourceUtils.getString(R.string.point_merge_card_label))
            }
            if (pin.isBlank()) {
                add(ResourceUtils.getString(R.string.point_merge_pin_label))
            }
        }

        if (errorItems.isNotEmpty()) {
            val message = errorItems.joinToString("と") + ResourceUtils.getString(R.string.account_connection_missing_error_message_suffix)
            view.showAlert(message)
        } else {
            merge(cardNo, pin)
        }
    }

    private fun merge(cardNo: String, pin: String) {
        // A request already in progress blocks new ones, including retries.
        if (loading) return

        view.showProgress(true)

        val parameters = PointMergeApi.Parameters(cardNo, pin)
        // The request is subscribed on the io scheduler, and results are delivered on the main
        // thread so the view can be updated.
        pointMergeService.merge(parameters)
            .observeOn(schedulers.mainThread())
            .subscribeOn(schedulers.io())
            .subscribe(object : ApiResponseSingleContentObserver<Authenticate, ApiResponse<Authenticate>>(this) {
                override fun onRequestSuccess(content: Authenticate) {
                    view.showProgress(false)
                    // If the account cannot be saved, the event, cart refresh and token
                    // registration are all skipped, and a general error is shown instead.
                    if (!AccountManager.getInstance().saveAccount(content)) {
                        view.showProgress(false)
                        view.showAlert(ResourceUtils.getString(R.string.error_general))
                        return
                    }

                    // This lets other subscribers on the event bus react to the merged account.
                    RxEventBus.post(PointMergeEvent())

                    CartManager.update()

                    // The progress overlay is hidden again, and completion is reported, only from
                    // this call's onComplete callback.
                    registerDeviceToken()
                }

                override fun onRequestError(error: MGReError) {
                    view.showProgress(false)
                    // API errors carry a message from the server side that is shown directly.
                    // Other errors use the inherited handling, which can offer the retry defined
                    // below.
                    if (error is MGReAPIError) {
                        view.showAlert(MGReErrorUtil.getErrorMessage(error))
                    } else {
                        super.onRequestError(error)
                    }
                }

                override fun onRetryAction(): RetryAction {
                    // A retry calls merge again with the same card number and PIN, so it goes
                    // through the same loading check.
                    return RetryAction{
                        merge(cardNo, pin)
                    }
                }
            })
    }

    private fun registerDeviceToken() {
        RegisterDeviceTokenManager(
            object : RegisterDeviceTokenManager.RegisterDeviceTokenListener {
                override fun onComplete() {
                    // Completion reaches the view only after token registration, so the view's
                    // completion dialog appears last.
                    view.showProgress(false)
                    view.onPointMergeCompleted()
                }
            }).registerDeviceToken()
    }
}

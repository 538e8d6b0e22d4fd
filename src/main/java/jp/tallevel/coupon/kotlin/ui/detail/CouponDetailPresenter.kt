/*
 * Drives the coupon detail screen. It loads a coupon from CouponApi, hands it to the view, and
 * runs the use flow from the button tap through confirmation to the use request. The view holds
 * the current coupon, and the presenter reads view.coupon each time instead of keeping its own
 * copy. Each request is subscribed on the io scheduler and observed on the main thread. Successful
 * results post events on RxEventBus for other listeners. The action button is disabled on tap, and
 * is enabled again on the barcode path and on request errors.
 */
package jp.tallevel.coupon.kotlin.ui.detail

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

import jp.tallevel.api.di.kotlin.SchedulerProvider
import jp.tallevel.api.di.kotlin.SchedulerProviderInterface
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.CouponApi
import jp.tallevel.api.repository.core.useCoupon
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.app.event.CouponListRefreshRequestEvent
import jp.tallevel.app.event.CouponUseEvent
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.coupon.CouponAnalytics
import jp.tallevel.coupon.CouponCommonUtils
import jp.tallevel.coupon.kotlin.ui.CouponViewModel
import jp.tallevel.datamodel.Coupon
import jp.tallevel.datamodel.CouponUse
import jp.tallevel.datamodel.extensions.shouldRefreshCouponType

class CouponDetailPresenter(
    override val view: CouponDetailContract.View,
    override val viewModel: CouponViewModel = CouponViewModel.getInstance(),
    private val service: CouponApi = ApiServiceFactory.createServiceFor(CouponApi::class.java),
    private val schedulers: SchedulerProviderInterface = SchedulerProvider,
    val analytics: CouponAnalytics = CouponAnalytics.get(),
    val couponCommonUtils: CouponCommonUtils = CouponCommonUtils.get(),
) : CouponDetailContract.Presenter {

    override var loading: Boolean = false

    /**
     * Errors from both API observers are routed to the view, which implements ApiErrorReceiver.
     */
    override val apiErrorReceiver: ApiErrorReceiver = view

    override val isCancelEnabled: Boolean
        get() = viewModel.isCancelEnabled

    /**
     * Collects the coupon load subscription; it is public so that an outside caller can dispose
     * it.
     */
    val compositeDisposable = CompositeDisposable()

    override fun onViewCreated(couponId: Long?) {
        // A coupon already held by the view takes priority and skips the network. With neither a
        // coupon nor an id, nothing happens.
        when {
            view.coupon != null -> initializeView()
            couponId != null -> loadCoupon(couponId, null)
        }
    }

    override fun onViewCreated(coupon: Coupon) {
        // Even with a full Coupon in hand, the coupon is fetched again by id and userCouponId, and
        // the view receives the server's copy.
        loadCoupon(coupon.id, coupon.userCouponId)
    }

    override fun onClickCoupon() {
        val coupon = view.coupon ?: return
        view.setButtonEnable(false)
        // Only a cancel-enabled coupon with barcode data gets the unlimited-use dialog. For
        // example, if isCancelEnabled is true but barcodeData is null, the ordinary dialog is
        // shown.
        if (isCancelEnabled && coupon.barcodeData != null) {
            view.showUseUnlimitedConfirmationDialog()
        } else {
            view.showUseConfirmationDialog()
        }
    }

    override fun onClickCouponCodeCopy(coupon: Coupon) {
        // Analytics and the completion message run only when a code exists and the view reports
        // that the clipboard write succeeded.
        if (coupon.couponCode != null && view.setTextToClipboard(
                "coupon code",
                coupon.couponCode,
            )
        ) {
            analytics.sendCopyCouponCodeEvent(coupon)
            view.showCouponCodeCopyComplete()
        }
    }

    override fun onClickAccept() {
        val coupon = view.coupon
        if (coupon != null) {
            // The use request is sent unless cancel is enabled and the coupon has barcode data. In
            // that case, the barcode is shown and the button is enabled again, with no API call.
            if (!isCancelEnabled) {
                useCoupon(coupon)
            } else if (coupon.barcodeData == null) {
                useCoupon(coupon)
            } else {
                view.setButtonEnable(true)
                view.showBarcodeCoupon()
            }
        }
    }

    private fun loadCoupon(couponId: Long, userCouponId: Long?) {
        // userCouponId is null when only the coupon id is known, as on the id-based path.
        service.get(couponId, userCouponId)
            .observeOn(schedulers.mainThread())
            .subscribeOn(schedulers.io())
            .subscribe(
                object : ApiResponseSingleContentObserver<Coupon, ApiResponse<Coupon>>(this) {
                    // Calls super first, then tracks the disposable in compositeDisposable.
                    override fun onSubscribe(disposable: Disposable) {
                        super.onSubscribe(disposable)
                        disposable.addTo(compositeDisposable)
                    }

                    override fun onRequestSuccess(content: Coupon) {
                        view.setCoupon(content)
                        initializeView()
                        // Asks listeners elsewhere to refresh their coupon lists when the loaded
                        // coupon's type calls for it.
                        if (content.shouldRefreshCouponType) {
                            RxEventBus.post(CouponListRefreshRequestEvent())
                        }
                    }
                },
            )
    }

    /**
     * Sends the use request through the useCoupon extension. On success, it records analytics,
     * posts CouponUseEvent and removes the coupon from the multiple-use selection, then decides
     * whether to finish the screen or show the barcode.
     */
    fun useCoupon(coupon: Coupon) {
        useCoupon(service, coupon)
            .observeOn(schedulers.mainThread())
            .subscribeOn(schedulers.io())
            .subscribe(
                object : ApiResponseSingleContentObserver<CouponUse, ApiResponse<CouponUse>>(this) {
                    override fun onRequestSuccess(content: CouponUse) {
                        analytics.sendCouponUsedEvent(content)
                        RxEventBus.post(CouponUseEvent(content))
                        viewModel.removeFromMultipleUse(coupon)
                        // Reads view.coupon, not the argument. Only a completed use of a coupon
                        // with barcode data keeps the screen open to show the barcode. An
                        // incomplete use, or a coupon without barcode data, shows the message and
                        // finishes the screen.
                        if (content.useCompleted) {
                            if (view.coupon?.barcodeData == null) {
                                view.showUsedMessageDialogAndFinish(content.completedMessage)
                            } else {
                                view.setButtonEnable(true)
                                view.showBarcodeCoupon()
                            }
                        } else {
                            view.showUsedMessageDialogAndFinish(content.completedMessage)
                        }
                        // The follow-up task runs only if the view can still supply a Context.
                        view.getContext()?.also {
                            couponCommonUtils.executeCouponUseEventTask(it, content)
                        }
                    }

                    override fun onRequestError(error: MGReError) {
                        // Base error handling runs first; the button is then enabled again so the
                        // user can retry.
                        super.onRequestError(error)
                        MGReLogger.w(error)
                        view.setButtonEnable(true)
                    }
                },
            )
    }

    override fun onClickFavorite(coupon: Coupon) {
        viewModel.onTapFavorite(coupon)
    }

    override fun onClickMultipleUse(coupon: Coupon) {
        viewModel.onTapMultipleUse(coupon)
    }

    private fun initializeView() {
        // Does nothing until the view holds a coupon.
        val coupon = view.coupon ?: return
        view.setupViews()
        // The button's enabled state follows the coupon's usableFlag.
        view.setButtonEnable(coupon.usableFlag)
    }
}

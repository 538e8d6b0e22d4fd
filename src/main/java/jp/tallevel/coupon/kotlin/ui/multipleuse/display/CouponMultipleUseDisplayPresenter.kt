/*
 * Runs the screen that shows coupons picked for use together, with an optional countdown, and
 * submits them to the multiple-use API. The pending confirmation and selection live in the shared
 * CouponViewModel, while taps are turned into view dialogs. In cancel-enabled mode, completeCoupon
 * sends view.currentSelectedCoupons to useMultipleCoupon on the io scheduler and observes the
 * result on the main thread. On success it sends analytics, runs the used-coupon task, clears the
 * shared state and countdown, and posts a list refresh event. Each subscription goes into
 * compositeDisposable, which onDestroyView disposes.
 */
package jp.tallevel.coupon.kotlin.ui.multipleuse.display

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

import jp.tallevel.api.di.kotlin.SchedulerProvider
import jp.tallevel.api.di.kotlin.SchedulerProviderInterface
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.CouponApi
import jp.tallevel.api.repository.core.useMultipleCoupon
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.app.event.CouponListRefreshRequestEvent
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.coupon.CouponAnalytics
import jp.tallevel.coupon.CouponCommonUtils
import jp.tallevel.coupon.kotlin.ui.CouponViewModel
import jp.tallevel.datamodel.Coupon
import jp.tallevel.datamodel.CouponMultipleUse

class CouponMultipleUseDisplayPresenter(
        override val view: CouponMultipleUseDisplayContract.View,
        private val cancelEnabled: Boolean?,
        internal val viewModel: CouponViewModel = CouponViewModel.getInstance(),
        private val service: CouponApi = ApiServiceFactory.createServiceFor(CouponApi::class.java),
        private val schedulers: SchedulerProviderInterface = SchedulerProvider,
        private val resourceUtils: ResourceUtils = ResourceUtils,
        private val analytics: CouponAnalytics = CouponAnalytics.get(),
        internal val couponCommonUtils: CouponCommonUtils = CouponCommonUtils.get()
) : CouponMultipleUseDisplayContract.Presenter {

    /**
     * completeCoupon returns without calling the API while this is true.
     */
    final override var loading: Boolean = false
    /**
     * API errors from the observer are reported to the view, which acts as the receiver.
     */
    final override val apiErrorReceiver: ApiErrorReceiver = view
    internal val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * A constructor value wins and only null falls back to the view model, so cancelEnabled =
     * false gives false even when viewModel.isCancelEnabled is true.
     */
    override val isCancelEnabled: Boolean
        get() = cancelEnabled ?: viewModel.isCancelEnabled

    override val buttonLabel: String
        get() {
            return if (isCancelEnabled) {
                resourceUtils.getString(jp.tallevel.core.R.string.coupon_barcode_use_button)
            } else {
                resourceUtils.getString(jp.tallevel.core.R.string.coupon_barcode_close_button)
            }
        }

    override fun onViewCreated() {
        view.setupViews()
    }

    /**
     * With no confirmation nothing is loaded and no countdown starts; with one, the countdown only
     * starts if it has a timeLimit.
     */
    override fun onViewSetup() {
        val confirmation = viewModel.couponMultipleConfirmation
        confirmation?.let {
            view.onDidLoad(it)
            // The limit's time is multiplied by 60, so a time of 5 starts the countdown at 300.
            it.timeLimit?.let { timeLimit -> view.startCountDown(timeLimit.time * 60L) }
        }
    }

    override fun onDestroyView() {
        // Disposing cancels any running use request, so its callbacks are not delivered after the
        // view is gone.
        compositeDisposable.dispose()
    }

    override fun onResume() {
        // The countdown and the raised screen brightness follow the lifecycle, so brightness stays
        // high only while resumed.
        view.countDownViewModel.onResume()
        view.setScreenBright(true)
    }

    override fun onPause() {
        view.countDownViewModel.onPause()
        view.setScreenBright(false)
    }

    override fun onCountDownFinished() {
        // The request is fired with calledByTimeOut true, so its errors are not shown; the timeout
        // dialog does not wait for it and appears in both modes, with empty text when there is no
        // limit.
        if (isCancelEnabled) {
            // タイムアウトの場合は自動的に消し込みAPIを叩く
            completeCoupon(true) { }
        }

        val confirmation = viewModel.couponMultipleConfirmation
        val timeOverText = confirmation?.timeLimit?.timeOverText.orEmpty()
        view.showTimeOutDialog(timeOverText)
    }

    override fun onTapCancelCouponItem(coupon: Coupon) {
        val message = resourceUtils.getString(jp.tallevel.core.R.string.coupon_multiple_use_cancel_multiple_use_confirmation_message)
        view.showConfirmCancelItemFromMultipleUseSetDialog(message, coupon)
    }

    /**
     * The coupon is dropped from the view model first and then from the adapter, so both agree
     * before the empty check reads the view's list.
     */
    override fun onTapAgreeToCancelItemFromMultipleUseSet(coupon: Coupon) {
        // 一括消し込みクーポンリストから除外
        viewModel.removeFromMultipleUse(coupon)

        // ViewのAdapterから削除
        view.removeCouponFromMultipleUseSet(coupon)

        // ViewのAdapterの中身が空の場合は画面を閉じる
        if (view.currentSelectedCoupons.isEmpty()) {
            val message = resourceUtils.getString(jp.tallevel.core.R.string.coupon_multiple_use_back_to_previous_message)
            view.showMoveToPreviousPage(message)
        }
    }

    /**
     * The listener receives the server's completedMessage and shows it before returning to the
     * previous page.
     */
    override fun onTapAgreeToComplete() {
        if (isCancelEnabled) {
            // 消し込みモードの場合はAPIを叩く
            completeCoupon(false) { message -> view.showMoveToPreviousPage(message) }
        } else {
            // 閉じるモードの場合は画面を閉じる
            view.finish()
        }
    }

    override fun onTapAgreeToMovePrevious() {
        view.finish()
    }

    override fun onTapConfirmTimeOut() {
        view.finish()
    }

    /**
     * Cancel-enabled mode closes at once, while close mode asks for confirmation first.
     */
    override fun onTapCloseOrBack() {
        if (isCancelEnabled) {
            view.finish()
        } else {
            val message = resourceUtils.getString(jp.tallevel.core.R.string.coupon_multiple_use_close_message)
            view.showConfirmCompleteDialog(message)
        }
    }

    override fun onTapComplete() {
        val message = if (isCancelEnabled) {
            resourceUtils.getString(jp.tallevel.core.R.string.coupon_multiple_use_consume_message)
        } else {
            resourceUtils.getString(jp.tallevel.core.R.string.coupon_multiple_use_close_message)
        }
        view.showConfirmCompleteDialog(message)
    }

    private fun completeCoupon(calledByTimeOut: Boolean, finishListener: (message: String) -> Unit) {
        if (loading) {
            return
        }

        // The selection is read at call time, so coupons removed earlier are not sent.
        val options = view.currentSelectedCoupons
        service.useMultipleCoupon(options).subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(object : ApiResponseSingleContentObserver<CouponMultipleUse, ApiResponse<CouponMultipleUse>>(this) {
                    override fun onSubscribe(disposable: Disposable) {
                        super.onSubscribe(disposable)
                        // Registering the disposable lets onDestroyView cancel this request.
                        disposable.addTo(compositeDisposable)
                    }

                    override fun onRequestSuccess(content: CouponMultipleUse) {
                        doSomeAnalytics(content)

                        // The event task runs only while the view still has a context, but
                        // postProcess runs either way.
                        view.getContext()?.let {
                            couponCommonUtils.executeUsedMultipleUseCouponEventTask(it, content)
                        }

                        postProcess(content.completedMessage, finishListener)
                    }

                    override fun onRequestComplete() {
                        super.onRequestComplete()
                        view.setRefreshing(false)
                    }

                    override fun onRequestError(error: MGReError) {
                        MGReLogger.w(error)
                        // After a timeout the error is only logged and the state is reset as on
                        // success, but no refresh event is posted; other errors go to the base
                        // observer's handling.
                        if (calledByTimeOut) {
                            // タイムアウト時の場合はエラーを表示しない
                            viewModel.resetMultipleUse()
                            view.countDownViewModel.clear()
                        } else {
                            super.onRequestError(error)
                        }
                    }
                })
    }

    internal fun doSomeAnalytics(result: CouponMultipleUse) {
        analytics.sendUseEvent(result)
    }

    /**
     * Clears the shared selection and countdown, asks coupon lists to refresh through the event
     * bus, then passes the message to the caller's listener, which is empty on the timeout path.
     */
    internal fun postProcess(message: String, finishListener: (message: String) -> Unit) {
        viewModel.resetMultipleUse()
        view.countDownViewModel.clear()

        RxEventBus.post(CouponListRefreshRequestEvent())

        finishListener(message)
    }
}

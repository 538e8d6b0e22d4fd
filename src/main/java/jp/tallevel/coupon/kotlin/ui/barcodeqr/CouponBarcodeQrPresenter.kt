/*
 * Runs a coupon barcode/QR screen. It responds to lifecycle and tap callbacks from the view, picks
 * dialog texts, and can send a coupon-use request to the API. Most branches depend on
 * isCancelEnabled. When it is true, closing the screen finishes at once, and agreeing or a timeout
 * uses the coupon. When it is false, closing asks for confirmation first, and agreeing only
 * finishes the screen. After a successful use request, the code stops the countdown, updates the
 * shared view model, sends analytics, runs the use event task, posts a CouponUseEvent, and then
 * passes the server's completed message to a callback.
 */
package jp.tallevel.coupon.kotlin.ui.barcodeqr

import io.reactivex.disposables.CompositeDisposable

import jp.tallevel.api.di.kotlin.SchedulerProvider
import jp.tallevel.api.di.kotlin.SchedulerProviderInterface
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.CouponApi
import jp.tallevel.api.repository.core.useCoupon
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.app.event.CouponUseEvent
import jp.tallevel.core.R
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.coupon.CouponAnalytics
import jp.tallevel.coupon.CouponCommonUtils
import jp.tallevel.coupon.kotlin.ui.CouponViewModel
import jp.tallevel.datamodel.Coupon
import jp.tallevel.datamodel.CouponUse
import jp.tallevel.datamodel.UsageRule

class CouponBarcodeQrPresenter constructor(

        override val view: CouponBarcodeQrContract.View,

        private val cancelEnabled: Boolean?,

        val viewModel: CouponViewModel = CouponViewModel.getInstance(),

        private val service: CouponApi = ApiServiceFactory.createServiceFor(CouponApi::class.java),
        private val schedulers: SchedulerProviderInterface = SchedulerProvider,
        private val resourceUtils: ResourceUtils = ResourceUtils,
        private val couponAnalytics: CouponAnalytics = CouponAnalytics.get(),
        val couponCommonUtils: CouponCommonUtils = CouponCommonUtils.get()
) : CouponBarcodeQrContract.Presenter {

    override var loading: Boolean = false

    override val apiErrorReceiver: ApiErrorReceiver = view
    private val compositeDisposable = CompositeDisposable()

    /**
     * A non-null constructor value wins; when it is null, the setting comes from the shared
     * CouponViewModel.
     */
    override val isCancelEnabled: Boolean
        get() = cancelEnabled ?: viewModel.isCancelEnabled

    override val buttonLabel: String
        get() {
            return if (isCancelEnabled) {
                resourceUtils.getString(R.string.coupon_barcode_use_button)
            } else {
                resourceUtils.getString(R.string.coupon_barcode_close_button)
            }
        }

    override fun onViewCreated() {
        view.setupViews()
        // バーコード画面の自動クローズ用の秒数をセット
        view.coupon?.timeLimit?.let {
            // timeLimit.time is multiplied by 60, so a value of 5 starts a countdown of 300, the
            // unit the comment above calls seconds.
            view.startCountDown(it.time * 60L)
        }
    }

    override fun onStart() {

    }

    override fun onResume() {
        view.makeScreenBrighter()
        // Paired with onPause: the tick runs at normal frequency and full brightness only while
        // the screen is resumed.
        view.tickToLowFreq(false)
    }

    override fun onPause() {
        view.unsetScreenBrightness()
        view.tickToLowFreq(true)
    }

    override fun onDestroyView() {
        compositeDisposable.dispose()
    }

    override fun onTapUse() {
        // 消しこみのとき
        val message = if (isCancelEnabled) {
            // クーポンを使用する
            resourceUtils.getString(R.string.coupon_detail_consume_title)
        } else {
            if (view.coupon?.usageRule == UsageRule.UNLIMITED) {
                resourceUtils.getString(R.string.coupon_barcode_confirmation_message_to_close_dialog_unlimited)
            } else {
                resourceUtils.getString(R.string.coupon_barcode_confirmation_message_to_close_dialog)
            }
        }
        view.showConfirmCompleteDialog(message)
    }

    override fun onCountDownFinished() {
        val coupon = view.coupon

        // Returning here means a null coupon never shows the timeout dialog.
        if (coupon == null) {
            // ありえないけど
            return
        } else {
            if (isCancelEnabled) {
                // The use request gets an empty callback, and the timeout dialog below is shown
                // straight away without waiting for the response, so the completed message is
                // dropped.
                completeCoupon(coupon) {}
            }
        }

        // If there is no time limit, the timeout dialog shows empty text.
        view.showTimeOutDialog(coupon.timeLimit?.timeOverText ?: "")
    }

    override fun onTapCloseOrBack() {
        // This is the reverse of the non-cancel flow: with cancel enabled, back needs no
        // confirmation, because using the coupon is a separate action.
        if (isCancelEnabled) {
            // キャンセルできるときはそのままクローズ
            view.finish()
            return
        }

        val message = if (view.coupon?.usageRule == UsageRule.UNLIMITED) {
            resourceUtils.getString(R.string.coupon_barcode_confirmation_message_to_close_dialog_unlimited)
        } else {
            resourceUtils.getString(R.string.coupon_barcode_confirmation_message_to_close_dialog)
        }

        view.showConfirmCompleteDialog(message)
    }

    override fun onTapAgreeToComplete() {
        // Without a coupon, agreeing does nothing and the screen stays open.
        val coupon = view.coupon ?: return
        val defaultErrorMsg = resourceUtils.getString(R.string.coupon_detail_consume_complete)

        if (isCancelEnabled) {
            completeCoupon(coupon) {
                // If the server sends no completedMessage, the standard completion text is shown.
                val errorMessage = it ?: defaultErrorMsg
                view.showUsedMessageDialogAndFinish(errorMessage)
            }
        } else {
            view.finish()
        }
    }

    override fun onTapConfirmTimeOut() {
        view.finish()
    }

    private fun completeCoupon(coupon: Coupon, finishListener: (String?) -> Unit) {
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // success handler can update the view directly.
        service.useCoupon(coupon)
                .observeOn(schedulers.mainThread())
                .subscribeOn(schedulers.io())
                .subscribe(object : ApiResponseSingleContentObserver<CouponUse, ApiResponse<CouponUse>>(this) {
                    override fun onRequestSuccess(content: CouponUse) {
                        // まず有効時間のカウントダウン停める
                        view.countDownViewModel.clear()
                        // 呼び出されたタイミングで、メモリ上のリストから削除する
                        viewModel.removeFromMultipleUse(coupon)
                        // These steps run only on success, in order; the callback comes last,
                        // after the event has been posted.
                        doSomeAnalytics(content)
                        // クーポン使用イベントタスクを実行する
                        view.getContext()?.let {
                            couponCommonUtils.executeCouponUseEventTask(it, content)
                        }
                        // クーポン使用イベントを通知する
                        RxEventBus.post(CouponUseEvent(content))
                        postProcess(content.completedMessage, finishListener)
                    }

                    override fun onRequestError(error: MGReError) {
                        // On failure the base observer's error handling runs and a warning is
                        // logged. finishListener is never called, so no used-message dialog
                        // appears.
                        super.onRequestError(error)
                        MGReLogger.w(error)
                    }
                })
    }

    private fun doSomeAnalytics(coupon: CouponUse) {
        couponAnalytics.sendCouponUsedEvent(coupon)
    }

    /**
     * Despite its parameter name, this receives the server's completed message, which may be null.
     */
    private fun postProcess(errorMessage: String?, finishListener: (String?) -> Unit) {
        finishListener.invoke(errorMessage)
    }
}

/*
 * Drives the confirmation screen for using several coupons at once. On start it posts the base and
 * new coupon ids to the confirm API, reconciles the shared view model with the response and hands
 * the returned coupons to the view. Tapping use either goes straight to the display screen when
 * cancel is enabled, or asks for confirmation and then posts the kept coupons to the use API. Both
 * requests subscribe on the io scheduler, deliver on the main thread and add their disposables to
 * one CompositeDisposable that onDestroyView disposes.
 */
package jp.tallevel.coupon.kotlin.ui.multipleuse.confirm

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import jp.tallevel.api.di.kotlin.SchedulerProvider
import jp.tallevel.api.di.kotlin.SchedulerProviderInterface
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.CouponApi
import jp.tallevel.api.repository.core.confirmMultipleCoupon
import jp.tallevel.api.repository.core.useMultipleCoupon
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.app.event.CouponListRefreshRequestEvent
import jp.tallevel.core.R
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.coupon.CouponAnalytics
import jp.tallevel.coupon.CouponCommonUtils
import jp.tallevel.coupon.kotlin.ui.CouponViewModel
import jp.tallevel.datamodel.Coupon
import jp.tallevel.datamodel.CouponMultipleConfirmation
import jp.tallevel.datamodel.CouponMultipleUse

/**
 * Every collaborator except the view has a default taken from a shared instance or factory, so
 * callers usually pass only the view.
 */
class CouponMultipleUseConfirmPresenter(
    override val view: CouponMultipleUseConfirmContract.View,
    private val viewModel: CouponViewModel = CouponViewModel.getInstance(),
    private val service: CouponApi = ApiServiceFactory.createServiceFor(
        CouponApi::class.java
    ),
    private val schedulers: SchedulerProviderInterface = SchedulerProvider,
    private val resourceUtils: ResourceUtils = ResourceUtils,
    private val analytics: CouponAnalytics = CouponAnalytics.get(),
    private val couponCommonUtils: CouponCommonUtils = CouponCommonUtils.get()
) : CouponMultipleUseConfirmContract.Presenter {

    override var loading: Boolean = false
    /**
     * The view itself receives API errors through this property.
     */
    override val apiErrorReceiver: ApiErrorReceiver = view
    private val compositeDisposable = CompositeDisposable()
    /**
     * Set only after a load that returned at least one coupon; an empty result leaves it false,
     * but the screen finishes in that case.
     */
    private var isLoaded: Boolean = false
    /**
     * Filled from the confirm response and sent whole to the use API; because isLoaded blocks a
     * second non-empty load, addAll never appends the same coupons twice.
     */
    private val selectedCoupons: MutableList<Coupon> = mutableListOf()

    override fun onViewCreated() {
        // 画面を作る
        view.setupViews()
    }

    override fun onStart() {
        // onStart can run each time the screen becomes visible; the guard in loadList turns repeat
        // calls into no-ops.
        loadList()
    }

    override fun onDestroyView() {
        // Disposing cancels pending confirm or use requests, so their callbacks no longer reach a
        // destroyed view.
        compositeDisposable.dispose()
    }

    override fun onTapUse() {
        // 同時に利用可能なクーポンの場合、確認ダイアログを出さず次の画面へ
        if (isCancelEnabled()) {
            // In cancel-enabled mode no dialog is shown, and onTapAgree skips the use API as well.
            onTapAgree()
        } else {
            val message = resourceUtils.getString(R.string.coupon_multiple_use_confirmation_message)
            view.showUseConfirmDialog(message)
        }
    }

    override fun onTapCancel() {
        view.closeWindow()
    }

    override fun onTapAgree() {
        // 同時に利用可能なクーポンの場合、クーポンの完了処理を呼ばない
        if (isCancelEnabled()) {
            view.moveToDisplayMultipleCouponsScreen()
        } else {
            // The view model's multiple-use state is reset only when the use API reports
            // completion.
            completeCoupon {
                viewModel.resetMultipleUse()
                view.moveToDisplayMultipleCouponsScreen()
            }
        }
    }

    override fun isCancelEnabled(): Boolean {
        return viewModel.isCancelEnabled
    }

    private fun loadList() {
        // Returns without a request while loading is true or after a successful non-empty load.
        if (loading || isLoaded) return

        val baseIds = viewModel.getMultipleUseCouponIds()
        val newIds = viewModel.getNewMultipleUseCouponIds()
        service.confirmMultipleCoupon(baseIds, newIds)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe(
                object :
                    ApiResponseSingleContentObserver<CouponMultipleConfirmation, ApiResponse<CouponMultipleConfirmation>>(
                        this
                    ) {

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        d.addTo(compositeDisposable)
                    }

                    override fun onRequestSuccess(content: CouponMultipleConfirmation) {
                        // response のIDの中に新しいAPIに切り替えたものがないかチェックしなければならないので、
                        // このタイミングでVMのIDも再セットする
                        viewModel.replaceToNewMultipleIds(content)
                        // Read after replaceToNewMultipleIds, so the ids compared below are the
                        // replaced ones rather than those sent in the request.
                        val postedIds = viewModel.getNewMultipleUseCouponIds()
                        // ViewModelに保持しているIDをこの結果をもとに整合性を合わせておく
                        viewModel.updateMultipleSet(content)
                        // 回数券のインスタンスをこちらで保持しておく
                        selectedCoupons.addAll(content.coupons)
                        // 表示する回数券（チケット）がなかった場合、再度一覧取得して画面終了
                        if (content.coupons.isEmpty()) {
                            // 警告をログに送り、クーポンの再取得をする
                            MGReLogger.w(IllegalStateException("multiple use coupon: no available coupons"))
                            // Posting the refresh event asks subscribers to refetch the coupon
                            // list.
                            RxEventBus.post(CouponListRefreshRequestEvent())
                            val message =
                                resourceUtils.getString(R.string.coupon_multiple_use_no_available_coupon_message)
                            view.showMessageDialogAndFinish(message)
                        } else {
                            // APIのresponseとrequestでIDに齟齬があった場合、再取得
                            if (!isEquals(postedIds, content)) {
                                MGReLogger.w("refreshing coupons because the response is different from what was expected.")
                                RxEventBus.post(CouponListRefreshRequestEvent())
                            }
                            view.onDidLoad(content.coupons)
                            viewModel.couponMultipleConfirmation = content
                            // Marks the load done so later onStart calls skip the request.
                            isLoaded = true
                        }
                    }

                    override fun onRequestComplete() {
                        super.onRequestComplete()
                        // Clears the refresh indicator once the observer reports the request
                        // complete.
                        view.setRefreshing(false)
                    }
                })
    }

    /**
     * Compares as sets, so order and duplicates are ignored: posted [1, 2, 2] gives {1, 2},
     * response ids 2 and 1 give {1, 2}, and the result is true; posted [1, 2] against response ids
     * [1, 3] has equal sizes but fails containsAll.
     */
    private fun isEquals(baseIds: List<Long>, couponMultipleConfirmation: CouponMultipleConfirmation): Boolean {
        // set の size を base にする
        val baseSet = baseIds.toSet()
        val responseSet = couponMultipleConfirmation.coupons.map { it.userCouponId }.toSet()
        // With sizes known equal, containsAll proves the two sets are identical.
        if (baseSet.size != responseSet.size) return false
        // 同じ要素数になる前提で、ちゃんとSetに含まれていることを確認
        return baseSet.containsAll(responseSet)
    }
    private fun completeCoupon(finishListener: () -> Unit) {
        // Returns without a request while loading is true.
        if (loading) return
        service.useMultipleCoupon(selectedCoupons)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe(object :
                ApiResponseSingleContentObserver<CouponMultipleUse, ApiResponse<CouponMultipleUse>>(
                    this
                ) {

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    d.addTo(compositeDisposable)
                }

                override fun onRequestSuccess(content: CouponMultipleUse) {
                    // 解析送信
                    doSomeAnalytics(content)

                    // クーポン利用イベント発行
                    view.getContext()?.let {
                        // Skipped when getContext returns null, for example after the view is
                        // detached.
                        couponCommonUtils.executeUsedMultipleUseCouponEventTask(
                            it,
                            content
                        )
                    }
                    // 利用完了した場合は一覧更新を通知して完了処理、そうでなければメッセージを出して画面終了
                    if (content.useCompleted) {
                        RxEventBus.post(CouponListRefreshRequestEvent())
                        // Runs the caller's completion step, which in onTapAgree resets the view
                        // model and moves to the display screen.
                        finishListener.invoke()
                    } else {
                        // When use is not completed, the server's message is shown and the screen
                        // finishes without calling finishListener, so the view model is not reset.
                        view.showMessageDialogAndFinish(content.completedMessage)
                    }
                }

                override fun onRequestComplete() {
                    super.onRequestComplete()
                    view.setRefreshing(false)
                }
            })
    }

    private fun doSomeAnalytics(result: CouponMultipleUse) {
        // Sends the use result to analytics before the event task and the completion check.
        analytics.sendUseEvent(result)
    }
}

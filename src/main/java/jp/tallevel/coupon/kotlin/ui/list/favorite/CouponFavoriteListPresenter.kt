/*
 * Loads the user's favorite coupons with one unpaged request and passes them to the view and view
 * model on the injected main scheduler. The first load starts from onViewSetup. onStart reloads
 * only after onDestroyView or onReturnForeground has set shouldRefreshCoupon. Each successful
 * response replaces the whole list, and every change to loading is shown by the view.
 */
package jp.tallevel.coupon.kotlin.ui.list.favorite

import jp.tallevel.api.di.kotlin.SchedulerProvider
import jp.tallevel.api.di.kotlin.SchedulerProviderInterface
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.CouponApi
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.Coupon
import jp.tallevel.datamodel.CouponList

class CouponFavoriteListPresenter(
    override val view: CouponFavoriteListContract.View,
    private val service: CouponApi = ApiServiceFactory.createServiceFor(CouponApi::class.java),
    private val schedulers: SchedulerProviderInterface = SchedulerProvider
) : CouponFavoriteListContract.Presenter {

    override fun onViewCreated() {
        view.setupViews()
    }

    override fun onViewSetup() {
        loadList()
    }

    override fun onStart() {
        // No check for a first load is needed here, because onViewSetup has already started one.
        if (shouldRefreshCoupon) {
            onRefresh()
        }
    }

    // 次回onStart時に再読み込みするか
    private var shouldRefreshCoupon = false

    override fun onDestroyView() {
        shouldRefreshCoupon = true
    }

    override fun onReturnForeground() {
        shouldRefreshCoupon = true
    }

    override var loading = false
        set(value) {
            // The field is stored before the view is told, so setLoadingState always receives the
            // new value, whoever assigns it.
            field = value
            view.setLoadingState(field)
        }

    override fun onRefresh() {
        // Skips the request while one is marked in progress. loadList checks the same flag again.
        if (loading) return
        loadList()
    }

    override fun onDataClick(data: Coupon) {
        view.moveToDetail(data)
    }

    private fun loadList() {
        if (loading) return
        service.getFavoriteList()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe(object : ApiResponseSingleContentObserver<CouponList, ApiResponse<CouponList>>(this) {

                override fun onRequestSuccess(content: CouponList) {
                    // The response holds the full favorite list, so the view is cleared first and
                    // the rows are replaced rather than appended.
                    view.reset()
                    shouldRefreshCoupon = false
                    view.viewModel.clearFavoriteChangeCoupon()
                    // Pending favorite changes are dropped before the fresh list is marked as
                    // favorites.
                    view.viewModel.setFavorite(content.coupons)
                    view.onDidLoad(content.coupons)
                }

                override fun onRequestComplete() {
                    // Stops the view's refreshing indicator once the request finishes.
                    view.setRefreshing(false)
                }
            })
    }

    override val apiErrorReceiver: ApiErrorReceiver = view
}

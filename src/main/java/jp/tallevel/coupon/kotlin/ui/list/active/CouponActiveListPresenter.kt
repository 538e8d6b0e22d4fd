/*
 * Drives the active coupon list by fetching coupons page by page from CouponApi on the io
 * scheduler and handing each page to the view and its view model on the main thread. onStart
 * reloads when nothing is loaded yet or when onDestroyView or onReturnForeground has set
 * shouldRefreshCoupon. onRefresh and onLoadMore both go through loadList, and the loading flag is
 * checked so that no second request starts while one is marked in progress. API errors reach the
 * view through apiErrorReceiver.
 */
package jp.tallevel.coupon.kotlin.ui.list.active

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import jp.tallevel.api.handler.kotlin.ApiResponsePagingContentObserver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.CouponApi
import jp.tallevel.api.response.kotlin.ApiPagingResponse
import jp.tallevel.api.response.kotlin.ApiResponsePaging
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.Coupon
import jp.tallevel.datamodel.CouponList

class CouponActiveListPresenter(
    override val view: CouponActiveListContract.View,
    private val service: CouponApi = ApiServiceFactory.createServiceFor(CouponApi::class.java)
) : CouponActiveListContract.Presenter {

    override fun onViewCreated() {
        view.setupViews()
    }

    override fun onStart() {
        // Loads on the first start. After that it reloads only once the view was destroyed or the
        // app came back to the foreground.
        if (!isLoaded || shouldRefreshCoupon) {
            onRefresh()
        }
    }

    // 次回onStart時に再読み込みするか
    private var shouldRefreshCoupon = false

    override fun onDestroyView() {
        // Only sets the flag, so the reload waits until the next onStart instead of running while
        // the view is gone.
        shouldRefreshCoupon = true
    }

    override fun onReturnForeground() {
        shouldRefreshCoupon = true
    }

    override var loading = false

    override var paging: ApiResponsePaging? = null

    override fun onLoadMore() {
        if (loading) return
        loadList()
    }

    override fun onRefresh() {
        if (loading) return
        // Clearing the stored paging is the only thing that separates a refresh from onLoadMore.
        // loadList then builds its request from pagingParameters.
        paging = null
        loadList()
    }

    override fun onDataClick(data: Coupon) {
        view.moveToDetail(data)
    }

    private fun loadList() {
        // With no next page there is nothing left to request. The loading check repeats the
        // callers' guard.
        if (!hasNext || loading) {
            return
        }
        service.getList(pagingParameters)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiResponsePagingContentObserver<CouponList, ApiPagingResponse<CouponList>>(this) {

                override fun onRequestComplete() {
                    view.setRefreshing(false)
                }

                override fun onRequestSuccess(content: CouponList) {
                    view.viewModel.isLoadedLiveData().setValue(true)
                    // The view is cleared and the refresh flag reset only for the first page, so
                    // later pages are appended to the rows already shown.
                    if (isFirst) {
                        view.reset()
                        shouldRefreshCoupon = false
                    }
                    view.onDidLoad(content.coupons)
                    view.viewModel.clearFavoriteChangeCoupon()
                    view.viewModel.setFavorite(content.coupons)
                    // 複数のCouponを保持しているときの更新対応
                    view.viewModel.updateMultipleSet(content)
                    // 最終ページまで取得したら一覧全体で再度更新する
                    if (!hasNext) {
                        // The per-page update only sees this page's coupons, so after the last
                        // page the view model is updated again with the view's complete list.
                        view.viewModel.updateMultipleSetByFullList(view.couponList)
                    }
                }

            })
    }

    /**
     * The view itself receives API errors.
     */
    override val apiErrorReceiver: ApiErrorReceiver = view
}

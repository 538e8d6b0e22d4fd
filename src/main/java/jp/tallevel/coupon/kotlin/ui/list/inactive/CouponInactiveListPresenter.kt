/*
 * Loads the inactive coupon list page by page from the coupon API and passes each page to the
 * view. Requests run on the io scheduler and deliver results on the main thread through a paging
 * observer that is given this presenter. A refresh clears paging before loading again. When the
 * first page arrives, the view is cleared before appending.
 */
package jp.tallevel.coupon.kotlin.ui.list.inactive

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

class CouponInactiveListPresenter(
    override val view: CouponInactiveListContract.View
) : CouponInactiveListContract.Presenter {

    override val apiErrorReceiver: ApiErrorReceiver = view
    override var loading: Boolean = false
    override var paging: ApiResponsePaging? = null
    private val service: CouponApi = ApiServiceFactory.createServiceFor(CouponApi::class.java)

    override fun onViewCreated() {
        view.setupViews()
    }

    override fun onStart() {
        // Loads on start only while isLoaded is false, so coming back to the screen does not fetch
        // again.
        if (!isLoaded) {
            loadList()
        }
    }

    override fun onLoadMore() {
        if (loading) return
        loadList()
    }

    override fun onRefresh() {
        if (loading) return
        // Setting paging to null discards the current paging state before the new request is
        // built.
        paging = null
        loadList()
    }

    override fun onDataClick(data: Coupon) {
        view.moveToDetail(data)
    }

    private fun loadList() {
        if (hasNext && !loading) {
            service.getInactiveList(pagingParameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    object : ApiResponsePagingContentObserver<CouponList, ApiPagingResponse<CouponList>>(this@CouponInactiveListPresenter) {

                        override fun onRequestSuccess(content: CouponList) {
                            // Clearing on the first page makes a refresh replace the old rows
                            // instead of adding to them.
                            if (isFirst) {
                                view.reset()
                            }
                            view.onDidLoad(content.coupons)
                        }

                        override fun onRequestComplete() {
                            // Stops the pull-to-refresh indicator and hides the progress view once
                            // the request is finished.
                            view.setRefreshing(false)
                        }
                    }
                )
        }
    }
}

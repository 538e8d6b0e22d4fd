/*
 * Loads pages of coordinates for the list fragment. The query decides the endpoint: a
 * store-related param calls searchCoordinatesStore with its store id, and anything else goes to
 * searchCoordinates. onStart loads only when nothing is loaded, onRefresh clears paging to start
 * over, and onLoadMore continues while more pages exist. All three share load, whose observer
 * resets the view on the first page, appends the coordinates, and clears both spinners when it
 * completes.
 */
package jp.tallevel.staffstart.ui.list.coordinates

import jp.tallevel.api.di.kotlin.SchedulerProvider
import jp.tallevel.api.handler.kotlin.ApiResponsePagingContentObserver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.StaffStartApi
import jp.tallevel.api.repository.core.searchCoordinates
import jp.tallevel.api.response.kotlin.ApiPagingResponse
import jp.tallevel.api.response.kotlin.ApiResponsePaging
import jp.tallevel.core.RetryAction
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.error.MGReErrorUtil
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.staffstart.CoordinatesList
import jp.tallevel.staffstart.StaffStartUtils
import jp.tallevel.staffstart.domain.model.StaffStartCoordinatesQueryInterface
import jp.tallevel.staffstart.domain.model.StaffStartCoordinatesQueryParam
import jp.tallevel.staffstart.domain.model.StaffStartCoordinatesRelatedToStoreParam

/**
 * コーディネート一覧のPresenter。クエリの種類で検索APIを切り替える（店舗指定は type=store）
 */
class StaffStartCoordinatesListPresenter(
    override val view: StaffStartCoordinatesListContract.View,
    override var queryParam: StaffStartCoordinatesQueryInterface,
    private val service: StaffStartApi = ApiServiceFactory.createServiceFor(StaffStartApi::class.java),
    private val schedulers: SchedulerProvider = SchedulerProvider
) : StaffStartCoordinatesListContract.Presenter {

    override val apiErrorReceiver: ApiErrorReceiver = view
    override var paging: ApiResponsePaging? = null
    /**
     * Checked by onRefresh and onLoadMore, so a new request is not started while one is running.
     */
    override var loading = false

    override fun onViewCreated() {
        view.setupViews()
    }

    override fun onStart() {
        // Only the first load shows the full-screen progress; a restart after data has loaded does
        // nothing.
        if (!isLoaded) {
            view.showProgress(true)
            load()
        }
    }

    override fun onRefresh() {
        // A refresh during a running load is dropped rather than queued.
        if (loading) return
        // Clearing paging starts the list over; the success handler then resets the view because
        // the page is the first.
        paging = null
        load()
    }

    override fun onLoadMore() {
        if (loading || !hasNext) return
        load()
    }

    private fun load() {
        // Copied into a local value so that the when can smart-cast it; queryParam is a var.
        val query = queryParam
        val single = when (query) {
            is StaffStartCoordinatesRelatedToStoreParam -> service.searchCoordinatesStore(pagingParameters, query.storeId)
            else -> service.searchCoordinates(pagingParameters, query as? StaffStartCoordinatesQueryParam)
        }
        single.subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe(object : ApiResponsePagingContentObserver<CoordinatesList, ApiPagingResponse<CoordinatesList>>(this) {
                // A retry repeats load with the current paging, so a failed later page is retried
                // instead of restarting the list.
                override fun onRetryAction(): RetryAction = RetryAction { load() }

                // Clears both the swipe spinner and the full progress, whichever of them was
                // shown.
                override fun onRequestComplete() {
                    view.setRefreshing(false)
                    view.showProgress(false)
                }

                override fun onRequestSuccess(content: CoordinatesList) {
                    // The first page replaces what is shown; later pages are appended.
                    if (isFirst) view.reset()
                    view.onDidLoad(content.coordinates)
                }

                override fun onRequestError(error: MGReError) {
                    // Dialog-type errors become an alert with the message from MGReErrorUtil; all
                    // others use the observer's default handling.
                    if (StaffStartUtils.isStaffStartDialogError(error)) {
                        view.showAlert(MGReErrorUtil.getErrorMessage(error))
                    } else {
                        super.onRequestError(error)
                    }
                }
            })
    }
}

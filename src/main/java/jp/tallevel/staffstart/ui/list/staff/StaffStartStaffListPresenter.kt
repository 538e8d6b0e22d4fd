/*
 * Loads pages of staff for the staff list screen. The query picks the endpoint: a store-related
 * param calls searchStaffStore, and anything else calls searchStaff. When isCustomSearch is true,
 * the filters come from the condition saved in StaffStartSearchState, and only the type is kept
 * from queryParam. onStart, onRefresh and onLoadMore share load; its observer resets the view on
 * the first page, appends the staff, and clears both spinners when it completes.
 */
package jp.tallevel.staffstart.ui.list.staff

import jp.tallevel.api.di.kotlin.SchedulerProvider
import jp.tallevel.api.handler.kotlin.ApiResponsePagingContentObserver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.StaffStartApi
import jp.tallevel.api.repository.core.searchStaff
import jp.tallevel.api.response.kotlin.ApiPagingResponse
import jp.tallevel.api.response.kotlin.ApiResponsePaging
import jp.tallevel.core.RetryAction
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.error.MGReErrorUtil
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.staffstart.StaffList
import jp.tallevel.staffstart.StaffStartUtils
import jp.tallevel.staffstart.domain.model.StaffStartStaffQueryInterface
import jp.tallevel.staffstart.domain.model.StaffStartStaffQueryParam
import jp.tallevel.staffstart.domain.model.StaffStartStaffRelatedToStoreParam
import jp.tallevel.staffstart.ui.search.StaffStartSearchState

/**
 * スタッフ一覧のPresenter。店舗指定のクエリは type=store で取得する
 * isCustomSearch の場合は、スタッフ検索画面で確定した条件で絞り込む
 */
class StaffStartStaffListPresenter(
    override val view: StaffStartStaffListContract.View,
    override var queryParam: StaffStartStaffQueryInterface?,
    private val service: StaffStartApi = ApiServiceFactory.createServiceFor(StaffStartApi::class.java),
    private val schedulers: SchedulerProvider = SchedulerProvider,
    private val search: StaffStartSearchState = StaffStartSearchState.getInstance()
) : StaffStartStaffListContract.Presenter {

    /**
     * When true, load takes its filters from search.staffCondition instead of queryParam.
     */
    override var isCustomSearch = false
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
        // A condition newly saved on the staff search screen reloads the list from the top.
        if (isCustomSearch && search.shouldUpdateStaff) paging = null
        // Only a list that counts as not loaded shows the full-screen progress and loads.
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
        // In custom search the filters are the condition saved on the staff search screen.
        val query = queryParam.let { q ->
            if (isCustomSearch) search.staffCondition.copy(type = (q as? StaffStartStaffQueryParam)?.type) else q
        }
        // Store-related queries use searchStaffStore with their store id; anything else goes to
        // searchStaff, passed as null when it is not a StaffStartStaffQueryParam.
        val single = when (query) {
            is StaffStartStaffRelatedToStoreParam -> service.searchStaffStore(pagingParameters, query.storeId)
            else -> service.searchStaff(pagingParameters, query as? StaffStartStaffQueryParam)
        }
        single.subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe(object : ApiResponsePagingContentObserver<StaffList, ApiPagingResponse<StaffList>>(this) {
                // A retry repeats load with the current paging and query, so a failed later page
                // is retried instead of restarting the list.
                override fun onRetryAction(): RetryAction = RetryAction { load() }

                // Clears both the swipe spinner and the full progress, whichever of them was
                // shown.
                override fun onRequestComplete() {
                    view.setRefreshing(false)
                    view.showProgress(false)
                }

                override fun onRequestSuccess(content: StaffList) {
                    // The first page replaces the list shown; later pages are appended.
                    if (isFirst) view.reset()
                    view.onDidLoad(content.staff)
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

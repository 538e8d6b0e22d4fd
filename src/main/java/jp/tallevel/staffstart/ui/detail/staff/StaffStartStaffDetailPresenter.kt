/*
 * Drives the staff detail screen through StaffStartApi calls that run on the io scheduler and
 * deliver their results on the main thread. onStart fetches the staff detail once, showing
 * progress while it loads, and passes the result to the view. loadCoordinateList pages through the
 * staff's coordinates using the paging state this class holds. onTapStaffFollowButton sends the
 * opposite of the current follow state to the server and, on success, updates the view and posts a
 * bus event. Taps on stores, items, coordinates and SNS entries go straight to view navigation.
 */
package jp.tallevel.staffstart.ui.detail.staff

import android.net.Uri
import jp.tallevel.api.di.kotlin.SchedulerProvider
import jp.tallevel.api.handler.kotlin.ApiResponsePagingContentObserver
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.StaffStartApi
import jp.tallevel.api.response.kotlin.ApiPagingResponse
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.api.response.kotlin.ApiResponsePaging
import jp.tallevel.app.event.StaffStartEvent
import jp.tallevel.core.RetryAction
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.error.MGReErrorUtil
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.Empty
import jp.tallevel.datamodel.staffstart.CoordinatesList
import jp.tallevel.datamodel.staffstart.Item
import jp.tallevel.datamodel.staffstart.StaffDetail
import jp.tallevel.staffstart.StaffStartUtils

/**
 * スタッフ詳細のPresenter。paging はスタッフのコーディネート一覧のもの
 */
class StaffStartStaffDetailPresenter(
    override val view: StaffStartStaffDetailContract.View,
    private val service: StaffStartApi = ApiServiceFactory.createServiceFor(StaffStartApi::class.java),
    private val schedulers: SchedulerProvider = SchedulerProvider
) : StaffStartStaffDetailContract.Presenter {

    /**
     * The view doubles as the error receiver, so default error handling from the observers reaches
     * the view.
     */
    override val apiErrorReceiver: ApiErrorReceiver = view
    /**
     * Null until the first coordinate page has been handled.
     */
    override var paging: ApiResponsePaging? = null
    /**
     * Checked before each coordinate page request, so no new request starts while one is marked as
     * running.
     */
    override var loading = false

    override fun onViewCreated() {
        view.setupViews()
    }

    override fun onStart(hasDetail: Boolean) {
        // When the view already holds the detail, nothing is fetched and the progress indicator is
        // left as it is.
        if (hasDetail) return
        view.showProgress(true)
        service.getStaffDetail(view.staffId)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe(object : ApiResponseSingleContentObserver<StaffDetail, ApiResponse<StaffDetail>>(this) {
                // A retry calls onStart(false), which always fetches again whatever the view
                // holds.
                override fun onRetryAction(): RetryAction = RetryAction { onStart(false) }

                override fun onRequestComplete() {
                    // Hides the progress indicator that was shown before the request started.
                    view.showProgress(false)
                }

                override fun onRequestSuccess(content: StaffDetail) {
                    view.onDidLoad(content)
                }

                // Dialog-type errors become the unable-to-transit dialog; all other errors fall
                // back to the observer's default handling.
                override fun onRequestError(error: MGReError) = showError(error) { super.onRequestError(it) }
            })
    }

    override fun loadCoordinateList() {
        // Skips the request while a page is loading or when no further page exists.
        if (loading || !hasNext) return
        service.searchCoordinatesStaff(pagingParameters, view.staffId)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe(object : ApiResponsePagingContentObserver<CoordinatesList, ApiPagingResponse<CoordinatesList>>(this) {
                override fun onRequestSuccess(content: CoordinatesList) {
                    // Pages are passed on exactly as they arrive; nothing here resets the view,
                    // even for the first page.
                    view.onDidLStaffCoordinateLoaded(content.coordinates)
                }
            })
    }

    override fun loadMore() = loadCoordinateList()

    override fun onTapTargetSnsIcon(url: Uri) = view.moveToTargetSnsPageForUrlScheme(url)

    override fun onTapStaffFollowButton() {
        // Taps are ignored until the detail, including its staff, has loaded.
        if (view.staffDetail?.staff == null) return
        // For example, if isStaffFollowed is true, follow is false and unfavoriteStaff is called;
        // that same false is then reported on success.
        val follow = !view.isStaffFollowed
        val id = view.staffId
        (if (follow) service.favoriteStaff(id) else service.unfavoriteStaff(id))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe(object : ApiResponseSingleContentObserver<Empty, ApiResponse<Empty>>(this) {
                override fun onRequestSuccess(content: Empty) {
                    // The view, the view-level event and RxEventBus all receive the new state only
                    // after the server accepts it, so other screens listening on the bus never see
                    // a failed change.
                    view.reflectStaffFollowState(follow)
                    view.sendStaffFollowEvent(follow)
                    RxEventBus.post(StaffStartEvent.StaffFollowChanged(id, follow))
                }

                override fun onRequestError(error: MGReError) = showError(error) { super.onRequestError(it) }
            })
    }

    override fun onTapStaffStoreInfo(storeId: Long) = view.moveToStoreDetail(storeId)

    override fun onTapRecommendItem(item: Item) = view.moveToItemDetail(item)

    override fun onTapStaffCoordinate(coordinateId: Long) = view.moveToCoordinateDetail(coordinateId)

    /**
     * Errors that StaffStartUtils.isStaffStartDialogError accepts are shown in the dialog with the
     * text from MGReErrorUtil. All others go to default, which both callers pass as the observer's
     * own super handler.
     */
    private fun showError(error: MGReError, default: (MGReError) -> Unit) {
        if (StaffStartUtils.isStaffStartDialogError(error)) {
            view.showUnableTransitDialog(MGReErrorUtil.getErrorMessage(error))
        } else {
            default(error)
        }
    }
}

/*
 * Loads one coordinate's detail and toggles staff follow and coordinate favorite through the API
 * service, calling the view back on the main thread. Every call goes through request(), which runs
 * it on the io scheduler and hides the progress when the request completes. Dialog-type errors go
 * to the view's dialog, and all other errors take the base observer's handling. A successful
 * toggle updates the view, sends an analytics event and posts the change on the event bus.
 */
package jp.tallevel.staffstart.ui.detail.coordinates

import android.net.Uri
import io.reactivex.Single
import jp.tallevel.api.di.kotlin.SchedulerProvider
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.StaffStartApi
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.app.event.StaffStartEvent
import jp.tallevel.core.RetryAction
import jp.tallevel.core.data.DataModel
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.error.MGReErrorUtil
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.staffstart.Item
import jp.tallevel.datamodel.staffstart.Tag
import jp.tallevel.staffstart.StaffStartUtils
import jp.tallevel.staffstart.domain.model.StaffStartCoordinatesQueryParam

/**
 * コーディネート詳細のPresenter：詳細の取得、スタッフのフォロー、コーディネートのお気に入り
 */
class StaffStartCoordinateDetailPresenter(
    override val view: StaffStartCoordinateDetailContract.View,
    private val service: StaffStartApi = ApiServiceFactory.createServiceFor(StaffStartApi::class.java),
    private val schedulers: SchedulerProvider = SchedulerProvider
) : StaffStartCoordinateDetailContract.Presenter {

    /**
     * The view also serves as the error receiver for the base observer.
     */
    override val apiErrorReceiver: ApiErrorReceiver = view
    override var loading = false

    override fun onViewCreated() {
        view.setupViews()
    }

    override fun onStart(isFirstTime: Boolean) {
        // A later start reloads only when nothing has loaded yet.
        if (!isFirstTime && view.coordinateDetail != null) return
        view.showProgress(true)
        // Retry calls onStart again with the same flag.
        request(service.getCoordinatesDetail(view.coordinateId), { onStart(isFirstTime) }) { content ->
            view.onDidLoad(content)
        }
    }

    override fun onTapTargetSnsIcon(url: Uri) = view.moveToTargetSnsPageForUrlScheme(url)

    override fun onTapStaffFollowButton() {
        // The new state is the opposite of the current one. Before the detail loads, the tap does
        // nothing.
        val follow = !(view.isStaffFollowed ?: return)
        val id = view.staffId
        request(if (follow) service.favoriteStaff(id) else service.unfavoriteStaff(id), null) {
            view.reflectStaffFollowState(follow)
            view.sendStaffFollowEvent(follow)
            // Broadcasts the staff id and the new state after the view and the analytics event
            // have been updated.
            RxEventBus.post(StaffStartEvent.StaffFollowChanged(id, follow))
        }
    }

    override fun onTapStaffCoordinateFollowButton() {
        val favorite = !(view.isStaffCoordinateFollowed ?: return)
        val id = view.coordinateId
        request(if (favorite) service.favoriteCoordinate(id) else service.unfavoriteCoordinate(id), null) {
            view.reflectStaffCoordinateFollowState(favorite)
            view.sendCoordinateFavoriteEvent(favorite)
            RxEventBus.post(StaffStartEvent.CoordinatesFollowChanged(id, favorite))
        }
    }

    override fun onTapStaffInfo(title: String, id: Long) = view.moveToStaffDetail(title, id)

    override fun onTapStaffStoreInfo(id: Long) = view.moveToStoreDetail(id)

    override fun onTapRelatedTag(tag: Tag) =
        view.showRelatedTagCoordinateList("#${tag.name}", StaffStartCoordinatesQueryParam(tags = listOf(tag)))

    override fun onClickImage(position: Int) = view.showMediaViewer(position)

    override fun onTapRelatedItem(item: Item) = view.moveToItemDetail(item)

    private fun <D : DataModel> request(single: Single<ApiResponse<D>>, retry: (() -> Unit)?, success: (D) -> Unit) {
        // A request made while loading is true is dropped, not queued.
        if (loading) return
        single.subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe(object : ApiResponseSingleContentObserver<D, ApiResponse<D>>(this) {
                // With a retry lambda, the error handling is offered a RetryAction that runs it. A
                // null retry, as used by the toggles, offers none.
                override fun onRetryAction(): RetryAction? = retry?.let { RetryAction { it() } }

                override fun onRequestComplete() {
                    view.showProgress(false)
                }

                override fun onRequestSuccess(content: D) = success(content)

                override fun onRequestError(error: MGReError) {
                    // Errors recognized by isStaffStartDialogError show their message in a simple
                    // dialog. All other errors go to the base observer's handling.
                    if (StaffStartUtils.isStaffStartDialogError(error)) {
                        view.showUnableTransitDialog(MGReErrorUtil.getErrorMessage(error))
                    } else {
                        super.onRequestError(error)
                    }
                }
            })
    }
}

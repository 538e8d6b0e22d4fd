/*
 * Drives a stamp-card popup dialog. It passes lifecycle and click calls on to the view, and on
 * close it decides whether to confirm first. It also toggles a store's favorite state through
 * StoreFavoriteApi. A toggle first runs a pre-event through the event task manager, which can
 * cancel it. The request then runs on the io scheduler, the result is shown on the main thread,
 * and the matching post-event runs. Every request subscription goes into one CompositeDisposable,
 * which onDestroy disposes.
 */
package jp.tallevel.stampcard.ui.popup


import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import jp.tallevel.api.di.kotlin.SchedulerProvider
import jp.tallevel.api.di.kotlin.SchedulerProviderInterface
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.StoreFavoriteApi
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.app.eventtask.MGReEventTaskManager
import jp.tallevel.app.eventtask.event.MGReEventCase
import jp.tallevel.app.eventtask.event.getFavoriteStorePostEvent
import jp.tallevel.app.eventtask.event.getFavoriteStorePreEvent
import jp.tallevel.app.eventtask.event.getUnfavoriteStorePostEvent
import jp.tallevel.app.eventtask.event.getUnfavoriteStorePreEvent
import jp.tallevel.app.eventtask.task.MGReTaskFavoriteStoreExtra
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.RetryAction
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.tallevel.datamodel.StoreFavorite
import jp.tallevel.datamodel.stampcard.StampCardPopup.IncentiveType
import jp.tallevel.datamodel.stampcard.StampCardPopup.Type
import jp.tallevel.servicelocator.TenantApiServiceLocator

class StampCardPopupDialogPresenter(
    override val view: StampCardPopupDialogContract.View,
    private val storeFavoriteService: StoreFavoriteApi = ApiServiceFactory.createServiceFor(StoreFavoriteApi::class.java),
    private val schedulers: SchedulerProviderInterface = SchedulerProvider,
    private val tenantApiServiceLocator: TenantApiServiceLocator = MGReBaseApplication.getInstance().tenantApiLocator,
    private val eventTaskManager: MGReEventTaskManager = MGReEventTaskManager,
) : StampCardPopupDialogContract.Presenter {

    /**
     * This class only reads the flag, as a guard in toggleFavorite. It is exposed as settable
     * through the presenter contract.
     */
    override var loading = false

    /**
     * API errors are reported to the view, which acts as the receiver.
     */
    override val apiErrorReceiver: ApiErrorReceiver
        get() = view

    /**
     * Collects every request subscription so that onDestroy can cancel any request still in
     * flight.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onStart() {
        view.setupViews()
    }

    override fun onDestroy() {
        // Once disposed, the container also disposes anything added later, so a toggle started
        // after destroy delivers no result.
        compositeDisposable.dispose()
    }

    override fun onClickDetail() {
        view.moveToDetail()
    }

    /**
     * favoriteState is the current state. For example, true means the store is a favorite now, so
     * this click unfavorites it.
     */
    override fun onClickStoreFavorite(storeId: Long, favoriteState: Boolean) {
        toggleFavorite(storeId, favoriteState)
    }

    override fun onClickClose() {
        // Goal and completion popups close at once only when their incentive is a coupon. Other
        // incentive types ask for confirmation first. Every other popup type closes at once.
        when(view.popup.type) {
            Type.INTERMEDIATE_GOAL_ACHIEVED, Type.STAMP_COMPLETED -> {
                if (view.popup.incentiveType == IncentiveType.COUPON) {
                    view.close()
                } else {
                    view.showConfirmDialog()
                }
            }
            else -> view.close()
        }
    }

    /**
     * Builds the request for the opposite of the current state: favorite=true calls unfavorite and
     * false calls favorite. Each request gets tenant headers looked up by API and method name.
     */
    private fun toggleFavorite(storeId: Long, favorite: Boolean) {

        val request = if (favorite) {
            storeFavoriteService.unfavorite(storeId, tenantApiServiceLocator.getAdditionalCustomHeaderMap(
                "StoreFavoriteApi", "unfavorite"))
        } else {
            storeFavoriteService.favorite(storeId, tenantApiServiceLocator.getAdditionalCustomHeaderMap(
                "StoreFavoriteApi", "favorite"))
        }

        // イベントタスクの実行
        // preEvent
        if (
            view.getContext()?.let { context -> eventTaskManager.execute(context, if (favorite) MGReEventCase.getUnfavoriteStorePreEvent() else MGReEventCase.getFavoriteStorePreEvent(), MGReTaskFavoriteStoreExtra(storeId = storeId, storeFavorite = null)) } == true
        ) {
            // A pre-event that returns true cancels the toggle, so no request is sent. With no
            // context, the pre-event is skipped and the toggle goes on.
            return
        }

        // This check comes after the pre-event, so the pre-event still runs while a request is
        // loading.
        if (loading) return
        // The request runs on io and results arrive on the main thread, because the success
        // handler updates the view.
        request.observeOn(schedulers.mainThread())
            .subscribeOn(schedulers.io())
            .subscribe(object :
                ApiResponseSingleContentObserver<StoreFavorite, ApiResponse<StoreFavorite>>(this) {
                override fun onRetryAction(): RetryAction? {
                    // A retry repeats the whole toggle with the same arguments, including the
                    // pre-event and the loading check.
                    return RetryAction {
                        toggleFavorite(storeId, favorite)
                    }
                }

                override fun onSubscribe(disposable: Disposable) {
                    super.onSubscribe(disposable)
                    // Registered so that onDestroy can cancel this request.
                    compositeDisposable.add(disposable)
                }

                override fun onRequestSuccess(content: StoreFavorite) {
                    // The view receives the server's StoreFavorite. Then the post-event for the
                    // same direction runs with that content, unless there is no context.
                    view.updateStoreFavoriteState(content)
                    // 店舗fav/unfavのpostEvent
                    view.getContext()?.let { context ->
                        eventTaskManager.execute(context, if (favorite) MGReEventCase.getUnfavoriteStorePostEvent() else MGReEventCase.getFavoriteStorePostEvent(), MGReTaskFavoriteStoreExtra(storeId = storeId, storeFavorite = content))
                    }
                }
            })
    }
}

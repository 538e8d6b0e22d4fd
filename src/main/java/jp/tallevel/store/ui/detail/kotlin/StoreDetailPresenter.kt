/*
 * Drives the store detail screen: it loads one store by the id the view reports, and adds or
 * removes that store as a favourite. Both requests run on the io scheduler and report on the main
 * thread. Every subscription goes into one CompositeDisposable that onDestroy disposes, so no
 * response reaches the view after that. The store load reports through the presenter itself as its
 * receiver, while the favourite toggle reports through favoriteApiReceiver. onStart chooses
 * between redrawing content the view already holds and fetching it.
 */
package jp.tallevel.store.ui.detail.kotlin

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import jp.tallevel.api.di.kotlin.SchedulerProvider
import jp.tallevel.api.di.kotlin.SchedulerProviderInterface
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.tallevel.api.kotlin.ApiSingleReceiver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.StoreApi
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
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.News
import jp.tallevel.datamodel.Store
import jp.tallevel.datamodel.StoreFavorite
import jp.tallevel.datamodel.staffstart.Staff
import jp.tallevel.servicelocator.TenantApiServiceLocator

/**
 * Presenter for the store detail. The favourite toggle has its own receiver, so it can run while
 * the store is loading.
 */
class StoreDetailPresenter(
    override val view: StoreDetailContract.View,
    private val service: StoreApi = ApiServiceFactory.createServiceFor(StoreApi::class.java),
    private val favoriteService: StoreFavoriteApi = ApiServiceFactory.createServiceFor(StoreFavoriteApi::class.java),
    private val schedulers: SchedulerProviderInterface = SchedulerProvider,
    private val tenantApiServiceLocator: TenantApiServiceLocator = MGReBaseApplication.getInstance().tenantApiLocator,
    private val eventTaskManager: MGReEventTaskManager = MGReEventTaskManager,
    private val accountManager: AccountManager = AccountManager.getInstance(),
) : StoreDetailContract.Presenter {

    /**
     * Checked by load() to skip a second fetch; the store load's observer is given this presenter
     * as its receiver.
     */
    override var loading = false

    /**
     * Errors of the store load are shown by the view.
     */
    override val apiErrorReceiver: ApiErrorReceiver
        get() = view

    /**
     * Its loading flag is the one onClickFavorite checks, apart from the presenter's own; errors
     * of the favourite request still go to the view.
     */
    override var favoriteApiReceiver: ApiSingleReceiver = object : ApiSingleReceiver {
        override var loading = false
        override val apiErrorReceiver: ApiErrorReceiver
            get() = view
    }

    /**
     * Holds the subscriptions of both requests until onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onViewCreated() {
        view.setupViews()
    }

    /**
     * isLoaded true means the view already has the store, so it is only redrawn; otherwise the
     * store is fetched.
     */
    override fun onStart(isLoaded: Boolean) {
        if (isLoaded) view.updateViews() else load()
    }

    override fun onDestroy() {
        // Pending requests are cancelled, and a disposed CompositeDisposable disposes anything
        // added later at once.
        compositeDisposable.dispose()
    }

    override fun onClickRoute() = view.openMap()

    override fun onClickPhone() = view.call()

    override fun onClickNews(news: News) = view.moveToNews(news)

    override fun onTapStoreStaffCoordinate(coordinateId: Long) = view.moveToStaffCoordinateDetail(coordinateId)

    override fun onTapStaffCoordinateReadMore(storeId: String, title: String) = view.moveToStoreStaffCoordinateList(storeId, title)

    override fun onTapStoreStaff(staff: Staff) = view.moveToStaffDetail(staff.id, staff.name)

    override fun onTapStaffReadMore(storeId: String, title: String) = view.moveToStoreStaffList(storeId, title)

    override fun onClickImage(pos: Int) = view.moveToPhotoView(pos)

    /**
     * Shows progress, fetches the store by the view's id, and on success hands the Store to
     * view.onDidLoad.
     */
    private fun load() {
        // Repeated onStart calls while a fetch runs start no second request.
        if (loading) return
        view.showProgress(true)
        service.get(view.getStoreId())
            .observeOn(schedulers.mainThread())
            .subscribeOn(schedulers.io())
            .subscribe(object : ApiResponseSingleContentObserver<Store, ApiResponse<Store>>(this) {
                override fun onSubscribe(disposable: Disposable) {
                    super.onSubscribe(disposable)
                    // Kept so onDestroy can cancel this request.
                    compositeDisposable.add(disposable)
                }

                // A retry runs load again, reading the store id from the view anew.
                override fun onRetryAction() = RetryAction { load() }

                override fun onRequestComplete() {
                    // Hides the progress shown at the start of load.
                    view.showProgress(false)
                }

                override fun onRequestSuccess(content: Store) {
                    view.onDidLoad(content)
                }
            })
    }

    /**
     * Guests are asked to log in. The current state decides: a favourite is removed, otherwise
     * added; the event tasks run before and after, and a true pre-event stops it.
     */
    override fun onClickFavorite() {
        if (accountManager.isGuest) {
            view.showLoginAlert()
            return
        }
        // A null favourite state means the view cannot tell yet, so the tap is dropped; a missing
        // context drops it too.
        val favorited = view.isFavorited() ?: return
        val storeId = view.getStoreId()
        val context = view.getContext() ?: return
        // The pre-event runs before the loading check below. With favorited true the unfavourite
        // pre-event is used; storeFavorite is null because no response exists yet.
        if (eventTaskManager.execute(context, if (favorited) MGReEventCase.getUnfavoriteStorePreEvent() else MGReEventCase.getFavoriteStorePreEvent(),
                MGReTaskFavoriteStoreExtra(storeId = storeId, storeFavorite = null))) {
            return
        }
        // A favourite request already running makes this tap do nothing.
        if (favoriteApiReceiver.loading) return
        // favorited true calls unfavorite, false calls favorite; each sends the tenant's extra
        // headers for that api and method name.
        val request = if (favorited) {
            favoriteService.unfavorite(storeId, tenantApiServiceLocator.getAdditionalCustomHeaderMap("StoreFavoriteApi", "unfavorite"))
        } else {
            favoriteService.favorite(storeId, tenantApiServiceLocator.getAdditionalCustomHeaderMap("StoreFavoriteApi", "favorite"))
        }
        request.observeOn(schedulers.mainThread())
            .subscribeOn(schedulers.io())
            .subscribe(object : ApiResponseSingleContentObserver<StoreFavorite, ApiResponse<StoreFavorite>>(favoriteApiReceiver) {
                override fun onSubscribe(disposable: Disposable) {
                    super.onSubscribe(disposable)
                    compositeDisposable.add(disposable)
                }

                // The retry goes through onClickFavorite again, so the guest check, the current
                // state and the pre-event are all redone.
                override fun onRetryAction() = RetryAction { onClickFavorite() }

                override fun onRequestSuccess(content: StoreFavorite) {
                    // The view takes the server's StoreFavorite; the post-event below still uses
                    // the favorited value read at tap time.
                    view.updateFavorite(content)
                    // The context may be gone when the response arrives; the post-event is then
                    // skipped.
                    view.getContext()?.let {
                        eventTaskManager.execute(it, if (favorited) MGReEventCase.getUnfavoriteStorePostEvent() else MGReEventCase.getFavoriteStorePostEvent(),
                            MGReTaskFavoriteStoreExtra(storeId = storeId, storeFavorite = content))
                    }
                }
            })
    }
}

/*
 * Fetches the prefecture list for the area screen and pushes the results to the view. It fetches
 * on the first start, on pull to refresh, and on a retry from the API error handling. Each success
 * resets the view before handing it the new list. The loading flag makes onRefresh and load return
 * early.
 */
package jp.tallevel.store.ui.search

import jp.tallevel.api.di.kotlin.SchedulerProvider
import jp.tallevel.api.di.kotlin.SchedulerProviderInterface
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.StoreApi
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.core.RetryAction
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.PrefectureImpl
import jp.tallevel.datamodel.StorePrefecture
import jp.tallevel.datamodel.StorePrefectureList

class StoreAreaListPresenter(
        override val view: StoreAreaListContract.View,
        private val service: StoreApi = ApiServiceFactory.createServiceFor(StoreApi::class.java),
        private val schedulers: SchedulerProviderInterface = SchedulerProvider
) : StoreAreaListContract.Presenter {

    /**
     * The view is also the error receiver, so API errors are reported through the fragment.
     */
    override val apiErrorReceiver: ApiErrorReceiver = view
    override var loading = false

    override fun onViewCreated() {
        view.setupViews()
    }

    override fun onStart(isLoaded: Boolean) {
        if (!isLoaded) load()
    }

    override fun onRefresh() {
        if (loading) return
        load()
    }

    override fun onClick(data: StorePrefecture) {
        view.search(PrefectureImpl(data.name, data.code))
    }

    /**
     * APIより取得したデータを読み込みます
     */
    private fun load() {
        if (loading) return

        // The request runs on the io scheduler, and results are delivered on the main thread,
        // where the view callbacks touch the UI.
        service.getStorePrefectureList()
                .observeOn(schedulers.mainThread())
                .subscribeOn(schedulers.io())

                .subscribe(object : ApiResponseSingleContentObserver<StorePrefectureList, ApiResponse<StorePrefectureList>>(this) {
                    override fun onRetryAction(): RetryAction {
                        // A retry re-enters load, so it passes through the same loading guard.
                        return RetryAction { load() }
                    }

                    override fun onRequestComplete() {
                        // Stops the pull-to-refresh indicator that the swipe gesture started.
                        view.setRefreshing(false)
                    }

                    override fun onRequestSuccess(content: StorePrefectureList) {
                        // The fragment appends, so without this reset every refresh would add the
                        // whole list again.
                        view.reset()
                        view.onDidLoad(content.areaList)
                    }
                })
    }
}

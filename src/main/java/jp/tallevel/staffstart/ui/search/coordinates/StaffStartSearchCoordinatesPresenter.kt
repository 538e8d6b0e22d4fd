/*
 * Fills the coordinates search screen with a search definition, reusing one held in the shared
 * search state and asking the API only when the view still has none. onViewCreated sets up the
 * views and copies any cached coordinate definition into the view. onStart then calls
 * loadSearchParams, which runs the request on the io scheduler and delivers the result on the main
 * thread. A successful response is saved in the shared state and passed to the view, and the
 * progress indicator is shown before the request and hidden in onRequestComplete.
 */
package jp.tallevel.staffstart.ui.search.coordinates

import jp.tallevel.api.di.kotlin.SchedulerProvider
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.StaffStartApi
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.core.RetryAction
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.staffstart.SearchParam
import jp.tallevel.staffstart.ui.search.StaffStartSearchState

class StaffStartSearchCoordinatesPresenter(
    view: StaffStartSearchCoordinatesContract.View,
    search: StaffStartSearchState = StaffStartSearchState.getInstance(),
    service: StaffStartApi = ApiServiceFactory.createServiceFor(StaffStartApi::class.java),
    schedulers: SchedulerProvider = SchedulerProvider
) : StaffStartSearchCoordinatesContract.Presenter {

    override val view: StaffStartSearchCoordinatesContract.View = view

    override val search: StaffStartSearchState = search

    /**
     * The view also serves as the API error receiver, so any View implementation must implement
     * ApiErrorReceiver as well.
     */
    override val apiErrorReceiver: ApiErrorReceiver = view

    /**
     * Checked before each request: while it is true, loadSearchParams does nothing.
     */
    override var loading = false

    private val service = service

    private val schedulers = schedulers

    override fun onViewCreated() {
        view.setupViews()

        // This is null when the shared state holds no definition yet, and that null is what makes
        // onStart start a fetch.
        view.coordinatesSearchDef = search.searchDef?.coordinate
    }

    override fun onStart() {
        loadSearchParams()
    }

    private fun loadSearchParams() {
        // Because of this guard, onStart calls after a successful load or while a load is flagged
        // send no new request.
        if (view.coordinatesSearchDef == null && !loading) {
            MGReLogger.w("loading SearchParam")
            view.showProgress(show = true)
            // do api call
            service.getSearchParams()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(object : ApiResponseSingleContentObserver<SearchParam, ApiResponse<SearchParam>>(this) {
                    // A retry goes back through loadSearchParams, so the same guard decides
                    // whether it fetches again.
                    override fun onRetryAction() = RetryAction { loadSearchParams() }

                    override fun onRequestComplete() {
                        view.showProgress(show = false)
                    }

                    override fun onRequestSuccess(content: SearchParam) {
                        // Saving the response in the shared state lets a later onViewCreated fill
                        // the view without another request.
                        search.searchDef = content

                        view.coordinatesSearchDef = content.coordinate
                    }

                    override fun onRequestError(error: MGReError) {
                        // The base observer handles the error first, and the message is logged
                        // afterwards.
                        super.onRequestError(error)

                        MGReLogger.w(error.message)
                    }
                })
        }
    }
}

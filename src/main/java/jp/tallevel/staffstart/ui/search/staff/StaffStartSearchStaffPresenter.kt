/*
 * Loads the search definitions and hands their staff section to the view, reusing any definition
 * already cached in the shared search state. onViewCreated seeds the view from that cache, and
 * onStart then fetches only when the view still has no staff definition and loading is false.
 */
package jp.tallevel.staffstart.ui.search.staff

import jp.tallevel.api.di.kotlin.SchedulerProvider
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.StaffStartApi
import jp.tallevel.core.RetryAction
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.staffstart.SearchParam
import jp.tallevel.staffstart.ui.search.StaffStartSearchState
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.tallevel.api.response.kotlin.ApiResponse

open class StaffStartSearchStaffPresenter(
  override val view: StaffStartSearchStaffContract.View,
  override val search: StaffStartSearchState = StaffStartSearchState.getInstance(),
  private val service: StaffStartApi = ApiServiceFactory.createServiceFor(StaffStartApi::class.java),
  private val schedulers: SchedulerProvider = SchedulerProvider
) : StaffStartSearchStaffContract.Presenter {

  override var loading = false
  override val apiErrorReceiver: ApiErrorReceiver = view

  /**
   * The view is set up before its staff definition is assigned. A cached searchDef lets the later
   * onStart call skip the network request.
   */
  override fun onViewCreated() {
    view.setupViews()
    view.staffSearchDef = search.searchDef?.staff
  }

  override fun onStart() {
    loadSearchParams()
  }

  fun loadSearchParams() {
    // Once the view has a staff definition, repeat onStart calls do nothing.
    if (view.staffSearchDef == null && !loading) {
      view.showProgress(true)
      // The request runs on the io scheduler and is observed on the main thread, so the callbacks
      // below can update the view directly.
      service.getSearchParams()
          .subscribeOn(schedulers.io())
          .observeOn(schedulers.mainThread())
          .subscribe(
              object : ApiResponseSingleContentObserver<SearchParam, ApiResponse<SearchParam>>(this@StaffStartSearchStaffPresenter) {
                // Retry re-enters this method, so the guard is checked again before a new request.
                override fun onRetryAction(): RetryAction = RetryAction {
                  loadSearchParams()
                }

                override fun onRequestComplete() {
                  view.showProgress(false)
                }

                override fun onRequestSuccess(content: SearchParam) {
                  // The whole SearchParam is cached in the shared state, which outlives this
                  // presenter, while the view receives only its staff part.
                  search.searchDef = content
                  view.staffSearchDef = content.staff
                }
              }
          )
    }
  }

}

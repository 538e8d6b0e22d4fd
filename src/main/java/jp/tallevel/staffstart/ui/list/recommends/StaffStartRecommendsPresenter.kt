/*
 * Shows a screen of recommendation lists. On the first start, and on each refresh, it fetches
 * every recommendation from the service. It then tells the view how many rows to expect and places
 * each list in a row, as an empty statement, a coordinates list or a staff list. The isLoaded,
 * loading and showProgress fields decide whether a load runs and which spinner appears. A "read
 * more" tap opens the full coordinates or staff screen for that list's request type.
 */
package jp.tallevel.staffstart.ui.list.recommends

import jp.tallevel.api.di.kotlin.SchedulerProvider
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.StaffStartApi
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.core.R
import jp.tallevel.core.RetryAction
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.error.MGReErrorUtil
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.staffstart.Recommend
import jp.tallevel.datamodel.staffstart.RecommendList
import jp.tallevel.staffstart.StaffStartUtils
import jp.tallevel.staffstart.domain.model.StaffStartCoordinatesQueryParam
import jp.tallevel.staffstart.domain.model.StaffStartPageEmptySetting
import jp.tallevel.staffstart.domain.model.StaffStartStaffQueryParam

/**
 * Only the view has to be passed in; the service, schedulers and string lookup default to shared
 * instances.
 */
class StaffStartRecommendsPresenter(
    override val view: StaffStartRecommendsContract.View,
    private val service: StaffStartApi = ApiServiceFactory.createServiceFor(StaffStartApi::class.java),
    private val schedulers: SchedulerProvider = SchedulerProvider,
    private val resourceUtils: ResourceUtils = ResourceUtils
) : StaffStartRecommendsContract.Presenter {

    /**
     * Set to true only inside onRequestSuccess, so onStart runs the request again after a failed
     * or unfinished load.
     */
    internal var isLoaded = false
    override var loading: Boolean = false
    /**
     * The view itself takes the API errors that reach the base observer's default handling.
     */
    override val apiErrorReceiver: ApiErrorReceiver = view

    /**
     * The full-screen progress shows only on the first call to loadList and is never turned back
     * on; later loads, such as pull-to-refresh, rely on the refreshing indicator, and
     * onRequestComplete hides both.
     */
    private var showProgress = true

    override fun onViewCreated() {
        view.setupViews()
    }

    override fun onStart() {
        if (!isLoaded) {
            loadList()
        }
    }

    /**
     * Ignored while a request is running; clearing isLoaded means that if this refresh fails, the
     * next onStart tries again.
     */
    override fun onRefresh() {
        if (loading) return
        isLoaded = false
        loadList()
    }

    /**
     * Each known list type gets its own query param built from requestType; the empty setting
     * carries only the localized empty message and leaves its other two fields null. Any other
     * list type just logs a warning and opens nothing.
     */
    override fun onClickReadMore(listType: Recommend.ListType, title: String?, requestType: String?) {
        when (listType) {
            Recommend.ListType.COORDINATE -> {
                val param = StaffStartCoordinatesQueryParam(requestType)
                val setting =
                    StaffStartPageEmptySetting(resourceUtils.getString(R.string.staffstart_coordinates_empty_message), null, null)
                view.moveToCoordinatesList(title, param, setting)
            }
            Recommend.ListType.STAFF -> {
                val param = StaffStartStaffQueryParam(requestType)
                val setting =
                    StaffStartPageEmptySetting(resourceUtils.getString(R.string.staffstart_staff_empty_message), null, null)
                view.moveToStaffList(title, param, setting)
            }
            else -> MGReLogger.w("unknown request type: $requestType")
        }
    }

    private fun loadList() {
        // Stops two loads from overlapping, which also covers retries and refreshes.
        if (loading) return
        if (showProgress) {
            view.showProgress(true)
            showProgress = false
        }
        // The request runs on the IO scheduler and delivers on the main thread, because every
        // callback touches the view.
        service.getRecommends()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe(object :
                ApiResponseSingleContentObserver<RecommendList, ApiResponse<RecommendList>>(this) {

                // A retry calls loadList again, so it obeys the same loading guard.
                override fun onRetryAction(): RetryAction = RetryAction { loadList() }

                override fun onRequestComplete() {
                    view.setRefreshing(false)
                    view.showProgress(false)
                }

                override fun onRequestSuccess(content: RecommendList) {
                    isLoaded = true
                    // Lists without blank settings and without any contents are not shown
                    val emptySetCount = content.recommends
                        .filter { it.blankSettings == null && it.contents.coordinates.isEmpty() && it.contents.staff.isEmpty() }
                        .count()
                    val totalCount = content.recommends.size

                    view.reset(totalCount - emptySetCount)

                    // The position grows only when a row is actually shown, so the rows stay
                    // contiguous from 0 even when lists are skipped.
                    var offsetPosition = 0
                    for (list in content.recommends) {

                        val blankSettings = list.blankSettings
                        when {
                            // A list with no contents but with blank settings takes a row that
                            // shows its blank heading and message instead of items.
                            blankSettings != null && list.contents.coordinates.isEmpty() && list.contents.staff.isEmpty() -> {
                                view.showEmptyStatements(
                                    index = offsetPosition,
                                    listTitle = list.title,
                                    blankHeading = blankSettings.blankHeading,
                                    blankMessage = blankSettings.blankMessage
                                )
                                offsetPosition += 1
                            }
                            list.listType.isCoordinate() -> {
                                val coordinates = list.toCoordinatesList()
                                // A coordinates list whose converted items are null or empty is
                                // skipped without taking a position.
                                if (coordinates.isNullOrEmpty()) continue
                                view.showCoordinatesList(
                                    index = offsetPosition,
                                    listTitle = list.title,
                                    list = coordinates,
                                    requestType = list.requestType
                                )
                                offsetPosition += 1
                            }
                            list.listType.isStaff() -> {
                                val staff = list.toStaffList()
                                if (staff.isNullOrEmpty()) continue
                                view.showStaffList(
                                    index = offsetPosition,
                                    listTitle = list.title,
                                    list = staff,
                                    requestType = list.requestType
                                )
                                offsetPosition += 1
                            }
                        }
                    }
                }

                override fun onRequestError(error: MGReError) {

                    // Errors flagged as dialog errors show as an alert with their message; every
                    // other error goes to the base observer's handling.
                    if (StaffStartUtils.isStaffStartDialogError(error)) {
                        view.showAlert(MGReErrorUtil.getErrorMessage(error))
                    } else {
                        super.onRequestError(error)
                    }
                }
            })
    }

}

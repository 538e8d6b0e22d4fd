/*
 * Holds the StaffStart search state as one shared instance: a search definition fetched from the
 * API, two pairs of query conditions, and a persisted history of coordinate queries. update runs
 * the fetch on the io scheduler, and the result goes through the searchDef setter into
 * SharedPreferences and _def. Reading searchDef while its field is null starts a fetch and returns
 * the stored value meanwhile. Each condition type has an editable "current" copy and a saved copy,
 * and the save and restore methods copy between them so that edits can be dropped.
 */
package jp.tallevel.staffstart.ui.search

import jp.tallevel.api.di.kotlin.SchedulerProvider
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentSimpleObserver
import jp.tallevel.api.kotlin.ApiReceiver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.StaffStartApi
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.core.R
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.error.api.MGReAPIError
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.sp.SharedPreferencesManager
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.datamodel.staffstart.SearchParam
import jp.tallevel.staffstart.domain.model.StaffStartCoordinatesQueryParam
import jp.tallevel.staffstart.domain.model.StaffStartStaffQueryParam

/**
 * Each dependency defaults to a shared instance and can be passed in instead.
 */
class StaffStartSearchState(
    private val service: StaffStartApi = ApiServiceFactory.createServiceFor(StaffStartApi::class.java),
    private val schedulers: SchedulerProvider = SchedulerProvider,
    private val prefs: SharedPreferencesManager = SharedPreferencesManager.getInstance(),
    private val resourceUtils: ResourceUtils = ResourceUtils) : ApiReceiver {

    // Reading the flag consumes it
    var shouldUpdateCoordinates: Boolean = false
        get() {
            // A true value reaches only the first reader; later reads return false until it is set
            // again.
            val ret = field
            field = false
            return ret
        }

    // Reading the flag consumes it
    var shouldUpdateStaff: Boolean = false
        get() {
            val ret = field
            field = false
            return ret
        }

    override var loading: Boolean = false

    var searchDef: SearchParam? = null
        get() {
            // With no value in this field, this starts a fetch and returns the persisted copy; the
            // fetched result arrives later, so this read cannot see it.
            var ret = field
            if (ret == null) {
                update()
                ret = prefs.staffStartSearchParam
            }
            return ret
        }
        set(value) {
            // Null is ignored. _def mirrors the value so updateIfNeeded can tell whether a fetch
            // has succeeded since the last clear().
            if (value != null) {
                prefs.staffStartSearchParam = value
                _def = value
                field = value
            }
        }
    /**
     * Null from construction or clear() until a fetch succeeds; only updateIfNeeded reads it.
     */
    private var _def: SearchParam? = null

    /**
     * An empty query; a query equal to it is never recorded in the history.
     */
    private val DEFAULT_COORDINATES_PARAM = StaffStartCoordinatesQueryParam()

    private val MAX_HISTORY_SIZE: Int

    init {
        val max = resourceUtils.getInteger(R.integer.staffstart_max_search_coordinates_histories)
        // A non-positive resource value falls back to 30, so 0 gives a cap of 30 and 10 gives 10.
        MAX_HISTORY_SIZE = if (max <= 0) {
            MAX_COORDINATES_HISTORIES
        } else max
    }

    var currentCoordinatesCondition : StaffStartCoordinatesQueryParam = StaffStartCoordinatesQueryParam()
        set(value) {
            // Empty brand, tag and gender lists are stored as null, so a cleared filter and an
            // unset one hold the same form.
            val brands = value.brands.takeIf { !it.isNullOrEmpty() }
            val tags = value.tags.takeIf { !it.isNullOrEmpty() }
            val genderType = value.genderType.takeIf { !it.isNullOrEmpty() }
            field = value.copy(brands = brands, tags = tags, genderType = genderType)
        }
    var coordinatesCondition : StaffStartCoordinatesQueryParam = StaffStartCoordinatesQueryParam()

    var currentStaffCondition : StaffStartStaffQueryParam = StaffStartStaffQueryParam()
        set(value) {
            val brands = value.brands.takeIf { !it.isNullOrEmpty() }
            val genderType = value.genderType.takeIf { !it.isNullOrEmpty() }
            field = value.copy(brands = brands, genderType = genderType)
        }
    var staffCondition : StaffStartStaffQueryParam = StaffStartStaffQueryParam()

    fun resetCoordinatesCondition() {
        currentCoordinatesCondition = StaffStartCoordinatesQueryParam()
        coordinatesCondition = StaffStartCoordinatesQueryParam()
    }

    fun resetStaffCondition() {
        currentStaffCondition = StaffStartStaffQueryParam()
        staffCondition = StaffStartStaffQueryParam()
    }

    fun resetSearchState() {
        resetCoordinatesCondition()
        resetStaffCondition()
    }

    private fun clearSearchHistory() {
        prefs.staffStartCoordinatesSearchHistoryList = null
    }

    /**
     * Only _def is nulled, so updateIfNeeded fetches again; searchDef's field and the persisted
     * definition stay.
     */
    fun clear() {
        _def = null
        resetSearchState()
        clearSearchHistory()
    }

    fun saveCoordinateState() {
        // Commits the edits; restoreCoordinateState copies this back to discard later changes.
        coordinatesCondition = currentCoordinatesCondition
    }

    fun restoreCoordinateState() {
        currentCoordinatesCondition = coordinatesCondition
    }

    fun saveStaffState() {
        staffCondition = currentStaffCondition
    }

    fun restoreStaffState() {
        currentStaffCondition = staffCondition
    }

    fun appendCoordinatesQuery(queryParam: StaffStartCoordinatesQueryParam): List<StaffStartCoordinatesQueryParam> {
        val currentHistories = prefs.staffStartCoordinatesSearchHistoryList
        val histories = currentHistories?.toMutableList() ?: arrayListOf()
        // The second property is not kept in the history
        val param = queryParam.copy(queryParam.component1(), null)
        // Only the newest entry is compared, so repeating an older query adds it again at the
        // head.
        val existingHistory = histories.firstOrNull()

        // For example, history [A, B] with query A leaves it unchanged, while query B gives [B, A,
        // B].
        if (param != DEFAULT_COORDINATES_PARAM &&
            existingHistory != param
        ) {
            histories.add(0, param)
        }

        // At most one entry is dropped per call: with a cap of 30, 30 entries plus a new one make
        // 31, and the oldest is removed.
        if (histories.size > MAX_HISTORY_SIZE)
            histories.removeAt(histories.lastIndex)

        // Written back even when nothing was added, so a trim is persisted too.
        prefs.staffStartCoordinatesSearchHistoryList = histories
        return histories
    }

    /**
     * Newest first, because appendCoordinatesQuery inserts at index 0.
     */
    fun getCoordinatesQueryHistory(): List<StaffStartCoordinatesQueryParam> {
        return prefs.staffStartCoordinatesSearchHistoryList ?: emptyList()
    }

    @Synchronized
    fun update() {
        // The lock covers only starting the request; the request completes later, outside the
        // lock.
        if (loading) return
        updateDefinition()
    }

    @Synchronized
    fun updateIfNeeded() {
        // Stays null after a failed fetch, so each call retries.
        if (_def == null) {
            update()
        }
    }

    private fun updateDefinition() {
        // With the feature off, no request is made and searchDef only returns the persisted value.
        if (!resourceUtils.getBoolean(R.bool.enable_staff_start)) {
            return
        }
        service.getSearchParams()
                .subscribeOn(schedulers.io())
                .subscribe(object : ApiResponseSingleContentSimpleObserver<SearchParam, ApiResponse<SearchParam>>(this@StaffStartSearchState) {
                    override fun onRequestSuccess(content: SearchParam) {
                        // Goes through the setter, which persists the value and sets _def.
                        searchDef = content
                    }

                    override fun onRequestError(error: MGReError) {
                        // Only API errors are logged; other failures are dropped and _def stays
                        // null.
                        if (error is MGReAPIError) {
                            MGReLogger.w(error)
                        }
                    }
                })
    }

    companion object {
        private var instance: StaffStartSearchState? = null
        private const val MAX_COORDINATES_HISTORIES = 30
        /**
         * The locked re-check makes concurrent first calls share one instance.
         */
        fun getInstance(): StaffStartSearchState {
            return instance ?:
            synchronized(this) {
                instance ?: StaffStartSearchState().also { instance = it }
            }
        }
        @Synchronized
        fun reset() {
            instance = null
        }
    }
}

/*
 * Runs a store map screen, turning the view's lifecycle, location-service and location-update
 * callbacks into calls that fetch the store list, with distances when a position is known and
 * without them otherwise. Results and request errors both go back to the view. Four fields carry
 * state between callbacks: `isFirst` marks the first location outcome, `loading` blocks
 * overlapping requests, `hasFineLocation` remembers the last precise-location check, and
 * `reservedToUpdateCurrentLocation` defers a recentre. `onStart` must refresh the permission check
 * before location updates arrive so that `onDidUpdateLocation` can act on the reservation.
 */
package jp.tallevel.store.ui.map.kotlin

import android.os.Build
import com.google.android.gms.maps.model.LatLng
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.StoreApi
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.core.RetryAction
import jp.tallevel.core.toolkit.permission.PermissionUtil
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.LocationSearchStoreList
import jp.tallevel.datamodel.StoreLocation
import jp.tallevel.datamodel.StoreLocationWithDistance
import jp.tallevel.datamodel.StoreLocationWithoutDistance

class StoreMapPresenter(
    override val view: StoreMapContract.View,
    private val permissionUtil: PermissionUtil = PermissionUtil.getInstance(),
) : StoreMapContract.Presenter {
    /**
     * The view also serves as the error receiver, so API failures from either load are reported to
     * it.
     */
    override val apiErrorReceiver: ApiErrorReceiver = view
    /**
     * While true, both `load` overloads return at once, so repeated location callbacks cannot
     * start overlapping searches.
     */
    override var loading: Boolean = false
    /**
     * Stays true until the first location outcome (update, failure or unavailable service) is
     * handled, and `onDeepLinkTransition` sets it again.
     */
    private var isFirst = true

    private var service: StoreApi = ApiServiceFactory.createServiceFor(StoreApi::class.java)
    /**
     * Stays null until the first check on Android S or later, so that first check can never count
     * as a newly granted permission.
     */
    private var hasFineLocation: Boolean? = null
    private var reservedToUpdateCurrentLocation = false

    override fun onViewCreated() {
        view.setupViews()
    }

    override fun onStart() {
        // The permission check runs before the location service starts, so a reservation is
        // already set when the next update arrives.
        updateCurrentLocation()
        view.updateLogoImageVisibility()
        view.startLocationService()
    }

    override fun onStop() {
        view.showLogoImage()
        view.stopLocationService()
    }

    override fun onClickSearch() {
        view.showStorePrefectureList()
    }

    override fun onClickClose() {
        view.closeStorePrefectureList()
    }

    override fun onSubmitSearchQuery(query: String) {
        view.goSearch(query)
    }

    override fun onClickCurrentLocation() {
        // A search runs only if a position is known, but the camera move is requested either way.
        view.currentLocation?.let { load(it) }
        view.moveToCurrentLocation()
    }

    override fun onClickMap() {
        view.toggleStoreListView()
    }

    override fun onClickStoreListHeader() {
        view.toggleStoreListView()
    }

    override fun onLocationServiceStart() {
        view.startLocationService()
    }

    override fun onLocationServiceAvailable() {
        val hasLocation = view.currentLocation != null
        // The list is activated and the spinner shown only for the first fix or when no position
        // was known; otherwise the current list stays on screen while updates resume.
        if (isFirst || !hasLocation) {
            view.activateStoreList()
            view.setLoading(true)
        }
        view.startLocationUpdate()
    }

    override fun onLocationServiceUnavailable() {
        val hasLocation = view.currentLocation != null
        // `hasLocation` is read before the position is cleared, so the branches below know whether
        // a fix was lost.
        view.currentLocation = null
        // On the first outcome the map falls back to the default area and loads stores without
        // distance; later, a reload happens only when a fix was lost and the view reports
        // UNAVAILABLE.
        if (isFirst) {
            view.moveToDefaultLocation()
            view.deactivateStoreList()
            load()
        } else if (hasLocation) {
            view.deactivateStoreList()
            if (view.state == StoreMapContract.LoadingState.UNAVAILABLE) {
                load()
            }
        }
        isFirst = false
    }

    override fun onDidUpdateLocation(location: LatLng) {
        val hasLocation = view.currentLocation != null
        view.currentLocation = location
        // For example, a first fix recentres the map and searches; after that, a new fix only
        // searches again if the view is not already LIST_LOADED.
        if (isFirst || !hasLocation) {
            view.moveToCurrentLocation()
            load(location)
        } else {
            if (view.state != StoreMapContract.LoadingState.LIST_LOADED) {
                load(location)
            }
        }
        isFirst = false
        // The flag is cleared before the call, so the recentre runs once; it runs after
        // `currentLocation` is set, so it searches at the new position.
        if (reservedToUpdateCurrentLocation) {
            reservedToUpdateCurrentLocation = false
            onClickCurrentLocation()
        }
    }

    override fun onDidFailToUpdateLocation() {
        val hasLocation = view.currentLocation != null
        view.currentLocation = null
        // Turns off the spinner that `onLocationServiceAvailable` may have turned on for a fix
        // that never came.
        view.setLoading(false)
        if (isFirst) {
            view.deactivateStoreList()
            load()
        } else if (hasLocation) {
            view.deactivateStoreList()
            if (view.state == StoreMapContract.LoadingState.UNAVAILABLE) {
                load()
            }
        }
        isFirst = false
    }

    override fun onClickStore(storeLocation: StoreLocation) {
        view.moveToStoreDetail(storeLocation)
    }

    override fun onClickLocationServiceSettings() {
        view.showLocationServiceSettingsDialog()
    }

    override fun onDeepLinkTransition() {
        isFirst = true
    }

    /**
     * Searches with both coordinates null, which yields stores without distance; it never shows
     * the spinner, and a retry repeats the same call.
     */
    private fun load() {
        if (loading) return
        service.search(null, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : ApiResponseSingleContentObserver<LocationSearchStoreList, ApiResponse<LocationSearchStoreList>>(this) {
                    override fun onRetryAction(): RetryAction? {
                        return RetryAction { load() }
                    }

                    override fun onRequestSuccess(content: LocationSearchStoreList) {
                        view.onDidLoadStoreListWithoutDistance(content.stores.map {
                            with(it) {
                                StoreLocationWithoutDistance(id, storeCode, name, brands, prefectureCode, prefecture, city, address, lat, lng)
                            }
                        })
                    }
                })
    }

    /**
     * The spinner is turned on here and turned off in `onRequestComplete`, and a retry reuses the
     * same coordinates.
     */
    private fun load(location: LatLng) {
        if (loading) return
        view.setLoading(true)
        service.search(location.latitude, location.longitude)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : ApiResponseSingleContentObserver<LocationSearchStoreList, ApiResponse<LocationSearchStoreList>>(this) {
                    override fun onRetryAction(): RetryAction? {
                        return RetryAction { load(location) }
                    }

                    override fun onRequestComplete() {
                        view.setLoading(false)
                    }

                    override fun onRequestSuccess(content: LocationSearchStoreList) {
                        view.onDidLoadStoreListWithDistance(content.stores.map {
                            with(it) {
                                // `distance!!` requires every store returned for a coordinate
                                // search to carry a distance; a null value throws.
                                StoreLocationWithDistance(id, storeCode, name, brands, prefectureCode, prefecture, city, address, lat, lng, distance!!)
                            }
                        })
                    }
                })
    }

    /**
     * Does nothing below Android S. It sets the reservation only when the permission changes from
     * false to true between checks: the first start stores false, and once precise location is
     * granted, the next start reserves a recentre.
     */
    private fun updateCurrentLocation() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return
        val hasFineLocation = permissionUtil.isFineLocationServiceEnabled()
        if (this.hasFineLocation == false && hasFineLocation) {
            reservedToUpdateCurrentLocation = true
        }
        this.hasFineLocation = hasFineLocation
    }
}

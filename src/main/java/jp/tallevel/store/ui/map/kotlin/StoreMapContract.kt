/*
 * Declares what the store map's view and presenter ask of each other: the presenter drives
 * location, loading, the drawer and navigation, and the view reports taps and location results
 * back. The view is also the ApiErrorReceiver, so API errors are shown by it. The presenter is an
 * ApiSingleReceiver and so carries the loading state of its requests.
 */
package jp.tallevel.store.ui.map.kotlin

import com.google.android.gms.maps.model.LatLng
import jp.tallevel.api.kotlin.ApiSingleReceiver
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.StoreLocation
import jp.tallevel.datamodel.StoreLocationWithDistance
import jp.tallevel.datamodel.StoreLocationWithoutDistance

/**
 * Contract between the store map and its presenter.
 */
object StoreMapContract {
    /**
     * What the store list holds: nothing usable yet, stores by distance, or stores without one.
     */
    enum class LoadingState {
        /**
         * The view falls back to this when a list with distances loses its location.
         */
        UNAVAILABLE,
        /**
         * Sorted by distance from a known location.
         */
        LIST_LOADED,
        /**
         * The view leaves this state as it is when the location is lost.
         */
        LIST_LOADED_WITHOUT_DISTANCE,
    }

    interface View : ViewInterface<View, Presenter>, ApiErrorReceiver {
        /**
         * Null while no location is known; the view then sends the current location button to the
         * settings path.
         */
        var currentLocation: LatLng?
        val state: LoadingState
        fun setupViews()
        fun updateLogoImageVisibility()
        fun showLogoImage()
        /**
         * Checks the permission and the device setting, and answers the presenter.
         */
        fun startLocationService()
        fun stopLocationService()
        /**
         * Results come back through onDidUpdateLocation, or through onDidFailToUpdateLocation when
         * no provider is on.
         */
        fun startLocationUpdate()
        fun showStorePrefectureList()
        fun closeStorePrefectureList()
        fun goSearch(query: String)
        fun moveToCurrentLocation()
        fun moveToDefaultLocation()
        fun toggleStoreListView()
        fun activateStoreList()
        fun deactivateStoreList()
        fun setLoading(loading: Boolean)
        fun onDidLoadStoreListWithDistance(stores: List<StoreLocationWithDistance>)
        fun onDidLoadStoreListWithoutDistance(stores: List<StoreLocationWithoutDistance>)
        fun moveToStoreDetail(storeLocation: StoreLocation)
        fun showLocationServiceSettingsDialog()
    }

    interface Presenter : PresenterInterface<View, Presenter>, ApiSingleReceiver {
        fun onViewCreated()
        fun onStart()
        fun onStop()
        fun onClickSearch()
        fun onClickClose()
        fun onSubmitSearchQuery(query: String)
        fun onClickCurrentLocation()
        fun onClickMap()
        fun onClickStoreListHeader()
        /**
         * Called by the view once the location permission is granted.
         */
        fun onLocationServiceStart()
        /**
         * The view calls this or onLocationServiceUnavailable from startLocationService.
         */
        fun onLocationServiceAvailable()
        fun onLocationServiceUnavailable()
        fun onDidUpdateLocation(location: LatLng)
        fun onDidFailToUpdateLocation()
        fun onClickStore(storeLocation: StoreLocation)
        fun onClickLocationServiceSettings()
        fun onDeepLinkTransition()
    }
}

/*
 * Shows the store map screen as the view of StoreMapPresenter, which decides what to load from the
 * location this view reports. Location fixes from the platform's LocationManager arrive on the
 * main looper and go to the presenter. The loaded stores come back through the two onDidLoad
 * callbacks, which set state, fill the list adapter and redraw the markers. The map arrives
 * asynchronously, so stores that arrive first are kept and drawn in onMapReady. onStart and onStop
 * hand the lifecycle to the presenter, and a toolbar item opens or closes the activity's
 * prefecture drawer.
 */
package jp.tallevel.store.ui.map.kotlin

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.core.R
import jp.tallevel.core.databinding.StoreMapBinding
import jp.tallevel.core.databinding.StoreMapLocationInfoWindowBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.toolkit.widget.AlertDialogFragment
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.core.ui.list.ListDividerDecoration
import jp.tallevel.datamodel.StoreLocation
import jp.tallevel.datamodel.StoreLocationWithDistance
import jp.tallevel.datamodel.StoreLocationWithoutDistance
import jp.tallevel.store.ui.detail.kotlin.StoreDetailActivity
import jp.tallevel.store.ui.search.kotlin.StoreSearchActivity

/**
 * Store map: Google Maps with a marker per store, and below it the list of stores, by distance
 * from the device when its location is known. The location comes from the platform's
 * LocationManager.
 */
class StoreMapFragment : FragmentBase<StoreMapContract.View, StoreMapContract.Presenter, StoreMapBinding>(), StoreMapContract.View {

    override val viewResourceId: Int = R.layout.store_map

    /**
     * Decides whether the current location button moves the camera or goes to the settings path.
     */
    override var currentLocation: LatLng? = null

    /**
     * Set by the two load callbacks and reset by deactivateStoreList; the presenter reads it
     * through the contract.
     */
    override var state = StoreMapContract.LoadingState.UNAVAILABLE

    private lateinit var adapter: StoreLocationListAdapter
    private var map: GoogleMap? = null
    /**
     * The last loaded list, kept so that onMapReady can draw markers for stores that came before
     * the map.
     */
    private var stores: List<StoreLocation> = emptyList()
    /**
     * Keeps the permission prompt to once per fragment instance, however often
     * startLocationService runs.
     */
    private var permissionRequested = false

    /**
     * Read anew on each use; requireContext throws when detached, so callers check the context
     * first.
     */
    private val locationManager: LocationManager
        get() = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Turns each platform Location into a LatLng for the presenter; startLocationUpdate also feeds
     * it the last known fix.
     */
    private val locationListener = LocationListener { presenter.onDidUpdateLocation(LatLng(it.latitude, it.longitude)) }

    /**
     * Registered while the fragment is constructed, as registerForActivityResult needs. A denial
     * does nothing more, since the list has already gone on without distances.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) presenter.onLocationServiceStart()
    }

    /**
     * Null when the host is another activity; the drawer and logo calls then do nothing.
     */
    private val storeMapActivity: StoreMapActivity?
        get() = activity as? StoreMapActivity

    override fun createPresenter(): StoreMapContract.Presenter = StoreMapPresenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setScreen(ScreenView(ResourceUtils.getString(R.string.ea_store_search)))
        presenter.onViewCreated()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    override fun setupViews() {
        // Skipped when isViewRestored is true, so the adapter and listeners are not set up a
        // second time.
        if (isViewRestored) return
        adapter = StoreLocationListAdapter { presenter.onClickStore(it) }
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(ListDividerDecoration(requireContext(), layoutManager.orientation))
        binding.recyclerView.adapter = adapter
        binding.storeListHeader.setOnClickListener { presenter.onClickStoreListHeader() }
        binding.currentLocationButton.setOnClickListener {
            // Without a location the presenter takes the settings path; otherwise the camera
            // moves.
            if (currentLocation == null) presenter.onClickLocationServiceSettings() else presenter.onClickCurrentLocation()
        }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Blank queries are ignored; returning true marks the submit as handled.
                if (query.isNotBlank()) presenter.onSubmitSearchQuery(query)
                return true
            }

            // Returning false leaves text changes to the SearchView's own handling.
            override fun onQueryTextChange(newText: String) = false
        })
        // The search item is added in code to the activity's toolbar. With the drawer open it
        // closes the drawer; otherwise it asks the presenter to search.
        activity?.findViewById<Toolbar>(R.id.toolbar)?.let { toolbar ->
            toolbar.menu.add(R.string.store_search_content_01).apply {
                setIcon(android.R.drawable.ic_menu_search)
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                setOnMenuItemClickListener {
                    if (storeMapActivity?.isDrawerOpen == true) presenter.onClickClose() else presenter.onClickSearch()
                    true
                }
            }
        }

        // Without Google Play services there is no map, only the list.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) != ConnectionResult.SUCCESS) return
        // After recreation the child fragment manager still holds the map fragment, so it is
        // reused; a new one is added only when none is found.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map_container) as? SupportMapFragment
            ?: SupportMapFragment.newInstance().also { childFragmentManager.beginTransaction().replace(R.id.map_container, it).commit() }
        // The map comes later; until then map is null and the marker and camera calls do nothing.
        mapFragment.getMapAsync { onMapReady(it) }
    }

    private fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        googleMap.setOnMapClickListener { presenter.onClickMap() }
        // The tag holds the StoreLocation set in showMarkers; a marker without one is ignored.
        googleMap.setOnInfoWindowClickListener { marker -> (marker.tag as? StoreLocation)?.let { presenter.onClickStore(it) } }
        googleMap.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            // Null keeps the default window frame, with getInfoContents supplying only the inside.
            override fun getInfoWindow(marker: Marker): View? = null

            override fun getInfoContents(marker: Marker): View? {
                val store = marker.tag as? StoreLocation ?: return null
                return StoreMapLocationInfoWindowBinding.inflate(layoutInflater).apply {
                    storeLocation = store
                    executePendingBindings()
                }.root
            }
        })
        showMarkers()
        // The camera starts at the known location if there is one, else at the default.
        currentLocation?.let { moveToCurrentLocation() } ?: moveToDefaultLocation()
    }

    private fun showMarkers() {
        val map = map ?: return
        // All markers are cleared first, so a new list replaces the old markers instead of adding
        // to them.
        map.clear()
        stores.forEach { store ->
            map.addMarker(MarkerOptions().position(LatLng(store.lat, store.lng)).title(store.name))?.tag = store
        }
    }

    /**
     * The logo shows in the toolbar only when there is no title for it.
     */
    override fun updateLogoImageVisibility() {
        val activity = storeMapActivity ?: return
        // A title from the intent hides the logo; an empty title shows it.
        activity.binding.iconImage.isVisible = activity.binding.toolbar.title.isNullOrEmpty()
    }

    override fun showLogoImage() {
        storeMapActivity?.binding?.iconImage?.isVisible = true
    }

    /**
     * Without the permission the list goes on without distances, and the permission is asked for
     * once; a grant starts the service again.
     */
    override fun startLocationService() {
        // When detached, nothing is reported to the presenter.
        val context = context ?: return
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            presenter.onLocationServiceUnavailable()
            if (!permissionRequested) {
                permissionRequested = true
                permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
            return
        }
        // With the permission held, availability follows whether location is switched on for the
        // device.
        if (LocationManagerCompat.isLocationEnabled(locationManager)) {
            presenter.onLocationServiceAvailable()
        } else {
            presenter.onLocationServiceUnavailable()
        }
    }

    override fun stopLocationService() {
        context ?: return
        // Stops the updates that startLocationUpdate asked for.
        locationManager.removeUpdates(locationListener)
    }

    @SuppressLint("MissingPermission")
    override fun startLocationUpdate() {
        // GPS is used when on, the network provider only when GPS is off; with neither on, the
        // failure is reported.
        val provider = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .firstOrNull { locationManager.isProviderEnabled(it) }
        if (provider == null) {
            presenter.onDidFailToUpdateLocation()
            return
        }
        // Asks for updates every LOCATION_INTERVAL ms with no minimum distance, delivered on the
        // main looper.
        locationManager.requestLocationUpdates(provider, LOCATION_INTERVAL, 0f, locationListener, Looper.getMainLooper())
        // A cached fix is passed on at once, so the presenter need not wait for the first update.
        locationManager.getLastKnownLocation(provider)?.let { locationListener.onLocationChanged(it) }
    }

    override fun showStorePrefectureList() {
        storeMapActivity?.openDrawer()
    }

    override fun closeStorePrefectureList() {
        storeMapActivity?.closeDrawer()
    }

    override fun goSearch(query: String) {
        startActivity(StoreSearchActivity.createIntent(query))
    }

    override fun moveToCurrentLocation() {
        val location = currentLocation ?: return
        map?.animateCamera(CameraUpdateFactory.newLatLngZoom(location, CURRENT_ZOOM))
    }

    override fun moveToDefaultLocation() {
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(DEFAULT_LOCATION, DEFAULT_ZOOM))
    }

    override fun toggleStoreListView() {
        // Each call flips the list between shown and hidden.
        binding.recyclerView.isVisible = !binding.recyclerView.isVisible
    }

    override fun activateStoreList() {
        binding.storeListHeader.setText(R.string.store_map_list_header_near)
    }

    /**
     * Distances are no longer right once the location is lost.
     */
    override fun deactivateStoreList() {
        binding.storeListHeader.setText(R.string.store_map_list_header)
        // A list loaded without distances keeps its state.
        if (state == StoreMapContract.LoadingState.LIST_LOADED) state = StoreMapContract.LoadingState.UNAVAILABLE
    }

    override fun setLoading(loading: Boolean) {
        binding.progressLayout.isVisible = loading
    }

    override fun onDidLoadStoreListWithDistance(stores: List<StoreLocationWithDistance>) {
        state = StoreMapContract.LoadingState.LIST_LOADED
        // Nearest first: stores at 1.2 and 0.3 list the 0.3 one on top.
        setStores(stores.sortedBy { it.distance })
    }

    override fun onDidLoadStoreListWithoutDistance(stores: List<StoreLocationWithoutDistance>) {
        state = StoreMapContract.LoadingState.LIST_LOADED_WITHOUT_DISTANCE
        setStores(stores)
    }

    private fun setStores(stores: List<StoreLocation>) {
        // Stored before showMarkers so that the markers are drawn from the new list.
        this.stores = stores
        adapter.stores = stores
        showMarkers()
    }

    override fun moveToStoreDetail(storeLocation: StoreLocation) {
        startActivity(StoreDetailActivity.createIntent(storeLocation.id))
    }

    override fun showLocationServiceSettingsDialog() {
        // After detachment the dialog is skipped, since it needs childFragmentManager.
        if (!isAdded) return
        AlertDialogFragment.newInstance(null, ResourceUtils.getString(R.string.store_map_location_settings_message),
            ResourceUtils.getString(R.string.store_map_location_settings_button), ResourceUtils.getString(R.string.dialog_cancel),
            object : AlertDialogFragment.DialogListener {
                override fun onPositiveButtonClick() {
                    // Opens the system page for this app, where the location permission can be
                    // granted.
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${requireContext().packageName}")))
                }

                override fun onNegativeButtonClick() {}
            }).showDialog(childFragmentManager, null)
    }

    companion object {
        /**
         * In milliseconds, as requestLocationUpdates takes it.
         */
        private const val LOCATION_INTERVAL = 5000L
        /**
         * Closer than DEFAULT_ZOOM, for the device's own spot.
         */
        private const val CURRENT_ZOOM = 15f
        private const val DEFAULT_ZOOM = 10f
        /** Tokyo Station: where the map starts without a location. */
        private val DEFAULT_LOCATION = LatLng(35.681236, 139.767125)
    }
}

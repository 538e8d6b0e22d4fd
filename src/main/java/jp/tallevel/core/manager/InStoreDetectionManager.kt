/*
 * Finds the store the device is in by taking one high-accuracy fix from the fused location
 * provider and sending its coordinates to the store detection API. getLocationSingle yields one
 * Location and getNearStoreSingle turns it into an InStoreDataModel; the public entry points chain
 * the two with flatMap, then pass the result to analytics dimensions, the event bus and stamp-card
 * notifications. Companion flags are shared by all instances, and getLocationSingle fails until
 * initialize() or renewDataForAnalytics has set the initialized flag and fine location permission
 * is granted.
 */
package jp.tallevel.core.manager

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.co.brimetec.engagementanalytics.Ext
import jp.tallevel.api.di.kotlin.SchedulerProvider
import jp.tallevel.api.di.kotlin.SchedulerProviderInterface
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentSimpleObserver
import jp.tallevel.api.kotlin.ApiReceiver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.StoreApi
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.app.event.InStoreDetectedEvent
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.manager.ga.AdvancedGAManager
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.permission.PermissionUtil
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.datamodel.DetectedStore
import jp.tallevel.datamodel.StoreLocationWithDistance
import jp.tallevel.datamodel.utils.InStoreDataModel
import jp.tallevel.service.StampCardLocalNotificationService
import jp.tallevel.stampcard.ActionType
import jp.tallevel.stampcard.StampCardAnalyticsUtil

class InStoreDetectionManager constructor(
    private val apiService: StoreApi = ApiServiceFactory.createServiceFor(StoreApi::class.java),
    private val schedulers: SchedulerProviderInterface = SchedulerProvider,
    private val gaManager: AdvancedGAManager = MGReBaseApplication.getInstance().advancedGaManager,
    private val accountManager: AccountManager = AccountManager.getInstance(),
    private val resourceUtils: ResourceUtils = ResourceUtils
) : ApiReceiver {
    /**
     * update passes this manager as the receiver and returns early while this flag is true.
     */
    override var loading: Boolean = false

    /**
     * Passed by getNearestInStoreSingle in place of this, so those requests go to a separate
     * loading flag rather than the one update checks.
     */
    private val pseudoApiReceiver = object : ApiReceiver {
        override var loading: Boolean = false
    }
    /**
     * Sets the companion flag, so initialization applies to every instance.
     */
    fun initialize() {
        _isInitialized = true
    }

    /**
     * The Boolean becomes the API's checkInStamp argument: true sends 1, false sends 0.
     */
    fun getNearestInStoreSingle(activity: Activity, getCheckInStamp: Boolean = false): Single<InStoreDataModel> {
        return getLocationSingle(activity).flatMap { location ->
            getNearStoreSingle(location, pseudoApiReceiver, if (getCheckInStamp) 1 else 0)
        }
    }

    /**
     * Blocks the calling thread until both the location and the API response arrive, and throws if
     * either Single fails.
     */
    fun getNearestInStore(activity: Activity): InStoreDataModel = getNearestInStoreSingle(activity).blockingGet()

    fun renewDataForAnalytics(activity: Activity, shouldGrantCheckInStamp: Boolean = false) {
        // The flag starts as the location-service state read when the companion is loaded, so this
        // block runs only if services were off then and are on now.
        if (!isLocationPermissionGranted && PermissionUtil.isLocationServiceEnabled()) {
            // Set before the request starts, so later calls skip this block even if the lookup
            // fails.
            isLocationPermissionGranted = true
            // Also marks the manager initialized, otherwise getLocationSingle would fail at once.
            _isInitialized = true
            getLocationSingle(activity).flatMap { location ->
                getNearStoreSingle(location, this, if (shouldGrantCheckInStamp) 1 else 0)
            }.subscribeBy(
                onError = {},
                onSuccess = { model ->
                    setNearLocation(model.detectedNearestStore)
                    MGReBaseApplication.getInstance().updateDeviceToken()
                    if (shouldGrantCheckInStamp) {
                        // Check-in notification and stamp event are sent only when a check-in
                        // stamp was requested.
                        StampCardLocalNotificationService.getInstance().sendLocalNotification(model.stampCardCheckInInfo)
                        StampCardAnalyticsUtil.sendGetStampEventIfNeeded(ActionType.CHECK_IN, model)
                    }
                }
            ).addTo(CompositeDisposable())
        }
    }

    /**
     * Each guard returns silently: no authorized account, in-store mode disabled in resources, not
     * initialized, or a request already loading.
     */
    fun update(activity: Activity) {
        if (!accountManager.isAuthorized) {
            return
        }
        if (resourceUtils.getBoolean(R.bool.enable_in_store_mode).not()) {
            return
        }
        if (!isInitialized) {
            return
        }
        if (loading) {
            return
        }
        // update always asks for a check-in stamp (checkInStamp = 1).
        getLocationSingle(activity).flatMap { location ->
            getNearStoreSingle(location, this, 1)
        }.subscribeBy(
            onError = {},
            onSuccess = { model ->
                MGReLogger.d("store detection: ${model.detectedNearestStore}")
                setNearLocation(model.detectedNearestStore)
                RxEventBus.post(InStoreDetectedEvent.of(model))
                StampCardLocalNotificationService.getInstance().sendLocalNotification(model.stampCardCheckInInfo)
                StampCardAnalyticsUtil.sendGetStampEventIfNeeded(ActionType.CHECK_IN, model)
            }
        ).addTo(CompositeDisposable())
    }

    /**
     * A detected store fills the store custom dimension; null clears the EXT1 value.
     */
    fun setNearLocation(storeLocation: StoreLocationWithDistance?) {
        if (storeLocation != null) {
            gaManager.setCustomDimensionDetectedStore(storeLocation)
        } else {
            gaManager.setExtraValue(Ext.Type.EXT1, null)
        }
    }

    /**
     * The permission is checked explicitly below before any location request is made.
     */
    @SuppressLint("MissingPermission")
    private fun getLocationSingle(activity: Activity): Single<Location> {
        if (!isInitialized) {
            return Single.error(IllegalStateException("not initialized"))
        }
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            return Single.error(IllegalStateException("permission ACCESS_FINE_LOCATION is not granted"))
        }
        // One-shot: the callback unregisters itself on its first result or on unavailability, so
        // at most one value or error is emitted.
        return Single.create { emitter ->
            val request = LocationRequest.create()
            request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            // Updates at most every 1000 ms, requested every 5000 ms.
            request.fastestInterval = LOCATION_UPDATE_FASTEST_INTERVAL
            request.interval = LOCATION_UPDATE_INTERVAL
            val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity)
            fusedLocationProviderClient.requestLocationUpdates(request,
                object : LocationCallback() {
                    override fun onLocationResult(locationResult: LocationResult) {
                        super.onLocationResult(locationResult)
                        // Updates are removed before emitting; a null lastLocation emits nothing.
                        fusedLocationProviderClient.removeLocationUpdates(this)
                        if (!emitter.isDisposed) {
                            locationResult.lastLocation?.let { emitter.onSuccess(it) }
                        }
                    }

                    // Location becoming unavailable ends the Single with an error whose message is
                    // the availability's text.
                    override fun onLocationAvailability(p0: LocationAvailability) {
                        if (!p0.isLocationAvailable) {
                            fusedLocationProviderClient.removeLocationUpdates(this)
                            if (!emitter.isDisposed) {
                                emitter.onError(IllegalStateException(p0.toString()))
                            }
                        }
                    }
                },
                Looper.getMainLooper()
            )
        }
    }

    private fun getNearStoreSingle(
        location: Location,
        apiReceiver: ApiReceiver,
        checkInStamp: Int = 0
    ): Single<InStoreDataModel> {
        // The API call runs on the io scheduler, and its observer callbacks complete this Single.
        return Single.create { emitter ->
            apiService.detectStore(location.latitude, location.longitude, checkInStamp)
                .subscribeOn(schedulers.io())
                .subscribe(object : ApiResponseSingleContentSimpleObserver<DetectedStore, ApiResponse<DetectedStore>>(apiReceiver) {
                    // The model carries the coordinates that were sent, not a location returned by
                    // the server.
                    override fun onRequestSuccess(detectedStore: DetectedStore) {
                        emitter.onSuccess(
                            InStoreDataModel(
                                detectedStore.store,
                                InStoreDataModel.Location(location.latitude, location.longitude),
                                detectedStore.stampCardCheckInInfo
                            )
                        )
                    }

                    override fun onRequestError(error: MGReError) {
                        emitter.onError(error)
                    }
                })
        }
    }

    companion object {
        /**
         * Companion fields are process-wide, shared by every instance of the manager.
         */
        private var isLocationPermissionGranted = PermissionUtil.isLocationServiceEnabled()
        private var _isInitialized = false
        // reading this reports whether the manager has been initialized
        private val isInitialized get() = _isInitialized
        private const val LOCATION_UPDATE_INTERVAL = 5000L
        private const val LOCATION_UPDATE_FASTEST_INTERVAL = 1000L
    }
}

/*
 * Runs the launch screen and decides where the app goes next: the walkthrough, the main screen
 * (optionally carrying link data or a configured tab URI, or stacked under the favorite brands
 * list), or back out for a restart link. A fresh start asks the presenter to begin startup, and a
 * restored instance only re-asks for location permission. onPageMoveStart builds a cold Observable
 * whose emitter is kept in mainObserverEmitter; movePageEvent pushes a move type into it, the
 * subscriber stores it in moveType, and completion calls startActivityEvent. In store mode a
 * second Observable (locationEmitter) is fed by fused location updates and passes each fix to the
 * presenter. Permission and settings answers return through onRequestPermissionsResult and
 * onActivityResult and rejoin the same path.
 */
package jp.tallevel.app.ui.splash

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import jp.tallevel.app.MyApplication
import jp.tallevel.app.R
import jp.tallevel.app.databinding.ActivitySplashBinding
import jp.tallevel.app.domain.model.MGRePlanType
import jp.tallevel.app.ui.dialog.ForceUpdateDialog
import jp.tallevel.brand.ui.favorite.FavoriteBrandsActivity
import jp.tallevel.core.Auth
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.manager.synchronize.SynchronizeHelper
import jp.tallevel.core.toolkit.UrlSchemeUtil
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.permission.PermissionUtil
import jp.tallevel.core.toolkit.sp.SharedPreferencesManager
import jp.tallevel.core.ui.kotlin.ActivityBase
import jp.tallevel.core.ui.kotlin.StartupDelaySetting
import jp.tallevel.sidemenu.domain.util.SideMenuDataUtils
import jp.tallevel.util.SplashUtil
import jp.tallevel.walkthrough.kotlin.ui.WalkThroughActivity

class SplashActivity : ActivityBase<ActivitySplashBinding>(), SplashContract.View, StartupDelaySetting {
    override var presenter: SplashContract.Presenter = SplashPresenter(this)

    override val viewResourceId: Int = R.layout.activity_splash

    /**
     * Holds one of the companion type codes and is reset to MAIN_TYPE in onCreate. The main
     * observer's onNext or moveSpecificMenuIfNeeded sets it, and startActivityEvent and
     * startMainActivity read it to pick the destination.
     */
    private var moveType = MAIN_TYPE

    /**
     * Set only inside onPageMoveStart's Observable.create. While it is null, movePageEvent starts
     * that Observable itself, and the permission paths call startActivityEvent directly instead of
     * completing it.
     */
    private var mainObserverEmitter: ObservableEmitter<Int>? = null

    /**
     * Set when locationGet subscribes, and the location callback from initLocationSetting pushes
     * each non-null fix into it.
     */
    private var locationEmitter: ObservableEmitter<Location>? = null

    private val disposable = CompositeDisposable()

    private var locationRequest: LocationRequest? = null

    private var fusedLocationClient: FusedLocationProviderClient? = null

    private var locationCallBack: LocationCallback? = null

    /**
     * Set by requestLocationPermissions and written to the saved state so a recreated instance can
     * ask again.
     */
    private var isPermissionsRequested = false

    /**
     * Read once, and only when the move type is SPECIFIC_MENU_TYPE; a null result leaves the main
     * intent without data.
     */
    private val targetTabModuleUri: Uri? by lazy { SplashUtil.getInStoreModeMoveTabUrlSchemeFromConfig() }

    /**
     * True only for a launch with no link data when the resource flag is on, the account is not
     * guest-regular unless logged in, and the plan type is not entry.
     */
    private val isStoreMode: Boolean
        get() =
            intent.data == null &&
                this@SplashActivity.resources.getBoolean(R.bool.enable_in_store_mode) &&
                (!Auth.isGuestRegularType() || AccountManager.isLoggedIn()) &&
                !MGRePlanType.getPlanType().isEntry

    /**
     * Stays true until permissionRequestDialogNone stores the hide flag, which it does only below
     * Android R.
     */
    private fun isShowGPSPermissionDialog() = !SharedPreferencesManager.getInstance().isGpsPermissionDialogHide

    private val isLocationPermissionGranted
        get() = PermissionUtil.isFineLocationServiceEnabled()

    override fun setupViews() {
        // Because onCreate sets isSplashDone at its end, a later call here hides the root layout
        // instead of showing the splash again.
        binding.rootLayout.visibility = if (MyApplication.getInstance().isSplashDone) View.GONE else View.VISIBLE
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        moveType = MAIN_TYPE
        // Startup runs only on a fresh creation. A restored instance skips it and only repeats the
        // permission request if the saved state says one was made.
        if (savedInstanceState == null) {
            // The activity was brought to the front of an existing task without link data, so it
            // just closes.
            if (shouldSkipSplashScreen()) {
                finish()
            } else {
                presenter.startUpProcess()
            }
        } else {
            reRequestPermissionsIfNeeded(savedInstanceState)
        }

        // Runs on every creation, including the skip case, so startActivityEvent can see a shown
        // update dialog and stop navigation.
        presenter.checkForceUpdateIfNeeded()

        MyApplication.getInstance().isSplashDone = true
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
        // Callback and client exist only if initLocationSetting ran, so updates are removed only
        // in that case.
        if (locationCallBack != null && fusedLocationClient != null) {
            fusedLocationClient?.removeLocationUpdates(locationCallBack!!)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveStateForWorkaround(outState)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        MGReLogger.d("onRequestPermissionsResult requestCode:$requestCode")
        // Grant state is checked again with checkSelfPermission rather than from grantResults. Any
        // denied permission is treated like a declined dialog.
        if (requestCode == REQUEST_CODE_GPS && permissions.isNotEmpty()) {
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionRequestDialogNone()
                    return
                }
            }
            // With all permissions granted, the location lookup starts only if the presenter
            // reports location enabled; otherwise the main flow ends, or navigation starts
            // directly when no main observer exists.
            if (presenter.isLocationEnabled(this)) {
                MGReLogger.d("onRequestPermissionsResult:requestLocationUpdates")
                locationGet()
            } else {
                mainObserverEmitter?.onComplete() ?: startActivityEvent()
            }
        } else {
            MGReLogger.d("onRequestPermissionsResult:NONE")
            // An empty permissions array comes from an interrupted request; for any request code,
            // only that case moves on here.
            if (permissions.isEmpty()) {
                startActivityEvent()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        MGReLogger.d("onActivityResult requestCode:$requestCode resultCode:$resultCode")
        // Answer to the settings resolution dialog started in checkLocation. Acceptance retries
        // the lookup, and anything else is handled like a declined permission.
        if (requestCode == REQUEST_CODE_GPS) {
            if (resultCode == Activity.RESULT_OK) {
                locationGet()
            } else {
                permissionRequestDialogNone()
            }
        }
    }

    /**
     * Completing the main emitter makes its subscriber call startActivityEvent; with no emitter
     * the call is made directly. Below Android R the hide flag is stored, so
     * isShowGPSPermissionDialog becomes false on later launches.
     */
    private fun permissionRequestDialogNone() {
        mainObserverEmitter?.let {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                SharedPreferencesManager.getInstance().isGpsPermissionDialogHide = true
            }
            it.onComplete()
        } ?: run {
            startActivityEvent()
        }
    }

    private fun startWalkThroughActivity() {
        MGReLogger.d("startAnyActivity:WALKTHROUGH_TYPE")
        startActivity(WalkThroughActivity.createIntent())
        finish()
    }

    override fun startMainActivity() {
        val mainActivityIntent = MGReBaseApplication.getInstance().activityLocator.mainActivityIntent
        // Stamps the launch time into the main intent under the given key.
        mainActivityIntent.putExtra("KeyNotificationTimestamp", System.currentTimeMillis())
        when (moveType) {
            LINK_TYPE -> {
                intent.data?.let {
                    // A restart-scheme link with more than one recorded started activity clears
                    // the link data and goes back instead of opening the main screen. A count of 1
                    // or null forwards the link like any other.
                    if (UrlSchemeUtil.getSchemeRestart() == intent.dataString) {
                        val startActivities = SharedPreferencesManager.getInstance().startActivities
                        if (startActivities != null && startActivities > 1) {
                            intent.data = null
                            onBackPressed()
                            return
                        } else {
                            mainActivityIntent.data = intent.data
                        }
                    } else {
                        mainActivityIntent.data = intent.data
                    }
                }
            }
            SPECIFIC_MENU_TYPE -> targetTabModuleUri?.let {
                mainActivityIntent.data = it
            }
        }
        MGReLogger.d("startMainActivity#moveType:$moveType data:${mainActivityIntent.dataString}")
        // When the brand list is wanted, the main screen is put under FavoriteBrandsActivity in
        // one back stack. Both branches wait for SynchronizeHelper readiness within lifecycleScope
        // before launching and finishing.
        if (presenter.shouldShowBrandList()) {
            TaskStackBuilder.create(this).apply {
                addNextIntent(mainActivityIntent)
                addNextIntent(FavoriteBrandsActivity.createIntent(true, SideMenuDataUtils.getFavoriteBrandHeaderTitle()))
                SynchronizeHelper.get().startWhenReady(lifecycleScope) {
                    startActivities()
                    finish()
                }
            }
        } else {
            SynchronizeHelper.get().startWhenReady(lifecycleScope) {
                startActivity(mainActivityIntent)
                finish()
            }
        }
    }

    /**
     * Checks run in a fixed order: unauthorized, link launch, store mode, then default. Only the
     * first two complete the emitter; the MAIN_TYPE branches leave completion to the timer or the
     * location chain, which call startActivityEvent themselves.
     */
    private fun movePageEvent() {
        mainObserverEmitter?.let { emitter ->
            if (!AccountManager.isAuthorized()) {
                // The walkthrough move is delayed by 1000 ms on the main looper, so the splash
                // stays visible for that time.
                Handler(Looper.getMainLooper()).postDelayed({
                    emitter.onNext(WALKTHROUGH_TYPE)
                    emitter.onComplete()
                }, 1000)
            } else if (intent.data != null) {
                // リンクからの起動時は通常の起動処理をキャンセルする
                MGReBaseApplication.getInstance().cancelStartup()
                emitter.onNext(LINK_TYPE)
                emitter.onComplete()
            } else if (isStoreMode) {
                emitter.onNext(MAIN_TYPE)
                // Below Android R, an already granted permission also enables the lookup; from R
                // on, only the dialog flag counts. Example: API 29 with permission granted and the
                // dialog hidden gives true, while API 30 with the same state gives false and falls
                // back to the delayed move.
                val isGPSFlagNeeded = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    isLocationPermissionGranted || isShowGPSPermissionDialog()
                } else {
                    isShowGPSPermissionDialog()
                }
                if (isGPSFlagNeeded) {
                    initLocationSetting()
                    locationGet()
                } else {
                    moveToMainActivityWithDelay()
                }
            } else {
                emitter.onNext(MAIN_TYPE)
                moveToMainActivityWithDelay()
            }
        } ?: run {
            // No emitter yet, so onPageMoveStart creates one and calls back into this method.
            onPageMoveStart()
        }
    }

    override fun startActivityEvent() {
        // Stops navigation once finishing has begun or while an update dialog is shown. This also
        // absorbs repeated calls from the timer and location paths.
        if (isFinishing || isShownForceUpdateDialog()) {
            return
        }

        when (moveType) {
            WALKTHROUGH_TYPE -> {
                startWalkThroughActivity()
                return
            }
            LINK_TYPE -> {
                startMainActivity()
                return
            }
        }

        // MAIN_TYPE and SPECIFIC_MENU_TYPE are left to the presenter.
        presenter.onReadyToStartMainActivity()
    }

    /**
     * 指定のメニューに遷移をするかの判定
     */
    override fun moveSpecificMenuIfNeeded() {
        moveType = SPECIFIC_MENU_TYPE
    }

    /**
     * スプラシュ画面をスキップさせるかの判定
     */
    private fun shouldSkipSplashScreen(): Boolean {
        // Kotlin's infix and binds tighter than !=, so this masks the flag first. Example: flags
        // containing 0x00400000 with a null or empty dataString make the method return true.
        val isFlag = intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0
        return isFlag && intent.dataString.isNullOrEmpty()
    }

    override fun onPageMoveStart() {
        // Subscribing runs this lambda, which publishes the emitter before movePageEvent uses it.
        // observeOn makes the moveType update and startActivityEvent run on the main thread.
        Observable.create<Int> { observableEmitter ->
            mainObserverEmitter = observableEmitter
            movePageEvent()
        }.observeOn(AndroidSchedulers.mainThread()).subscribe(object : DisposableObserver<Int>() {
            override fun onNext(type: Int) {
                moveType = type
            }

            override fun onError(e: Throwable) {
                MGReLogger.e(e)
            }

            override fun onComplete() {
                startActivityEvent()
            }
        })
    }

    private fun locationGet() {
        if (isLocationPermissionGranted) {
            // checkLocation(true) may show the permission dialog or register updates, and each fix
            // goes to presenter.getStoreNear.
            Observable.create<Location> { observableEmitter ->
                locationEmitter = observableEmitter
                checkLocation(true)
            }.timeout(TIMEOUT_VALUE.toLong(), TimeUnit.SECONDS).subscribe(object : DisposableObserver<Location>() {
                override fun onNext(location: Location) {
                    presenter.getStoreNear(location)
                }

                override fun onError(e: Throwable) {
                    startActivityEvent()
                }

                override fun onComplete() {
                    startActivityEvent()
                }
            })
        } else {
            requestLocationPermissions()
        }
    }

    private fun requestLocationUpdates() {
        MGReLogger.d("requestLocationUpdates")
        // Does nothing until initLocationSetting has created the callback and client. Without fine
        // location it rechecks settings without a dialog, which then leads to startActivityEvent.
        locationCallBack?.let {
            fusedLocationClient?.let { client ->
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    MGReLogger.d("requestLocationUpdates OK")
                    client.requestLocationUpdates(locationRequest!!, it, Looper.getMainLooper())
                } else {
                    checkLocation(false)
                }
            }
        }
    }

    /**
     * Returns without action while locationRequest is null. The success listener handles missing
     * permission or registers updates. The failure listener ends the main flow when the dialog is
     * hidden and, for RESOLUTION_REQUIRED, opens the system settings dialog whose answer arrives
     * in onActivityResult.
     */
    fun checkLocation(isShowPermissionDialog: Boolean) {
        locationRequest?.let {
            val locationSettingsRequest = LocationSettingsRequest.Builder().addLocationRequest(it).build()
            val locationSettingsResponseTask =
                LocationServices.getSettingsClient(this)
                    .checkLocationSettings(locationSettingsRequest)

            locationSettingsResponseTask
                .addOnSuccessListener {
                    MGReLogger.d("location services: success")
                    if (!isLocationPermissionGranted) {
                        MGReLogger.d("locationSettingsResponse:GPS_PERMISSION")
                        if (isShowPermissionDialog && isShowGPSPermissionDialog()) {
                            requestLocationPermissions()
                        } else {
                            startActivityEvent()
                        }
                    } else if (fusedLocationClient != null) {
                        MGReLogger.d("checkLocationSettings:requestLocationUpdates")
                        requestLocationUpdates()
                    }
                }
                .addOnFailureListener { e ->
                    val statusCode = (e as? ApiException)?.statusCode
                    MGReLogger.d("location services: fail, statusCode=$statusCode")
                    MGReLogger.w(e)

                    if (!isShowGPSPermissionDialog()) {
                        permissionRequestDialogNone()
                    }

                    when (statusCode) {
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                            val resolutionForResult = e as? ResolvableApiException
                            resolutionForResult?.startResolutionForResult(this, REQUEST_CODE_GPS)
                        } catch (e1: IntentSender.SendIntentException) {
                            MGReLogger.e(e)
                        }
                    }
                }
        }
    }

    fun initLocationSetting() {
        // High accuracy with 5-second intervals and a 100 m minimum displacement. The callback
        // forwards only a non-null lastLocation to locationEmitter.
        locationRequest = LocationRequest.create()
        locationRequest?.run {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            fastestInterval = 5000
            interval = 5000
            smallestDisplacement = 100f
            locationCallBack = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    super.onLocationResult(locationResult)
                    val location = locationResult.lastLocation
                    MGReLogger.d("onLocationResult:$locationResult")
                    if (location != null) {
                        locationEmitter?.onNext(location)
                    }
                }
            }
        }

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
    }

    private fun requestLocationPermissions() {
        isPermissionsRequested = true
        ActivityCompat.requestPermissions(
            this,
            GPS_PERMISSION,
            REQUEST_CODE_GPS,
        )
    }

    private fun moveToMainActivityWithDelay() {
        // Used when no location lookup is made. It waits the same 3 seconds, then navigates, and
        // the subscription is kept in disposable.
        Observable.timer(TIMEOUT_VALUE.toLong(), TimeUnit.SECONDS)
            .onErrorResumeNext(Observable.empty())
            .subscribeBy {
                startActivityEvent()
            }
            .addTo(disposable)
    }

    /**
     * Android P 以降では位置情報の権限をリクエスト済みかを保存し、
     * 画面が再生成されたときに再度リクエストを投げられるようにする
     */
    private fun saveStateForWorkaround(outState: Bundle) {
        // Saved only for MAIN_TYPE on Android P and later; reRequestPermissionsIfNeeded reads it
        // back with false as the default.
        if (moveType == MAIN_TYPE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            outState.putBoolean(KEY_RE_REQUEST_FOR_LOCATION_PERMISSIONS_GRANTED, isPermissionsRequested)
        }
    }

    private fun reRequestPermissionsIfNeeded(savedInstanceState: Bundle) {
        val isPermissionsRequested =
            savedInstanceState.getBoolean(KEY_RE_REQUEST_FOR_LOCATION_PERMISSIONS_GRANTED, false)
        if (isPermissionsRequested) {
            requestLocationPermissions()
        }
    }

    /**
     * True while any fragment in supportFragmentManager is a ForceUpdateDialog.
     */
    private fun isShownForceUpdateDialog() = supportFragmentManager.fragments.any { it is ForceUpdateDialog }

    companion object {
        private const val REQUEST_CODE_GPS = 10003

        fun createIntent() = Intent(
            MGReBaseApplication.getAppContext(),
            SplashActivity::class.java
        )

        private val GPS_PERMISSION = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )

        /**
         * Seconds used both for the delayed move and for the location timeout.
         */
        private const val TIMEOUT_VALUE = 3
        private const val MAIN_TYPE = 0
        private const val WALKTHROUGH_TYPE = 1
        private const val LINK_TYPE = 4
        private const val SPECIFIC_MENU_TYPE = 3
        private const val KEY_RE_REQUEST_FOR_LOCATION_PERMISSIONS_GRANTED =
            "key_re_request_permissions"
    }
}

/*
 * Drives the splash screen: it loads app configurations before letting the view open the main
 * activity, checks location providers, asks the store API for a nearby store and moves on whatever
 * the result, and runs start-up processing. The start-up path is startUpProcess, then saveVersion
 * on completion, then synchronize, which lets the view start moving pages without waiting for the
 * sync result. appConfigurations is written only by onReadyToStartMainActivity and read by
 * shouldShowBrandList, so brand checks depend on that call having emitted a value first.
 */
package jp.tallevel.app.ui.splash

import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.fragment.app.FragmentActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.tallevel.api.di.kotlin.SchedulerProvider
import jp.tallevel.api.di.kotlin.SchedulerProviderInterface
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentSimpleObserver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.StoreApi
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.app.MyApplication
import jp.tallevel.app.eventtask.MGReEventTaskManager
import jp.tallevel.app.eventtask.event.MGReEventCase
import jp.tallevel.app.eventtask.event.mainScreenResume
import jp.tallevel.app.eventtask.task.ShowRestartDialogTask
import jp.tallevel.app.manager.AppConfigurationsManager
import jp.tallevel.app.manager.StartUpProcessManager
import jp.tallevel.app.manager.SynchronizeApiManager
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.error.api.MGReAPIError
import jp.tallevel.core.error.api.MGReAPIErrorCase
import jp.tallevel.core.error.api.INVALID_ACCOUNT
import jp.tallevel.core.error.api.INVALID_BEARER_TOKEN
import jp.tallevel.core.error.api.INCORRECT_ACCOUNT_STATUS
import jp.tallevel.core.error.api.DIFFERENT_ACCOUNT
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.sp.SharedPreferencesManager
import jp.tallevel.datamodel.AppConfigurations
import jp.tallevel.datamodel.DetectedStore
import jp.tallevel.service.StampCardLocalNotificationService

class SplashPresenter(
        override val view: SplashContract.View,
        private val service: StoreApi = ApiServiceFactory.createServiceFor(StoreApi::class.java),
        private val schedulers: SchedulerProviderInterface = SchedulerProvider,
        private val prefs: SharedPreferencesManager = SharedPreferencesManager.getInstance(),
        private val appConfigurationsManager: AppConfigurationsManager = AppConfigurationsManager) : SplashContract.Presenter {

    override var loading = false

    /**
     * Stays null if the configuration Maybe completes empty, which makes shouldShowBrandList
     * return false.
     */
    private var appConfigurations: AppConfigurations? = null

    /**
     * Holds the configuration subscription so onDestroy can dispose it together with anything else
     * added here.
     */
    private val disposable: CompositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        disposable.dispose()
    }

    override fun onReadyToStartMainActivity() {
        // Both branches open the main activity, so an empty Maybe still proceeds; only a success
        // caches the configuration.
        appConfigurationsManager.getMaybe().subscribeBy(
                onComplete = {
                    view.startMainActivity()
                },
                onSuccess = {
                    appConfigurations = it
                    view.startMainActivity()
                }
        ).addTo(disposable)
    }

    override fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val isNetwork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        MGReLogger.d("isLocationEnabled: gpsEnable=$isGPS networkEnable=$isNetwork")
        // Either provider is enough: GPS off with network on gives false || true, which is true.
        return isGPS || isNetwork
    }

    override fun getStoreNear(location: Location) {
        // 読み込み中ならば何もしない
        if (loading) return
        // The API emits on io and results come back on the main thread because the callbacks touch
        // the view; the observer is built with this presenter.
        service.detectStore(lat = location.latitude, lng = location.longitude, checkInStamp = 1)
                .observeOn(schedulers.mainThread())
                .subscribeOn(schedulers.io())
                .subscribe(object : ApiResponseSingleContentSimpleObserver<DetectedStore, ApiResponse<DetectedStore>>(this@SplashPresenter) {
                    override fun onRequestSuccess(detectedStore: DetectedStore) {
                        // The menu move, analytics dimension and local notification happen only
                        // when a store was detected; without one, the flow goes straight to
                        // startActivityEvent.
                        detectedStore.store?.let { store ->
                            view.moveSpecificMenuIfNeeded()
                            // カスタムディメンション設定
                            MGReBaseApplication.getInstance().advancedGaManager.setCustomDimensionDetectedStore(store)
                            // チェックイン情報を元にローカル通知を送信する
                            StampCardLocalNotificationService.getInstance().sendLocalNotification(detectedStore.stampCardCheckInInfo)
                        }
                        view.startActivityEvent()
                    }

                    override fun onRequestError(error: MGReError) {
                        // A failed lookup continues the same way as a success, so the splash flow
                        // never stalls on this request.
                        view.startActivityEvent()
                    }
                })
    }

    /**
     * 起動時処理を実行し、完了後にバージョンを保存する
     */
    override fun startUpProcess() {
        StartUpProcessManager().start(object : StartUpProcessManager.StartUpProcessListener {
            override fun onComplete() {
                saveVersion()
            }
        })
    }

    /**
     * バージョンを保存してデータ同期を開始する
     */
    override fun saveVersion() {
        // Writes through the singleton rather than the injected prefs field, then starts data
        // sync.
        SharedPreferencesManager.getInstance().saveVersion()
        synchronize()
    }

    override fun checkForceUpdateIfNeeded() {
        if (!AccountManager.isAuthorized()) {
            // 未ログイン時は強制アップデートを確認する
            MyApplication.getInstance().checkForceUpdate()
        }
    }

    override fun shouldShowBrandList(): Boolean {
        // The brand list needs the config flag, a cached brand setting and the first-show
        // preference all to be true.
        val hasBrand = appConfigurationsManager.isBrandEnableByConfig()
                && appConfigurations?.contentsSetting?.brand != null
        val isFirstBrandListShow = prefs.isFirstBrandListShow()
        return hasBrand && isFirstBrandListShow
    }

    /**
     * データ同期のAPIをコール
     */
    private fun synchronize() {
        SynchronizeApiManager.synchronize(object : SynchronizeApiManager.Callback {
            override fun onSuccess() {}

            override fun onFail(error: MGReError) {
                if (error is MGReAPIError) {
                    // Only these four account or token errors show the restart dialog; any other
                    // error, and success, do nothing.
                    when(error.id) {
                        MGReAPIErrorCase.INVALID_BEARER_TOKEN,
                        MGReAPIErrorCase.INVALID_ACCOUNT,
                        MGReAPIErrorCase.INCORRECT_ACCOUNT_STATUS,
                        MGReAPIErrorCase.DIFFERENT_ACCOUNT -> {
                            val activity = MGReBaseApplication.getInstance().currentActivity as? FragmentActivity
                            // 画面が取得できない場合もメイン画面復帰時に表示する
                            val isSpecificScreen = activity?.let { it is SplashActivity } ?: true
                            // A null message becomes an empty string for the dialog.
                            val message = error.message ?: ""
                            if (isSpecificScreen) {
                                MGReEventTaskManager.register(
                                        MGReEventCase.mainScreenResume,
                                        ShowRestartDialogTask.newInstance(message)
                                )
                            } else {
                                // activity is non-null here, because isSpecificScreen is false
                                // only when an activity exists that is not SplashActivity.
                                ShowRestartDialogTask.newInstance(message).execute(activity!!.applicationContext)
                            }
                        }
                    }
                }
            }
        })

        // Runs right after the sync request starts, not after its callback.
        view.onPageMoveStart()
    }
}

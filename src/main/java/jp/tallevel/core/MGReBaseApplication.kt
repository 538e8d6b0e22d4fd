/*
 * Base Android application that registers itself as a process-wide singleton and sets up Firebase,
 * analytics, the custom-tab helpers and a ViewModelStore when it is created. Lifecycle callbacks
 * drive a one-shot startup flag: going to the background arms it, and the next ordinary resumed
 * activity runs onStartup once and then disarms it. Activities implementing StartupCancelSetting
 * or StartupDelaySetting, and calls to cancelStartup or cancelNextStartup, can disarm or postpone
 * that run. Subclasses supply the locators, tab modules, URI handling and force-update check, and
 * the companion exposes the instance and analytics manager to Kotlin and Java callers.
 */
package jp.tallevel.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import jp.tallevel.ActivityLocator
import jp.tallevel.app.domain.model.AuthenticationType
import jp.tallevel.app.manager.AppConfigurationsManager
import jp.tallevel.app.manager.DeviceRegisterManager
import jp.tallevel.core.lifecycle.ActivityLifecycleHandler
import jp.tallevel.core.manager.InStoreDetectionManager
import jp.tallevel.core.manager.ga.AdvancedGAManager
import jp.tallevel.core.manager.ga.GAManager
import jp.tallevel.core.manager.ga.GAManagerInterface
import jp.tallevel.core.manager.synchronize.SynchronizeHelper
import jp.tallevel.core.toolkit.customtabsclient.ChromeCustomTabsHelper
import jp.tallevel.core.toolkit.customtabsclient.ChromeCustomTabsHelperKt
import jp.tallevel.core.toolkit.log.FirebaseLog
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.toolkit.rx.event.ApplicationLifecycleEvent
import jp.tallevel.core.ui.kotlin.StartupCancelSetting
import jp.tallevel.core.ui.kotlin.StartupDelaySetting
import jp.tallevel.servicelocator.CommonFunctionalityServiceLocator
import jp.tallevel.servicelocator.CustomLayoutLocator
import jp.tallevel.servicelocator.ItemServiceLocator
import jp.tallevel.servicelocator.MembershipServiceLocator
import jp.tallevel.servicelocator.SideMenuServiceLocator
import jp.tallevel.servicelocator.TenantApiServiceLocator
import jp.tallevel.servicelocator.WebViewServiceLocator
import jp.tallevel.sidemenu.locator.DefaultSideMenuServiceLocator

abstract class MGReBaseApplication : Application(), ActivityLifecycleHandler.OnLifecycleChangedListener, ViewModelStoreOwner {

    val authenticationType: AuthenticationType
        get() = AuthenticationType.authenticationType

    private lateinit var gaManagerInterfaceInternally: GAManagerInterface
    /**
     * The getter casts the stored interface to GAManager, so it works only when createGAManager
     * stored a GAManager; getGAManagerInterface returns the same object without the cast.
     */
    var gaManager: GAManager
        get() = gaManagerInterfaceInternally as GAManager
        set(gaManager) {
            gaManagerInterfaceInternally = gaManager
        }

    /**
     * Built on first access, which must come after createGAManager in onCreate; it copies the
     * engagement analytics and Firebase client only if they are non-null at that moment.
     */
    val advancedGaManager: AdvancedGAManager by lazy {
        AdvancedGAManager().apply {
            this@MGReBaseApplication.gaManager.engagementAnalytics?.apply {
                setEngagementAnalytics(this)
            }
            this@MGReBaseApplication.gaManager.firebaseAnalyticsClient?.apply {
                setFirebaseAnalyticsClient(this)
            }
        }
    }

    /**
     * Each read creates a new anonymous object that relies on the interface's default members;
     * subclasses override it to supply real behaviour, and the same holds for the other default
     * locators below.
     */
    open val webViewLocator: WebViewServiceLocator
        get() = object : WebViewServiceLocator {}

    open val itemLocator: ItemServiceLocator
        get() = object : ItemServiceLocator {}

    /**
     * このアプリケーション上で起動中のactivity
     */
    var currentActivity: Activity? = null
        private set
    /**
     * Starts true, so the first ordinary activity resumed after launch runs onStartup.
     */
    private var isWaitingStartup: Boolean = true
    /**
     * Set by cancelNextStartup and cleared on the next onReturnToForeground, so the request covers
     * at most one return.
     */
    private var isCancelingNextStartup: Boolean = false

    /**
     * Returns SideMenuServiceLocator.
     * サイドメニューに関わるLocatorをoverrideして返します。
     * @return side menu service locator.
     */
    open val sideMenuLocator: SideMenuServiceLocator
        get() = DefaultSideMenuServiceLocator.get()

    /**
     * Returns a [TenantApiServiceLocator]
     * テナントAPIに関わるLocatorをoverrideして返します。
     * @return tenantAPI locator
     */
    open val tenantApiLocator: TenantApiServiceLocator
        get() = object : TenantApiServiceLocator {

        }

    /**
     * Returns a [CommonFunctionalityServiceLocator]
     * 共通機能に関わるLocatorをoverrideして返します。
     * @return CommonFunctionality locator
     */
    open val commonFunctionalityLocator: CommonFunctionalityServiceLocator
        get() = object : CommonFunctionalityServiceLocator {

        }

    /**
     * Null when no activity is resumed or when the resumed one is not a FragmentActivity.
     */
    protected val currentActivityAsFragmentActivity: FragmentActivity?
        get() {
            val castActivity = currentActivity
            return if (castActivity is FragmentActivity) {
                castActivity
            } else {
                null
            }
        }

    abstract val activityLocator: ActivityLocator
    abstract val customLayoutLocator: CustomLayoutLocator
    abstract val membershipServiceLocator: MembershipServiceLocator

    abstract val bottomNavigationModules: List<TabModule>
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    override lateinit var viewModelStore: ViewModelStore

    val isOnline: Boolean
        get() {
            // Returns false when the connectivity service is unavailable; otherwise online only
            // means the active network reports capabilities, not that the internet is reachable.
            val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
            return cm.getNetworkCapabilities(cm.activeNetwork) != null
        }

    override fun onCreate() {
        // Set before super.onCreate so that anything running during the rest of setup can already
        // read instance.
        _instance = this
        super.onCreate()
        com.google.firebase.FirebaseApp.initializeApp(this)
        MGReLogger.addLog(FirebaseLog())
        // Must run before anything reads gaManager or advancedGaManager, including the flush in
        // onBackground.
        createGAManager()

        ChromeCustomTabsHelper.init(this)
        ChromeCustomTabsHelperKt.init(this)

        // This application is the listener, so the handler's callbacks reach onReturnToForeground,
        // onBackground and onActivityResumed here.
        registerActivityLifecycleCallbacks(ActivityLifecycleHandler(this))

        viewModelStore = ViewModelStore()

        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
        initUriPageManager()
        AppConfigurationsManager.prefetchIfNeeded()
    }

    /**
     * onStartup が前回呼ばれてからキャンセルされていなければ呼び出します。
     */
    fun startupIfWaiting() {
        // Example: after onBackground sets the flag, the first resume runs onStartup and clears
        // the flag, so a second resume in the same session does nothing.
        if (isWaitingStartup) {
            onStartup()
            cancelStartup()
        }
    }

    override fun onForeground(activity: Activity) {

    }

    override fun onReturnToForeground(activity: Activity) {
        // Clearing the waiting flag here makes a later startupIfWaiting skip onStartup for this
        // return.
        if (isCancelingNextStartup) {
            // フラグが立っていればキャンセルする
            cancelStartup()
        }
        isCancelingNextStartup = false
        // RETURNED_TO_FOREGROUND イベントを送出
        RxEventBus.post(ApplicationLifecycleEvent(ApplicationLifecycleEvent.Transition.RETURNED_TO_FOREGROUND))
        // 滞在店舗情報を更新
        InStoreDetectionManager().update(activity)
        // 同期イベント
        SynchronizeHelper.get().updateIfExpired()
    }

    /**
     * アプリがバックグラウンドに移行したときに呼び出されます。
     * @param activity アプリがバックグラウンドになる直前に表示されていたActivity
     */
    override fun onBackground(activity: Activity) {
        // BACKGROUND イベントを送出
        RxEventBus.post(ApplicationLifecycleEvent(ApplicationLifecycleEvent.Transition.BACKGROUND))
        // アプリが終了する前に、GoogleAnalyticsの情報を送る
        gaManager.flush()
        // 次回アプリがフォアグラウンドに復帰したときに onStartup を呼び出す
        isWaitingStartup = true
    }

    /**
     * アプリの起動時の処理
     */
    open fun onStartup() {
        // サブクラスでオーバーライドします
    }

    /**
     * アクティビティが再開される毎に呼び出されます。
     */
    override fun onActivityResumed(activity: Activity) {
        // Set before the startup checks so that onStartup can read the resumed activity.
        currentActivity = activity
        // StartupCancelSetting drops the pending startup; StartupDelaySetting leaves the flag
        // armed so a later startupIfWaiting call or the next ordinary resume runs it.
        if (activity is StartupCancelSetting) {
            // StartupCancelSettingを継承する activity が有れば onStartup をキャンセル
            cancelStartup()
        } else if (activity is StartupDelaySetting) {
            // StartupDelaySetting を継承する activity が有れば onStartup の呼び出しを遅らせる
        } else {
            // onStartupが呼ばれず待機状態だった場合は onStartup を実行
            startupIfWaiting()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Between a pause and the next resume, currentActivity is null.
        currentActivity = null
    }

    abstract fun initUriPageManager()

    /**
     * [MoveUriEvent] を受け取った場合の処理について記述します。
     * @param activity [MGReBaseFragmentActivity]
     * @param deepLinkName DeepLinkName
     * @param itemId タブのCommonTypeComponentID
     */
    abstract fun moveUriEvent(activity: Activity?, deepLinkName: String?, itemId: String?)


    /**
     * onStartupの呼び出しをキャンセルします。
     */
    fun cancelStartup() {
        // Only disarms the flag; the next onBackground arms it again.
        isWaitingStartup = false
    }

    /**
     * 次に activity が開始された時に onStartup をキャンセルします。
     * 根拠なく onStartup を呼び出したくない場合に、 MGReBaseFragmentActivity を継承しない
     * 自作 Activity.onResume からキャンセルします。
     */
    fun cancelNextStartup() {
        isCancelingNextStartup = true
    }

    companion object {
        /**
         * Assigned in onCreate or by setDebugInstance; reading it before either throws
         * UninitializedPropertyAccessException.
         */
        lateinit var _instance: MGReBaseApplication

        /**
         * このアプリケーションを取得します
         *
         * @return instance of this Application
         */
        @get:JvmName("instanceProperty")
        val instance: MGReBaseApplication
            get() = _instance

        /**
         * The JvmName annotations on the property getters let these explicit functions keep the
         * names getInstance and getAppContext without a JVM signature clash.
         */
        @JvmStatic
        fun getInstance(): MGReBaseApplication = _instance

        @get:JvmName("appContextProperty")
        val appContext: Context
            get() = _instance

        @JvmStatic
        fun getAppContext(): Context = _instance

        @JvmStatic
        fun getGAManager(): GAManager = _instance.gaManager

        @JvmStatic
        fun getGAManagerInterface(): GAManagerInterface = _instance.gaManagerInterfaceInternally

        /**
         * Replaces the singleton, for example in tests; a later onCreate overwrites it again.
         */
        fun setDebugInstance(debugInstance: MGReBaseApplication) {
            _instance = debugInstance
        }
    }

    abstract fun setBottomNavigationModules(bottomNavigationModules: List<TabModule>)

    /**
     * Subclasses may store another GAManagerInterface, but the gaManager getter and getGAManager
     * still cast it to GAManager.
     */
    protected open fun createGAManager() {
        this.gaManagerInterfaceInternally = GAManager()
    }

    /**
     * トークンの更新を実行する
     */
    fun updateDeviceToken() {
        DeviceRegisterManager.update()
    }

    abstract fun checkForceUpdate()
}

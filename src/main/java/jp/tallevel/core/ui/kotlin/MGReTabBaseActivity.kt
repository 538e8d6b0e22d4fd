/*
 * Hosts a bottom-navigation tab screen. In onCreate it subscribes to DeeplinkEvent on RxEventBus
 * and passes each URI to callDeepLink, creates the default notification channel and initializes
 * in-store detection. Subclasses must call initCreateView once their BottomNavigationView exists.
 * That call builds the TabFragmentManager and BottomNavigationViewHandler that fragment
 * navigation, badges and state saving go through. Each onStart runs the first-main-screen event
 * task, but only once per activity instance, and onDestroy disposes the bus subscription.
 */
package jp.tallevel.core.ui.kotlin

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Bundle
import android.view.MenuItem

import androidx.annotation.CallSuper
import androidx.annotation.Keep
import androidx.fragment.app.Fragment

import com.google.android.material.bottomnavigation.BottomNavigationView

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import jp.tallevel.app.event.DeeplinkEvent
import jp.tallevel.app.eventtask.MGReEventTaskManager
import jp.tallevel.app.eventtask.event.MGReEventCase
import jp.tallevel.app.eventtask.event.firstMainScreenStartup
import jp.tallevel.app.manager.DeviceRegisterManager
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.TabFragmentClickListener
import jp.tallevel.core.TabFragmentManager
import jp.tallevel.core.manager.InStoreDetectionManager
import jp.tallevel.core.manager.ga.EngagementAnalyticsUtil
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.ui.BottomNavigationViewHandler
import jp.tallevel.core.ui.FragmentNavigationListener
import jp.tallevel.core.ui.navigation.NavigationDeepLinkListener

@Keep
abstract class MGReTabBaseActivity : MGReBaseActivity(), FragmentNavigationListener, BottomNavigationActivityInterface, NavigationDeepLinkListener {

    /**
     * Assigned only in initCreateView. currentFragment, onSaveInstanceState, pushFragment and
     * replaceFragment throw UninitializedPropertyAccessException if they run before that call.
     */
    protected lateinit var tabFragmentManager: TabFragmentManager
    /**
     * Assigned in initCreateView. showBadge and hideBadge depend on it being set.
     */
    lateinit var bottomNavigationViewHandler: BottomNavigationViewHandler

    /**
     * This must be non-null by the time initCreateView runs, or checkNotNull throws
     * IllegalStateException.
     */
    abstract override val bottomNavigationView: BottomNavigationView?

    protected abstract val layoutResourceId: Int

    /**
     * ID of the view that TabFragmentManager places tab fragments into.
     */
    protected abstract val containerId: Int

    /**
     * Passed to TabFragmentManager. For the startup analytics event, null or an ID that matches no
     * menu item falls back to the first menu item.
     */
    protected var initialSelectedItemId: Int? = null

    abstract val tabFragmentClickListener: TabFragmentClickListener

    /**
     * Holds the deeplink subscription so that onDestroy can end it and the bus stops calling
     * callDeepLink on a destroyed activity.
     */
    private val disposable = CompositeDisposable() // RxEventBus用

    protected val currentFragment: Fragment?
        get() = tabFragmentManager.currentFragment

    /**
     * Keeps repeated onStart calls, such as returning from another screen, from rerunning the
     * first-main-screen task. Only a new activity instance starts with it false again.
     */
    private var isDoneFirstEventTrigger = false

    /**
     * Defaults to the shared EngagementAnalyticsUtil object. Because it is a var, it can be
     * reassigned, and initCreateView sends its event through whatever it holds.
     */
    var engagementAnalyticsUtil = EngagementAnalyticsUtil

    /**
     * Defaults to the shared MGReEventTaskManager. runEventTask executes through whatever this
     * field holds.
     */
    var eventTaskManager = MGReEventTaskManager

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Subscribing in onCreate, before any onStart, means deeplink events posted from then on
        // reach callDeepLink.
        subscribeEvent()

        // ユーザー通知用のチャネル作成
        createDefaultNotificationChannel()

        // Beaconの初期化
        InStoreDetectionManager().initialize()
    }

    @CallSuper
    protected fun initCreateView(savedInstanceState: Bundle?) {
        val navigationView = checkNotNull(bottomNavigationView) {
            "BottomNavigationView must not be null"
        }

        tabFragmentManager = TabFragmentManager(
            navigationView, savedInstanceState, containerId, supportFragmentManager,
            MGReBaseApplication.instance.bottomNavigationModules, tabFragmentClickListener,
            initialSelectedItemId
        )

        // A single handler object serves as both the selected and the reselected listener, sharing
        // tabFragmentManager.
        val listener = BottomNavigationViewHandler(navigationView, tabFragmentManager)
        navigationView.setOnNavigationItemReselectedListener(listener)
        navigationView.setOnNavigationItemSelectedListener(listener)

        bottomNavigationViewHandler = listener

        // 下タブアクセス時のイベント送信
        runCatching {
            // With no initial ID, findItem(-1) is used, which matches no item here, so the first
            // menu item is used. An empty menu makes getItem(0) throw, and runCatching turns that
            // into a log entry.
            val menuItem: MenuItem = navigationView.menu
                .findItem(this.initialSelectedItemId ?: -1)
                ?: navigationView.menu.getItem(0)

            // The position is zero-based, and the event is sent as one-based. For example, the
            // third tab reports 3.
            val index = bottomNavigationViewHandler.findPositionByMenuItem(menuItem)
            engagementAnalyticsUtil.sendBottomTabSelectEvent(
                menuItem.title.toString(),
                index + 1
            )
        }.onFailure {
            // A failure only skips the analytics event. The navigation setup above has already
            // completed.
            MGReLogger.w(it)
        }
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        runEventTask()
    }

    @CallSuper
    override fun onDestroy() {
        disposable.dispose()
        super.onDestroy()
    }

    @CallSuper
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This needs initCreateView to have run, since tabFragmentManager is lateinit.
        tabFragmentManager.onSaveInstanceState(outState)
    }

    override fun pushFragment(fragment: Fragment) {
        tabFragmentManager.pushFragment(fragment)
    }

    override fun replaceFragment(fragment: Fragment) {
        tabFragmentManager.replaceFragment(fragment)
    }

    override fun showBadge(tabPosition: Int, count: Int?) {
        bottomNavigationViewHandler.showBadge(tabPosition, count)
    }

    override fun hideBadge(tabPosition: Int) {
        bottomNavigationViewHandler.hideBadge(tabPosition)
    }

    /**
     * Left empty on purpose. Subclasses override this to show dialogs.
     */
    override fun showDialogFragment(fragment: Fragment) {
        // このクラスでは何もしない
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Runs after every permission result, whatever the requestCode or whether permission was
        // granted.
        DeviceRegisterManager.register()
    }

    private fun subscribeEvent() {
        RxEventBus.toFlowable(
            DeeplinkEvent::class.java
        ).subscribeBy(
            onNext = {
                callDeepLink(it.uri)
            }
        ).addTo(disposable)
    }

    private fun runEventTask() {
        fun MGReTabBaseActivity.runFirstMainEventTask() {
            if (isDoneFirstEventTrigger.not()) {
                eventTaskManager.execute(
                    this,
                    MGReEventCase.firstMainScreenStartup,
                )
                // The flag is set only after execute returns. If execute throws, the flag stays
                // false and the next onStart tries again.
                isDoneFirstEventTrigger = true
            }
        }

        fun runLoginEventTask() {
        }

        fun runRegisterCompletedEventTask() {
        }

        runFirstMainEventTask()
    }

    private fun createDefaultNotificationChannel() {
        // If the system service is not a NotificationManager, channel creation is skipped
        // silently.
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as? NotificationManager ?: return

        val id = getString(jp.tallevel.core.R.string.notification_channel_1_id)
        // Returns early when a channel with this ID already exists, so repeated onCreate calls do
        // not recreate it.
        val isRegisteredChannel = notificationManager.notificationChannels.any {
            it.id == id
        }
        if (isRegisteredChannel) return

        val name = getString(jp.tallevel.core.R.string.notification_channel_1_name)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        // The channel has default importance, lights and vibration, and shows only private
        // (redacted) content on the lock screen.
        val notificationChannel = NotificationChannel(id, name, importance).apply {
            enableLights(true)
            enableVibration(true)
            lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        }
        notificationManager.createNotificationChannel(notificationChannel)
    }
}

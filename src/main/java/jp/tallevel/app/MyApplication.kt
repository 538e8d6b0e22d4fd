/*
 * Application subclass that wires shared services: it returns fixed delegate objects as service
 * locators, builds the bottom tab list from the plan type, sets up analytics, and registers the
 * ordered deep-link listeners. It also takes force-update and popup results and shows dialogs on
 * the current FragmentActivity when one exists, dropping them otherwise. Each return to the
 * foreground refreshes device registration, configuration and cart state. moveUriEvent routes
 * in-app links either to a module-provided detail screen or to a Custom Tab.
 */
package jp.tallevel.app

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.multidex.MultiDex
import jp.co.brimetec.engagementanalytics.EngagementAnalytics
import jp.tallevel.ActivityLocator
import jp.tallevel.app.bottomtabs.CustomBrandModule
import jp.tallevel.app.bottomtabs.CustomContentsModule1
import jp.tallevel.app.bottomtabs.CustomCouponModule
import jp.tallevel.app.bottomtabs.CustomItemModule
import jp.tallevel.app.bottomtabs.CustomMembershipModule
import jp.tallevel.app.bottomtabs.CustomStoreModule
import jp.tallevel.app.delegate.ActivityLocatorDelegate
import jp.tallevel.app.delegate.CommonFunctionalityServiceLocatorDelegate
import jp.tallevel.app.delegate.CustomLayoutLocatorDelegate
import jp.tallevel.app.delegate.ItemServiceLocatorDelegate
import jp.tallevel.app.delegate.MembershipServiceLocatorDelegate
import jp.tallevel.app.delegate.SideMenuLocatorDelegate
import jp.tallevel.app.delegate.TenantApiLocatorDelegate
import jp.tallevel.app.delegate.WebViewServiceLocatorDelegate
import jp.tallevel.app.domain.model.MGRePlanType
import jp.tallevel.app.manager.AppConfigurationsManager
import jp.tallevel.app.manager.DeviceRegisterManager
import jp.tallevel.app.manager.ForceUpdateManager
import jp.tallevel.app.manager.ForceUpdateReceiver
import jp.tallevel.app.manager.PopupManager
import jp.tallevel.app.manager.PopupReceiver
import jp.tallevel.app.manager.ga.CustomizedGAManager
import jp.tallevel.app.service.cart.CartManager
import jp.tallevel.app.ui.dialog.ForceUpdateDialog
import jp.tallevel.app.ui.dialog.information.InformationDialog
import jp.tallevel.app.ui.dialog.news.NewsDialog
import jp.tallevel.app.webviewtab.FlyerWebViewModule
import jp.tallevel.brand.BrandModule
import jp.tallevel.contents.ContentsModule1
import jp.tallevel.contents.ContentsModule2
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.TabModule
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.manager.UriPageMoveManager
import jp.tallevel.core.manager.ga.EngagementAnalyticsUtil
import jp.tallevel.core.manager.ga.FirebaseAnalyticsClient
import jp.tallevel.core.toolkit.customtabsclient.ChromeCustomTabsHelper
import jp.tallevel.core.toolkit.customtabsclient.launchUri
import jp.tallevel.core.toolkit.log.EngagementAnalyticsLogger
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.util.UriModelListener
import jp.tallevel.coupon.CouponHistoryModule
import jp.tallevel.coupon.CouponModule
import jp.tallevel.datamodel.ForceUpdate
import jp.tallevel.datamodel.Information
import jp.tallevel.datamodel.News
import jp.tallevel.information.InformationModule
import jp.tallevel.item.ItemModule
import jp.tallevel.membership.LoginDeeplinkModule
import jp.tallevel.membership.MembershipModule
import jp.tallevel.servicelocator.CommonFunctionalityServiceLocator
import jp.tallevel.servicelocator.CustomLayoutLocator
import jp.tallevel.servicelocator.ItemServiceLocator
import jp.tallevel.servicelocator.MembershipServiceLocator
import jp.tallevel.servicelocator.SideMenuServiceLocator
import jp.tallevel.servicelocator.TenantApiServiceLocator
import jp.tallevel.servicelocator.WebViewServiceLocator
import jp.tallevel.staffstart.StaffStartModule
import jp.tallevel.stampcard.StampCardModule
import jp.tallevel.store.StoreModule
import jp.tallevel.store.ui.favorite.kotlin.FavoriteStoreModule
import jp.tallevel.system.AppSettingsModule
import jp.tallevel.version.VersionModule
import jp.tallevel.webview.WebViewDeeplinkModule

open class MyApplication : MGReBaseApplication(), ForceUpdateReceiver, PopupReceiver {

    var isSplashDone = false

    companion object {
        /**
         * Casts the base class's singleton, so this throws ClassCastException if the running
         * application is not a MyApplication.
         */
        val instance: MyApplication
            get() = MGReBaseApplication.Companion.getInstance() as MyApplication

        /**
         * JvmName gives Java callers instanceOf, so this function does not clash with the
         * getInstance getter that the instance property already produces on the JVM.
         */
        @JvmName("instanceOf")
        fun getInstance(): MyApplication = instance

        fun getAppContext(): Context {
            return MGReBaseApplication.Companion.getInstance()
        }

        fun getCustomizedGAManager(): CustomizedGAManager {
            // This cast succeeds only if the base class's GA manager is a CustomizedGAManager,
            // which is the type createGAManager assigns to gaManager.
            return MGReBaseApplication.Companion.getGAManagerInterface() as CustomizedGAManager
        }
    }

    /**
     * Each locator getter returns a fixed delegate object, so every access yields the same
     * instance rather than building a new one.
     */
    override val activityLocator: ActivityLocator get() {
        return ActivityLocatorDelegate
    }

    override val customLayoutLocator: CustomLayoutLocator get() {
        return CustomLayoutLocatorDelegate
    }

    override val membershipServiceLocator: MembershipServiceLocator get() {
        return MembershipServiceLocatorDelegate
    }

    override val webViewLocator: WebViewServiceLocator get() {
        return WebViewServiceLocatorDelegate
    }

    override val itemLocator: ItemServiceLocator get() {
        return ItemServiceLocatorDelegate
    }

    override val sideMenuLocator: SideMenuServiceLocator get() {
        return SideMenuLocatorDelegate
    }

    override val tenantApiLocator: TenantApiServiceLocator get() {
        return TenantApiLocatorDelegate
    }

    override val commonFunctionalityLocator: CommonFunctionalityServiceLocator get() {
        return CommonFunctionalityServiceLocatorDelegate
    }

    override fun onCreate() {
        super.onCreate()
        // Runs on every process start, so the install event is sent on each launch for as long as
        // AccountManager reports the user as unauthorized, not only on the first launch.
        sendInstallEventIfNeeded()
        migrateIfNeeded()
    }

    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
        // MultiDex.install must run right after super.attachBaseContext so that secondary dex
        // files are loaded before other app classes are needed.
        MultiDex.install(this)
    }

    /**
     * The list is rebuilt on every access, so a plan type change shows on the next read. Entry
     * plans get four tabs; other plans get five, with CustomMembershipModule last.
     */
    override val bottomNavigationModules: List<TabModule>
        get() {
            val secondItemTab = if (AppConfigurationsManager.isBrandEnableByConfig()) {
                CustomBrandModule.get()
            } else {
                CustomItemModule.get()
            }

            // Entry plan has no membership tab
            return if (MGRePlanType.getPlanType().isEntry) {
                listOf(
                    CustomContentsModule1.get(),
                    CustomCouponModule.get(),
                    FlyerWebViewModule.get(),
                    CustomStoreModule.get()
                )
            } else {
                listOf(
                    CustomContentsModule1.get(),
                    CustomCouponModule.get(),
                    FlyerWebViewModule.get(),
                    CustomStoreModule.get(),
                    CustomMembershipModule
                )
            }
        }
    /**
     * Tabs always come from the bottomNavigationModules getter, so the list passed in here is
     * discarded.
     */
    override fun setBottomNavigationModules(bottomNavigationModules: List<TabModule>) {
            // Not use this method to set tabs
        }

    /**
     * After the base handling and the GA dimension update, every return to the foreground
     * re-registers the device and refreshes app configuration and cart contents.
     */
    override fun onReturnToForeground(activity: Activity) {
        super.onReturnToForeground(activity)
        advancedGaManager.setDimensionsIfNeeded()
        DeviceRegisterManager.register()
        AppConfigurationsManager.update()
        CartManager.update()
    }

    override fun createGAManager() {
        // Firebase is initialized first, and the EngagementAnalytics logger and TrueTime flag are
        // set before its initialize call. Both clients are then handed to a new
        // CustomizedGAManager stored in gaManager.
        val firebaseAnalyticsClient = FirebaseAnalyticsClient.initialize(this)

        EngagementAnalytics.logger = EngagementAnalyticsLogger()
        EngagementAnalytics.enableTrueTime = true
        val engagementAnalytics = EngagementAnalytics.initialize(
            this,
            R.xml.engagement_analytics,
            EngagementAnalyticsUtil.getUserInfo(),
            false
        )
        gaManager = CustomizedGAManager()
            .setEngagementAnalytics(engagementAnalytics)
            .setFirebaseAnalyticsClient(firebaseAnalyticsClient)
    }

    override fun onStartup() {
        // The current activity may be null here. This application implements PopupReceiver, whose
        // callbacks onPopup and onPopupNone appear below.
        PopupManager.fetchPopup(this, currentActivityAsFragmentActivity)
    }

    /**
     * Check Force Update
     */
    override fun checkForceUpdate() {
        ForceUpdateManager.check(this)
    }

    /**
     * Show Force Update Dialog
     */
    override fun onForceUpdate(forceUpdate: ForceUpdate) {
        // If no FragmentActivity is in front, the force-update dialog is not shown and nothing
        // here retries it.
        currentActivityAsFragmentActivity?.let {
            ForceUpdateDialog.show(it.supportFragmentManager, forceUpdate)
        }
    }

    /**
     * When Force Update API is success and no implementation is needed
     */
    override fun onNoForceUpdate() {
        // nop
    }

    override fun onPopup(news: News): Boolean {
        // Returns false when no FragmentActivity is current, and true once the news dialog has
        // been shown.
        val activity = currentActivityAsFragmentActivity ?: return false

        activity.let {
            val dialog = NewsDialog.create(news)
            dialog.show(it.supportFragmentManager)
        }
        return true
    }

    override fun onPopup(information: Information): Boolean {
        // As with news, a missing FragmentActivity yields false; otherwise the information dialog
        // is shown and true is returned.
        val activity = currentActivityAsFragmentActivity ?: return false
        activity.let {
            val dialog = InformationDialog.create(information)
            dialog.show(it.supportFragmentManager)
            return true
        }
    }

    override fun onPopupNone() {
        // Nop
    }

    override fun moveUriEvent(activity: Activity?, name: String?, id: String?) {
        // A non-null id selects a detail screen from the registered listeners, and name is treated
        // as a URI only when id is null. With both null, nothing happens.
        if (id != null) {

            // Listeners are asked in registration order and the first non-null intent wins. If
            // none returns one, the call ends without falling back to name.
            for (listener in UriPageMoveManager.uriPageMoveManager.targetListener) {
                listener.getTargetDetailIntent(activity, name, id)
                    ?.let { intent ->
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // FLAG_ACTIVITY_NEW_TASK is needed because the intent is started from the
                        // application context, not from an Activity.
                        startActivity(intent)
                        return
                    }
            }
        } else if (name != null) {
            try {
                val uri = Uri.parse(name)
                // With an activity, a Custom Tabs intent tied to that activity's affinity is used;
                // otherwise a plain one is built from the application context.
                if (activity != null) {
                    ChromeCustomTabsHelper.createCustomTabsIntentAffinity(activity).launchUri(
                        this,
                        uri
                    )
                } else {
                    ChromeCustomTabsHelper.createCustomTabsIntent(this).launchUri(this, uri)
                }
            } catch (e: ActivityNotFoundException) {
                MGReLogger.w(e)
                Toast.makeText(
                    this, ResourceUtils.getString(R.string.error_can_not_display),
                    Toast.LENGTH_SHORT
                ).show()
            } catch (e: NullPointerException) {
                MGReLogger.w(e)
            }
        }
    }

    override fun initUriPageManager() {
        //Set listener tree.
        //The URI link is decided by adding List Of interface to original module and the View order of list.
        val uriListenerList = ArrayList<UriModelListener>().apply {
            add(ContentsModule1.get())
            add(ContentsModule2.get())
            add(CouponModule.get())
            add(CouponHistoryModule.get())
            add(ItemModule.get())
            add(StoreModule.get())
            add(InformationModule.get())
            add(MembershipModule.get())
            add(AppSettingsModule.get())
            add(LoginDeeplinkModule.get())
            add(StaffStartModule.get())
            add(BrandModule.get())
            add(StampCardModule.get())
            add(FavoriteStoreModule.get())
            add(VersionModule.get())
            add(WebViewDeeplinkModule.get())
            add(FlyerWebViewModule.get())
        }
        // UriPageMoveManager keeps this ordered list, and moveUriEvent reads its targetListener
        // list when resolving an id.
        UriPageMoveManager.init(uriListenerList)
    }

    fun hasMembershipTab(): Boolean {
        // Because bottomNavigationModules is rebuilt on each call, this returns true only for
        // non-entry plans.
        return bottomNavigationModules.contains(CustomMembershipModule)
    }

    private fun sendInstallEventIfNeeded() {
        if (!AccountManager.isAuthorized()) {
            getCustomizedGAManager().sendInstallEvent()
        }
    }

    private fun migrateIfNeeded() {
    }

}

/*
 * Hosts the bottom-tab screen. onCreate builds the binding, tabs, toolbar container, cart badge
 * and side menu, then routes the launching intent; onNewIntent routes later intents the same way.
 * Tab changes and toolbar requests both end in invalidateOptionsMenu, which rebuilds the menu
 * through MainToolbarContainer. RxEventBus subscriptions, all held in one CompositeDisposable
 * disposed in onDestroy, refresh the side menu and its unread count and start the item barcode
 * scan. Scan results come back in onActivityResult and are handed to the application's item or
 * side-menu locator.
 */
package jp.tallevel.app.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.app.ActivityCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import jp.tallevel.api.handler.kotlin.ApiResponseEmptyContentSimpleObserver
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentSimpleObserver
import jp.tallevel.api.kotlin.ApiReceiver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.InformationApi
import jp.tallevel.api.repository.core.NotificationLogApi
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.app.R
import jp.tallevel.app.databinding.ActivityMainBinding
import jp.tallevel.app.event.InformationReadEvent
import jp.tallevel.app.event.InvokeItemBarcodeScanActivityEvent
import jp.tallevel.app.event.NewIntentEvent
import jp.tallevel.app.event.SideMenuSettingChangeEvent
import jp.tallevel.app.event.StartNotificationEvent
import jp.tallevel.app.eventtask.MGReEventTaskManager
import jp.tallevel.app.eventtask.event.MGReEventCase
import jp.tallevel.app.eventtask.event.mainScreenResume
import jp.tallevel.app.service.MGReNotificationService
import jp.tallevel.app.service.cart.CartManager
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.TabFragmentClickListener
import jp.tallevel.core.TabModule
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.manager.UriPageMoveManager
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.toolkit.scan.ScanActivity
import jp.tallevel.core.toolkit.sp.SharedPreferencesManager
import jp.tallevel.core.ui.kotlin.MGReTabBaseActivity
import jp.tallevel.core.ui.toolbar.MainToolbarContainer
import jp.tallevel.core.ui.toolbar.MainToolbarContainerListener
import jp.tallevel.core.ui.util.UriPageMoveListener
import jp.tallevel.datamodel.InformationUnreadCount
import jp.tallevel.sidemenu.domain.model.SideMenuInterface
import jp.tallevel.sidemenu.ui.DefaultSideMenuClickListener
import jp.tallevel.sidemenu.ui.SideMenuClickListenerInterface

/**
 * Main screen: bottom tabs from MyApplication.bottomNavigationModules, the toolbar with the tab's
 * menu and cart icon, and the side menu drawer. It also routes the deep links and push
 * notifications it is opened with.
 */
class MainActivity : MGReTabBaseActivity(), UriPageMoveListener, MainToolbarContainerListener,
    SideMenuClickListenerInterface, ApiReceiver {

    /**
     * Assigned first in onCreate; every view access below goes through it, so nothing may read it
     * earlier.
     */
    private lateinit var binding: ActivityMainBinding
    /**
     * onCreateOptionsMenu reads this lateinit field, so it is assigned in onCreate before
     * updateToolbar invalidates the menu.
     */
    private lateinit var toolbarContainer: MainToolbarContainer
    /**
     * Holds the RxEventBus subscriptions made in subscribeEvents and is disposed once in
     * onDestroy.
     */
    private val disposable = CompositeDisposable()

    /**
     * ApiReceiver flag; updateUnreadCount sends no request while it is true.
     */
    override var loading: Boolean = false

    /**
     * Reads through binding, so it is only valid once onCreate has set binding.
     */
    override val bottomNavigationView: BottomNavigationView?
        get() = binding.bottomNavigation

    override val layoutResourceId: Int = R.layout.activity_main

    override val containerId: Int = R.id.container

    /**
     * Each TabModule decides whether a tap switches to its tab; when it does not, the module
     * handles the tap itself with this activity.
     */
    override val tabFragmentClickListener: TabFragmentClickListener = object : TabFragmentClickListener {
        override fun isNotMoveTab(tabModule: TabModule): Boolean = tabModule.isNotMoveTab()

        override fun notMoveTabEvent(tabModule: TabModule) {
            tabModule.notMoveTabEvent(this@MainActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bottomNavigationView override reads binding, so binding must be set before
        // initCreateView runs.
        binding = DataBindingUtil.setContentView(this, layoutResourceId)
        setSupportActionBar(binding.toolbar)

        initCreateView(savedInstanceState)

        toolbarContainer = MainToolbarContainer(tabFragmentManager, this)
        // The listener retitles the toolbar on every later switch; the direct call after it covers
        // the tab already shown at start.
        tabFragmentManager.setTabSelectedListener { updateToolbar(it) }
        updateToolbar(tabFragmentManager.currentTabModule)
        // The badge follows the cart the CartManager last fetched.
        CartManager.liveDate.observe(this) { cart ->
            toolbarContainer.hasCartItem = cart != null && cart.quantity > 0
        }

        setupSideMenu()
        subscribeEvents()

        // A recreated activity has already handled the intent it was opened with.
        if (savedInstanceState == null) {
            handleIntent(intent)
            // The extra is set by setShowLocationDialogFirst and is only checked on a fresh
            // launch.
            if (intent.getBooleanExtra(KEY_SHOW_LOCATION_DIALOG_FIRST, false)) {
                // The result reaches MGReTabBaseActivity, which registers the device again.
                ActivityCompat.requestPermissions(this, LOCATION_PERMISSIONS, REQUEST_CODE_LOCATION)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return the new intent; the event is posted before
        // handleIntent routes that same intent.
        setIntent(intent)
        RxEventBus.post(NewIntentEvent(intent))
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Tasks registered while the main screen was away (e.g. the restart dialog) run now.
        MGReEventTaskManager.execute(this, MGReEventCase.mainScreenResume)
        // The unread count is also refreshed whenever an InformationReadEvent arrives.
        updateUnreadCount()
    }

    override fun onDestroy() {
        // Disposed before super so that no bus handler touches the binding of a destroyed screen.
        disposable.dispose()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // An open drawer closes first; otherwise the screen goes back as usual.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Always returns true so that the menu the container inflated is shown.
        toolbarContainer.onCreateOptionsMenu(menu, menuInflater)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The container gets the item first; items it does not handle fall back to the default
        // handling.
        return toolbarContainer.onOptionsItemSelected(item) || super.onOptionsItemSelected(item)
    }

    override fun requestToolbarUpdate() {
        // Rebuilds the menu, which makes onCreateOptionsMenu call the container again.
        invalidateOptionsMenu()
    }

    /**
     * A side menu item was tapped; SideMenuClickListener moves on, the drawer only closes.
     */
    override fun onClick(item: SideMenuInterface) {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    override fun callDeepLink(uri: Uri) {
        // This activity is passed as the UriPageMoveListener, so the resolved target comes back to
        // moveUriEvent.
        UriPageMoveManager.openUri(uri, this)
    }

    /**
     * The tab whose menu item is targetUriId is selected first; a host with a detail id then opens
     * the detail screen above it.
     */
    override fun moveUriEvent(targetId: String?, targetName: String?, targetUriId: Int?, uri: Uri?) {
        val navigation = binding.bottomNavigation
        // hasTab is only true when targetUriId is non-null, and the !! below relies on that.
        val hasTab = targetUriId != null && navigation.menu.findItem(targetUriId) != null
        // Reselecting the tab that is already selected is skipped.
        if (hasTab && navigation.selectedItemId != targetUriId) {
            navigation.selectedItemId = targetUriId!!
        }
        // Example: if targetUriId is a menu id and targetId is null, only the tab is selected.
        // With a targetId, the application also opens the detail. If targetUriId is null or
        // matches no menu item, the application handles the move alone.
        if (targetId != null || !hasTab) {
            MGReBaseApplication.instance.moveUriEvent(this, targetId, targetName)
        }
    }

    /**
     * The ApiReceiver contract asks for the hosting Activity, which is this screen.
     */
    override fun getActivity(): Activity = this

    private fun setupSideMenu() {
        // The side menu is bound to its RecyclerView before it starts listening to drawer events.
        binding.sideMenu.init(binding.sideMenuRecyclerView)
        binding.drawerLayout.addDrawerListener(binding.sideMenu)
        // The toggle puts the drawer button on the toolbar; syncState matches its icon to the
        // drawer's current state.
        val toggle = ActionBarDrawerToggle(
            this, binding.drawerLayout, binding.toolbar,
            R.string.side_menu_open, R.string.side_menu_close
        )
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
    }

    private fun subscribeEvents() {
        // Each subscription observes on the main thread because its handler touches views or
        // starts an activity.
        RxEventBus.toFlowable(SideMenuSettingChangeEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { binding.sideMenu.update() })
            .addTo(disposable)
        RxEventBus.toFlowable(InformationReadEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { updateUnreadCount() })
            .addTo(disposable)
        // The item barcode-scan deep link asks for the scan by event; the scanned code goes to the item locator.
        RxEventBus.toFlowable(InvokeItemBarcodeScanActivityEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { startActivityForResult(ScanActivity.createBarcodeIntent(), REQUEST_ITEM_BARCODE_SCAN) })
            .addTo(disposable)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is read before the request code is checked and may be null; only the
        // side-menu branch below tests it for null.
        val scanned = ScanActivity.getResultStringFromIntent(data)
        // Only an OK result for the item scan request (610) reaches the item locator.
        if (requestCode == REQUEST_ITEM_BARCODE_SCAN && resultCode == Activity.RESULT_OK) {
            MGReBaseApplication.instance.itemLocator.onBarcodeDetected(this, scanned)
        }
        // The side menu's scans hand the code to its locator; a QR code only when the locator accepts it.
        if (resultCode != Activity.RESULT_OK || scanned == null) return
        val sideMenuLocator = MGReBaseApplication.instance.sideMenuLocator
        when (requestCode) {
            // A QR result is parsed as a Uri and handed over only when isAcceptQr allows it; a
            // barcode is always handed over.
            DefaultSideMenuClickListener.REQUEST_QR_SCAN -> if (sideMenuLocator.isAcceptQr(Uri.parse(scanned))) sideMenuLocator.onQrDetected(this, scanned)
            DefaultSideMenuClickListener.REQUEST_BARCODE_SCAN -> sideMenuLocator.onBarcodeDetected(this, scanned)
        }
    }

    /**
     * The toolbar shows the selected tab's title and asks the tab module for its menu again.
     */
    private fun updateToolbar(tabModule: TabModule) {
        // The tab's position in bottomNavigationModules is used as its menu item index, so both
        // lists must be in the same order. An index of -1, or one past the menu, leaves the title
        // unchanged, but the menu is still rebuilt.
        val index = MGReBaseApplication.instance.bottomNavigationModules.indexOf(tabModule)
        val menu = binding.bottomNavigation.menu
        if (index in 0 until menu.size()) {
            supportActionBar?.title = menu.getItem(index).title
        }
        invalidateOptionsMenu()
    }

    /**
     * A push tap carries its link in KeyNotificationUrlscheme and its id in KeyNotificationId;
     * other launches carry the link as data.
     */
    private fun handleIntent(intent: Intent) {
        // Example: a push with id 5 and a link logs 5, opens the link and returns, so intent.data
        // is ignored. A push without a link falls through to intent.data.
        if (MGReNotificationService.hasMGRePushInIntent(intent)) {
            RxEventBus.post(StartNotificationEvent(intent))
            // A missing id reads as -1 and sends no log; an id of 0 is still logged.
            val notificationId = intent.getIntExtra(KEY_NOTIFICATION_ID, -1)
            if (notificationId >= 0) {
                sendNotificationLog(notificationId.toLong())
            }
            val url = intent.getStringExtra(KEY_NOTIFICATION_URLSCHEME)
            if (!url.isNullOrEmpty()) {
                UriPageMoveManager.openUri(url, this)
                return
            }
        }
        intent.data?.let { UriPageMoveManager.openUri(it, this) }
    }

    private fun sendNotificationLog(notificationId: Long) {
        // The result is ignored: the success handler is empty and nothing on screen depends on it.
        ApiServiceFactory.createServiceFor(NotificationLogApi::class.java)
            .log(NotificationLogApi.NotificationLogParameters(notificationId))
            .subscribeOn(Schedulers.io())
            .subscribe(object : ApiResponseEmptyContentSimpleObserver(DefaultReceiver()) {
                override fun onRequestSuccess() {}
            })
    }

    /**
     * The side menu shows how many information items arrived since the list was last read.
     */
    private fun updateUnreadCount() {
        // Skipped for signed-out users and while the loading flag is set.
        if (!AccountManager.isAuthorized() || loading) return
        // The count covers items newer than the stored informationLastUpdatedAt.
        val lastUpdatedAt = SharedPreferencesManager.getInstance().informationLastUpdatedAt
        ApiServiceFactory.createServiceFor(InformationApi::class.java)
            .getUnreadCount(lastUpdatedAt)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : ApiResponseSingleContentSimpleObserver<InformationUnreadCount, ApiResponse<InformationUnreadCount>>(this) {
                override fun onRequestSuccess(content: InformationUnreadCount) {
                    // The reply can arrive after the screen is destroyed; the binding is then left
                    // alone.
                    if (isDestroyed) return
                    // Example: a count of 3 shows "3"; a count of 0 passes null.
                    binding.sideMenu.setUnReadCount(if (content.count > 0) content.count.toString() else null)
                }
            })
    }

    /**
     * A separate ApiReceiver for the notification log, so its loading flag is not the activity's
     * flag that updateUnreadCount checks.
     */
    private class DefaultReceiver : ApiReceiver {
        override var loading: Boolean = false
    }

    companion object {
        private const val KEY_SHOW_LOCATION_DIALOG_FIRST = "key_show_location_dialog_first"
        private const val KEY_NOTIFICATION_ID = "KeyNotificationId"
        private const val KEY_NOTIFICATION_URLSCHEME = "KeyNotificationUrlscheme"
        /**
         * Request code for the location permission requested in onCreate.
         */
        private const val REQUEST_CODE_LOCATION = 10004
        /**
         * Request code for the item barcode scan that onActivityResult matches.
         */
        private const val REQUEST_ITEM_BARCODE_SCAN = 610
        private val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )

        /**
         * Built from the application context, so callers without an Activity can create it.
         */
        fun createIntent(): Intent = Intent(MGReBaseApplication.appContext, MainActivity::class.java)

        /**
         * The main screen then asks for the location permission before anything else.
         */
        fun setShowLocationDialogFirst(intent: Intent) {
            // Read only in onCreate, and only when there is no saved state.
            intent.putExtra(KEY_SHOW_LOCATION_DIALOG_FIRST, true)
        }
    }
}

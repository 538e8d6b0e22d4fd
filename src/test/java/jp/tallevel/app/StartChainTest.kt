/*
 * Drives the start-up sequence in Robolectric against the stub server rule: the splash from the
 * launcher intent, then whatever screen it starts next. The main looper and background requests
 * are pumped until a condition holds. Started activities are read from the shadow application's
 * queue, and each next screen is built by hand from the captured intent, because Robolectric
 * records activity starts without performing them. The tests cover a new user going through the
 * walkthrough, an authorized user reaching main with one tab per bottom navigation module, a
 * splash recreated during a permission request, a forced update blocking start-up, and the
 * start-up news popup together with an app-scheme URI.
 */
package jp.tallevel.app

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.app.account.saveAccount
import jp.tallevel.app.api.repository.AuthenticateApi
import jp.tallevel.app.ui.MainActivity
import jp.tallevel.app.ui.dialog.ForceUpdateDialog
import jp.tallevel.app.ui.dialog.news.NewsDialog
import jp.tallevel.app.ui.splash.SplashActivity
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.testing.AppDriver
import jp.tallevel.testing.StubServerRule
import jp.tallevel.walkthrough.kotlin.ui.WalkThroughActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start chain as Android runs it from the launcher intent, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class StartChainTest {
    @get:Rule
    val stub = StubServerRule()

    private val app get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper (its clock too) and the background requests until [done]. */
    private fun pumpUntil(what: String, done: () -> Boolean) {
        // There is a 15-second wall-clock limit, and the failure message lists the requests the
        // server has seen so far, showing where the chain stopped.
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out: $what; requests ${stub.server.requests}" }
            // Advances the main looper's clock by 100 ms per round so delayed posts run; the short
            // sleep gives background threads time to deliver.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * Drains the queue of started intents. Each call consumes them, so a later call sees only
     * newer starts.
     */
    private fun startedIntents(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    private fun nextScreen(what: String): Intent {
        var found: Intent? = null
        // Keeps the last intent drained in a round, so earlier ones from the same round are
        // discarded. found is set inside the predicate because pumpUntil itself returns nothing.
        pumpUntil(what) { startedIntents().lastOrNull()?.also { found = it } != null }
        return found!!
    }

    private fun authenticate() {
        // Calls authenticate synchronously and saves the returned account, so the app then starts
        // as an authorized user.
        val auth = ApiServiceFactory.createServiceFor(AuthenticateApi::class.java).authenticate().blockingGet().content!!
        assertTrue(AccountManager.getInstance().saveAccount(auth))
    }

    private fun splash() = AppDriver.start(AppDriver.launcherIntent()).get().also {
        assertEquals(SplashActivity::class.java, it.javaClass)
    }

    private inline fun <reified T : Fragment> FragmentActivity.shown(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.dialog?.isShowing == true }

    private val Fragment.dialog get() = (this as? androidx.fragment.app.DialogFragment)?.dialog

    @Test
    fun newUserGoesFromSplashThroughTheWalkthroughToMain() {
        splash()
        val walkthrough = nextScreen("walkthrough")
        assertEquals(WalkThroughActivity::class.java.name, walkthrough.component?.className)
        // The walkthrough is built from the intent the splash produced, so it receives the same
        // extras.
        val activity = Robolectric.buildActivity(WalkThroughActivity::class.java, walkthrough).setup().get()
        // two app-image pages with the next button, then the start page's 「はじめる」
        repeat(2) {
            activity.findViewById<TextView>(R.id.nextButton).performClick()
            // One second of looper time per click lets the page change finish before the next
            // click.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        pumpUntil("start page") { activity.findViewById<android.view.View>(R.id.start_button)?.isShown == true }
        activity.findViewById<android.view.View>(R.id.start_button).performClick()
        val main = nextScreen("main after the start page")
        assertEquals(MainActivity::class.java.name, main.component?.className)
        // The test itself posted no authentication in this case, so this request came from the app
        // during the chain.
        assertTrue("POST /tenant/v1/authenticate" in stub.server.requests)
    }

    @Test
    fun authorizedUserGoesToMainWithItsTabsAndEachTabShowsItsRootScreen() {
        authenticate()
        splash()
        val intent = nextScreen("main")
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        val modules = MGReBaseApplication.getInstance().bottomNavigationModules
        // each module inflates its own menu resource into one tab
        assertEquals(modules.size, tabs.menu.size())
        // Going from the last tab to the first means every tab, including the first one selected
        // at start, is reached by a selection change.
        for (i in modules.indices.reversed()) {
            tabs.selectedItemId = tabs.menu.getItem(i).itemId
            shadowOf(Looper.getMainLooper()).idle()
            val visible = main.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass }
            // The failure message carries the tab index and the visible fragment classes.
            assertTrue("$i: $visible", modules[i].rootFragment.javaClass in visible)
        }
    }

    @Test
    fun recreatedSplashGoesOnToMainWhenLocationIsGrantedWithLocationServicesOff() {
        authenticate()
        // recreated while the location permission request was pending
        val state = Bundle().apply { putBoolean("key_re_request_permissions", true) }
        // setup(state) passes the bundle as saved state, so the splash starts as a recreated
        // activity.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, AppDriver.launcherIntent()).setup(state).get()
        val location = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app).grantPermissions(*location)
        val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))
        // Both providers are turned off, so the permission is granted while location services are
        // off.
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).forEach { locationManager.setProviderEnabled(it, false) }
        // Draining here keeps that start out of the nextScreen check below.
        startedIntents() // the renewed permission request
        // Delivers both permissions as granted (0 is PERMISSION_GRANTED) under the request code
        // the splash answers to.
        splash.onRequestPermissionsResult(10003, location, intArrayOf(0, 0))
        assertEquals(MainActivity::class.java.name, nextScreen("main").component?.className)
    }

    @Test
    fun forceUpdateFromTheServerBlocksWithItsDialog() {
        // The server reports a forced update for this test only; the rule gives each test a fresh
        // server.
        stub.server.setForceUpdate(true)
        val activity = splash() as FragmentActivity
        pumpUntil("force update dialog") { activity.shown<ForceUpdateDialog>() != null }
        val dialog = activity.shown<ForceUpdateDialog>()!!
        // The dialog is not cancelable, so the user cannot dismiss it to get past it.
        assertTrue(!dialog.isCancelable)
        // Five more seconds of looper time without a main-screen start show that the dialog holds
        // the chain there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertNull(startedIntents().firstOrNull { it.component?.className == MainActivity::class.java.name })
    }

    @Test
    fun startUpPopupShowsTheServersNewsAndAnAppSchemeUriSwitchesTheTab() {
        authenticate()
        // The app-scheme URI is set as the intent's data, and it is what selects the coupon tab
        // checked below.
        val intent = MainActivity.createIntent().setData(Uri.parse("inaihc://coupon"))
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        pumpUntil("news popup") { main.shown<NewsDialog>() != null }
        val texts = AppDriver.visibleTexts(main.shown<NewsDialog>()!!.dialog!!.window!!.decorView)
        // The popup must show the news text the stub server returns; the message lists the texts
        // found.
        assertTrue(texts.toString(), "春の新作コレクションが入荷しました" in texts)
        assertEquals(R.id.menu_coupon, main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
    }
}

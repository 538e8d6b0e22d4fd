/*
 * Covers four things: how ApiErrorHandler maps each error to exactly one ApiErrorReceiver call,
 * how a real screen shows the maintenance and restart alerts, what AccountManager keeps in
 * SharedPreferencesManager across guest authentication, login and logout, and how
 * UriPageMoveManager routes links opened from MainActivity. Screen tests run real activities under
 * Robolectric against the stub server. Failures are injected by inserting a throwing route at
 * index 0 of server.routes, ahead of the normal one, and removing it afterwards. Because alerts
 * appear only after asynchronous work, the tests poll through AppDriver.waitUntil.
 */
package jp.tallevel.core.rules

import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.tenant.LoginBaseApi
import jp.tallevel.app.R
import jp.tallevel.app.account.saveAccount
import jp.tallevel.app.api.repository.AuthenticateApi
import jp.tallevel.app.sp.originalResponse
import jp.tallevel.app.ui.MainActivity
import jp.tallevel.app.ui.splash.SplashActivity
import jp.tallevel.core.ApiErrorHandler
import jp.tallevel.core.RetryAction
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.error.api.MGReAPIError
import jp.tallevel.core.error.api.MGReAPIErrorID
import jp.tallevel.core.error.application.ALERT_ERROR
import jp.tallevel.core.error.application.MGReApplicationError
import jp.tallevel.core.error.application.MGReApplicationErrorCase
import jp.tallevel.core.error.application.UNDECODABLE
import jp.tallevel.core.error.http.CLIENT_ERROR_4XX
import jp.tallevel.core.error.http.MGReHttpError
import jp.tallevel.core.error.http.MGReHttpErrorCase
import jp.tallevel.core.error.network.DISCONNECTED
import jp.tallevel.core.error.network.MGReNetworkError
import jp.tallevel.core.error.network.MGReNetworkErrorCase
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.manager.UriPageMoveManager
import jp.tallevel.core.toolkit.sp.SharedPreferencesManager
import jp.tallevel.core.toolkit.widget.AlertDialogFragment
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.AccountStatus
import jp.tallevel.information.ui.list.kotlin.InformationListActivity
import jp.tallevel.testing.AppDriver
import jp.tallevel.testing.StubServerRule
import jp.tallevel.webview.ui.MGReWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiError
import stubs.server.Auth
import stubs.server.Route

/** ApiErrorHandler's reaction per error, AccountManager's saved state and logout, UriPageMoveManager's routing. */
@RunWith(RobolectricTestRunner::class)
class ErrorAndRoutingRulesTest {
    @get:Rule val stub = StubServerRule()
    /**
     * These are getters rather than stored values, so each access reads the server and singletons
     * as they are at that moment.
     */
    private val server get() = stub.server
    private val me get() = server.user("hanako@example.com")
    private val prefs get() = SharedPreferencesManager.getInstance()
    private val account get() = AccountManager.getInstance()

    private fun idle() = AppDriver.idle()

    private fun waitFor(what: String, done: () -> Boolean) {
        // On timeout the failure message includes the last twelve requests, to show how far the
        // flow got.
        if (!AppDriver.waitUntil(500, done)) fail("timed out: $what; requests ${server.requests.takeLast(12)}")
    }

    private fun login() {
        val p = LoginBaseApi.LoginParameters(me.loginId!!, me.password!!)
        // saveAccount must return true, or the login counts as not stored.
        assertTrue(account.saveAccount(ApiServiceFactory.createServiceFor(LoginBaseApi::class.java).login(p).blockingGet().content!!, p))
    }

    /**
     * Guest authentication is saved without login parameters and, as the account test checks,
     * leaves a provisional account.
     */
    private fun guest() = assertTrue(account.saveAccount(ApiServiceFactory.createServiceFor(AuthenticateApi::class.java).authenticate().blockingGet().content!!))

    /**
     * Walks the fragment tree depth first, so a dialog added by a child fragment is found as well
     * as one added by the activity.
     */
    private fun all(fs: List<Fragment>): List<Fragment> = fs.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    /** The alert a screen shows once it shows, and its message. */
    private fun alert(a: FragmentActivity): Pair<AlertDialogFragment, String> {
        var f: AlertDialogFragment? = null
        // Each poll takes the newest AlertDialogFragment and waits until its dialog is showing;
        // the null-safe chain covers a fragment whose dialog does not exist yet.
        waitFor("alert") { f = all(a.supportFragmentManager.fragments).filterIsInstance<AlertDialogFragment>().lastOrNull(); f?.dialog?.isShowing == true }
        return f!! to (f!!.dialog as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()
    }

    private fun informationList(failWith: Int?): FragmentActivity {
        // A code inserts a route that fails every information request with that API error; null
        // keeps the normal route.
        failWith?.let { code -> server.routes.add(0, Route("GET", "core", "v1/information", Auth.NONE) { throw ApiError(code) }) }
        // idle() runs the main looper, so the screen's first load and any error handling have run
        // by the time the activity is returned.
        return Robolectric.buildActivity(InformationListActivity::class.java, InformationListActivity.createIntent("お知らせ")).setup().get().also { idle() }
    }

    @Test
    fun eachErrorGetsItsReaction() {
        val seen = mutableListOf<String>()
        val receiver = object : ApiErrorReceiver {
            override fun checkForceUpdate() { seen += "update" }
            override fun showAlert(message: String) { seen += "alert $message" }
            override fun showSnackbar(message: String, retry: RetryAction?) { seen += "snackbar ${retry != null}" }
            override fun showMaintenanceAlert(message: String) { seen += "maintenance" }
            override fun showReLogin() { seen += "relogin" }
            override fun showRestartApplicationAlert(message: String) { seen += "restart $message" }
        }
        val handler = object : ApiErrorHandler { override val apiErrorReceiver = receiver }
        // Clears the record, handles one error, and uses single() to fail unless exactly one
        // receiver method was called.
        fun react(e: MGReError) = seen.apply { clear(); handler.handleError(e, RetryAction {}) }.single()
        // Every API error gets message m; alerts show the code in brackets before the message, so
        // code 41201 gives the text [41201]m.
        fun api(code: Int) = react(MGReAPIError(MGReAPIErrorID(code), "m"))

        // Each code group is pinned to its reaction: four codes get the restart alert, 41202
        // forces an update, 50300 and 50400 get the maintenance alert, three codes get a plain
        // alert, and 42260 asks to log in again.
        for (code in listOf(41201, 42250, 42251, 42252)) assertEquals("restart [$code]m", api(code))
        assertEquals("update", api(41202))
        for (code in listOf(50300, 50400)) assertEquals("maintenance", api(code))
        for (code in listOf(41203, 50301, 42202)) assertEquals("alert [$code]m", api(code))
        assertEquals("relogin", api(42260))
        // Any other API code, and the network, HTTP and undecodable errors, all get a snackbar
        // that receives the retry action.
        for (code in listOf(40400, 42200, 50000)) assertEquals("snackbar true", api(code))
        assertEquals("snackbar true", react(MGReNetworkError(MGReNetworkErrorCase.DISCONNECTED)))
        assertEquals("snackbar true", react(MGReHttpError(MGReHttpErrorCase.CLIENT_ERROR_4XX, null)))
        assertEquals("snackbar true", react(MGReApplicationError(MGReApplicationErrorCase.UNDECODABLE)))
        // ALERT_ERROR shows its own message with no bracketed code.
        assertEquals("alert a", react(MGReApplicationError(MGReApplicationErrorCase.ALERT_ERROR, "a")))
    }

    @Test
    fun screenShowsMaintenanceAndRestartAlerts() {
        login()
        // The maintenance alert's message starts with the bracketed code, and the alert is not
        // cancelable, so back and outside touches cannot dismiss it.
        val (maintenance, text) = alert(informationList(50300))
        assertTrue(text, text.startsWith("[50300]"))
        assertFalse(maintenance.isCancelable)
        // Removing the injected route lets the next screen reach the normal information route.
        server.routes.removeAt(0)

        // an invalid token: the restart alert logs out and starts over from the splash screen
        server.dropTokens(me)
        val screen = informationList(null)
        val (restart, message) = alert(screen)
        // With the token dropped the normal route answers 41201, and the message includes the
        // bracketed code and the server's text.
        assertEquals("[41201]認証情報が無効です。アプリを再起動してください", message)
        assertFalse(restart.isCancelable)
        (restart.dialog as AlertDialog).getButton(BUTTON_POSITIVE).performClick()
        // Clicking OK logs out, finishes the screen and starts SplashActivity with
        // FLAG_ACTIVITY_CLEAR_TOP as its only flag.
        idle()
        assertFalse(AccountManager.isAuthorized())
        assertTrue(screen.isFinishing)
        val start = shadowOf(screen).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, start.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, start.flags)
    }

    @Test
    fun accountStateKeepsPromotionAndLogoutClearsTheUser() {
        guest()
        // A guest is authorized but not logged in, has PROVISIONAL status, and is not promoted.
        assertTrue(AccountManager.isAuthorized())
        assertFalse(AccountManager.isLoggedIn())
        assertEquals(AccountStatus.PROVISIONAL, prefs.accountStatus)
        assertFalse(account.isPromoted)
        // Logging in on top of the guest account makes it regular and promoted, and stores the
        // user code and a Bearer authorization header.
        login()
        assertTrue(AccountManager.isLoggedIn())
        assertTrue(AccountManager.isRegular())
        assertTrue(account.isPromoted)
        assertEquals("100000000017", prefs.userCode)
        assertTrue(prefs.authorizationHeader!!.startsWith("Bearer "))

        // onLogout clears authorization, the stored user account and the saved original response.
        account.onLogout()
        assertFalse(AccountManager.isAuthorized())
        assertFalse(AccountManager.isLoggedIn())
        assertNull(prefs.userAccount)
        assertNull(prefs.originalResponse)
        // what belongs to the installation stays
        assertTrue(account.isPromoted)
        assertNotNull(prefs.appConfigurations)
    }

    @Test
    fun uriRoutingBySchemeSilentBadgeWebAndIntent() {
        guest()
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent()).setup().get().also { idle() }
        // Drains the activities started during setup, so later started() calls see only what each
        // link starts.
        while (shadowOf(main).nextStartedActivity != null) Unit
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // The tab selected at start, kept to show that a silent link does not switch tabs.
        val contents = tabs.selectedItemId
        // system defaults to true; passing false keeps http links inside the app's web view.
        fun open(url: String, system: Boolean = true) = UriPageMoveManager.openUri(Uri.parse(url), main, system).also { idle() }
        fun started() = shadowOf(main).nextStartedActivity

        // a silent link reaches no module, but its badge parameters still apply
        assertTrue(open("inaihc://coupon?silent=1&badge=true&badge_value=5"))
        assertEquals(contents, tabs.selectedItemId)
        // badge=true with badge_value=5 gives the coupon tab a badge with the number 5.
        assertEquals(5, tabs.getBadge(R.id.menu_coupon)!!.number)
        // A link that is not silent selects the coupon tab, and badge=false hides its badge.
        open("inaihc://coupon?badge=false")
        assertEquals(R.id.menu_coupon, tabs.selectedItemId)
        assertFalse(tabs.getBadge(R.id.menu_coupon)!!.isVisible)
        // badge=true without a value shows the badge again, now with no number.
        open("inaihc://coupon?badge=true")
        assertTrue(tabs.getBadge(R.id.menu_coupon)!!.isVisible)
        assertFalse(tabs.getBadge(R.id.menu_coupon)!!.hasNumber())
        // Custom-scheme links only act on the tabs and never start an activity.
        assertNull(started())

        // http: the app's web view, unless the system is asked to open it
        val page = "http://localhost:18080/pages/help.html"
        open(page, false)
        // With system false the page opens in MGReWebViewActivity inside the app.
        assertEquals(MGReWebViewActivity::class.java.name, started().component?.className)
        open(page)
        // With system true the page goes out as ACTION_VIEW carrying the same URL.
        started().let { assertEquals(Intent.ACTION_VIEW, it.action); assertEquals(page, it.dataString) }

        // intent: with no app for it, the store page of its package; without a package, nothing
        assertTrue(open("intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end"))
        assertEquals("market://details?id=com.example.scanner", started().dataString)
        // Without package= there is nothing to fall back to, so openUri returns false and starts
        // nothing.
        assertFalse(open("intent://scan/#Intent;scheme=zxing;end"))
        assertNull(started())
        // opaque links go to the system as they are
        open("mailto:info@example.com")
        // The mailto link is started unchanged, with its data string identical to the input.
        assertEquals("mailto:info@example.com", started().dataString)
    }
}

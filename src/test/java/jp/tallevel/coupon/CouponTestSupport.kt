/*
 * Base class for the coupon screen tests: each test gets a fresh StubServer, a logged-in member,
 * and helpers to launch activities, find fragments, poll for asynchronous results and answer
 * dialogs. @Before starts the server, logs in and saves the app settings. @After destroys every
 * launched activity before stopping the server. loginId selects the member, and me reads that
 * member's current record from the server, so assertions see what the server recorded.
 */
package jp.tallevel.coupon

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.CouponApi
import jp.tallevel.api.repository.tenant.LoginBaseApi
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.coupon.kotlin.ui.CouponViewModel
import jp.tallevel.datamodel.Coupon
import jp.tallevel.testing.AppDriver
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import stubs.server.User

/** The stand-in server on the port the app's settings name, a logged-in member, and screen helpers. */
abstract class CouponTestSupport {
    lateinit var server: StubServer
    private var loginId = "hanako@example.com"
    /**
     * Looked up on every read, so it reflects uses and favourites recorded since the test began.
     */
    val me: User get() = server.user(loginId)

    @Before
    fun startServerAndLogin() {
        server = StubServer.start(18080)
        loginAs(loginId)
        AppDriver.saveAppSettings()
        // The view model lives as long as the process, here across tests.
        CouponViewModel.getInstance().run { resetMultipleUse(); loading = false }
    }

    /** Logs in through the app's own login API and account store. */
    fun loginAs(id: String) {
        // Set before anything else because me, read on the next line for the password, looks the
        // member up by loginId.
        loginId = id
        val params = LoginBaseApi.LoginParameters(id, me.password!!)
        val login = ApiServiceFactory.createServiceFor(LoginBaseApi::class.java).login(params).blockingGet().content!!
        AccountManager.getInstance().saveAccount(login, params)
    }

    /** Activities started here; destroyed after each test so their bus subscriptions and requests end. */
    val started = mutableListOf<ActivityController<*>>()

    @After
    fun stopServer() {
        // Activities go first and the server stops last, so requests still in flight while the
        // screens close are answered.
        AppDriver.destroy(started)
        AppDriver.letRequestsEnd(server)
        server.stop()
    }

    fun coupon(id: Long): Coupon =
        ApiServiceFactory.createServiceFor(CouponApi::class.java).get(id, null).blockingGet().content!!

    /**
     * The controller is recorded before get so that teardown destroys it; setup takes the activity
     * to the resumed state, and idle then runs the work it posted.
     */
    fun <A : Activity> launch(cls: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(cls, intent).setup().also { started += it }.get().also { idle() }

    fun idle() = AppDriver.idle()

    fun waitFor(what: String, done: () -> Boolean) {
        // On timeout the failure names the awaited condition and the last 8 requests the server
        // received.
        if (!AppDriver.waitUntil(750, done)) fail("timed out: $what; requests ${server.requests.takeLast(8)}")
    }

    fun texts(root: View) = AppDriver.visibleTexts(root)

    fun texts(a: Activity) = texts(a.window.decorView)

    inline fun <reified F : Fragment> fragment(a: FragmentActivity): F = find(a.supportFragmentManager.fragments, F::class.java)!!

    /**
     * Depth first: a fragment that does not match has its child fragments searched before its next
     * sibling is checked. Returns null when nothing matches, and fragment turns that null into an
     * exception.
     */
    fun <F : Fragment> find(fs: List<Fragment>, cls: Class<F>): F? =
        fs.firstNotNullOfOrNull { if (cls.isInstance(it)) cls.cast(it) else find(it.childFragmentManager.fragments, cls) }

    /** The message of the dialog on screen, if any. */
    fun message(): String? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Waits for a dialog saying [text], then taps its button [which] (none: 0). */
    fun dialog(text: String, which: Int = 0) {
        // message is matched by containment, so part of the dialog text is enough.
        waitFor("dialog: $text") { message()?.contains(text) == true }
        // 0 is the default because the DialogInterface button constants are negative, so 0 never
        // names a button and the call only waits.
        if (which != 0) (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        idle()
    }
}

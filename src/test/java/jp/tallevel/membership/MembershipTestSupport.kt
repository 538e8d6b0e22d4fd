/*
 * Gives Robolectric tests a shared base: before each test a StubServer starts on fixed port 18080,
 * and after it the server stops once the app's pending requests have ended, so every test gets a
 * fresh server. The sign-in helpers save an account through the app's own APIs and AccountManager,
 * so they must run before launching a screen that needs one. The screen helpers launch activities,
 * advance the paused main looper and wait on conditions. They also walk fragment and view trees to
 * reach data bindings, and openTab must run before main is read.
 */
package jp.tallevel.membership

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.tenant.LoginBaseApi
import jp.tallevel.app.account.saveAccount
import jp.tallevel.app.api.repository.AuthenticateApi
import jp.tallevel.app.ui.MainActivity
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.manager.UriPageMoveManager
import jp.tallevel.core.toolkit.sp.SharedPreferencesManager
import jp.tallevel.membership.ui.kotlin.MembershipFragment
import jp.tallevel.membership.ui.kotlin.customviews.MembershipCardContainerView
import jp.tallevel.testing.AppDriver
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import stubs.server.User
import java.time.Duration

/** The stand-in server on the port the app's settings name, sign-in helpers and screen helpers. */
abstract class MembershipTestSupport {
    lateinit var server: StubServer
    val hanako: User get() = server.user("hanako@example.com")
    val taro: User get() = server.user("taro@example.com")

    @Before
    fun startServer() {
        // The port is the one the app's settings name; wait while another test run holds it.
        server = (1..1500).firstNotNullOf { runCatching { StubServer.start(18080) }.getOrNull() ?: null.also { Thread.sleep(200) } }
        server.setPopup("none")
    }

    @After
    fun stopServer() {
        // Lets in-flight app requests finish first, so they do not reach a server that has already
        // stopped.
        AppDriver.letRequestsEnd(server)
        server.stop()
    }

    /** Logs in through the app's own login API and account store, as the login screen leaves it. */
    fun loginAs(u: User) {
        // The user must have both loginId and password set, or !! throws here.
        val params = LoginBaseApi.LoginParameters(u.loginId!!, u.password!!)
        // The login call blocks until the server answers; content must be non-null, so a failed
        // login shows up here as a NullPointerException.
        AccountManager.getInstance().saveAccount(ApiServiceFactory.createServiceFor(LoginBaseApi::class.java).login(params).blockingGet().content!!, params)
    }

    /** The walkthrough's "start" (POST v1/authenticate): a provisional member who has not logged in. */
    fun startAsGuest() {
        AccountManager.getInstance().saveAccount(ApiServiceFactory.createServiceFor(AuthenticateApi::class.java).authenticate().blockingGet().content!!)
    }

    val prefs: SharedPreferencesManager get() = SharedPreferencesManager.getInstance()

    /**
     * setup() drives the activity through create, start and resume; the 50 ms idle then runs the
     * main-looper work those steps posted.
     */
    fun <A : Activity> launch(cls: Class<A>, intent: Intent): A = Robolectric.buildActivity(cls, intent).setup().get().also { idle() }

    /**
     * Moves the paused main looper's clock forward by ms and runs every task that falls due,
     * including delayed posts up to that point.
     */
    fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun waitFor(what: String, done: () -> Boolean) {
        // On timeout the failure lists the requests the server has seen, which shows how far the
        // app got.
        if (!AppDriver.waitUntil(300, done)) fail("timed out: $what; requests ${server.requests}")
    }

    fun texts(root: View) = AppDriver.visibleTexts(root)

    /**
     * Flattens in pre-order, each fragment before its child fragments, recursively, so nested
     * fragments are found too.
     */
    fun fragments(fs: List<Fragment>): List<Fragment> = fs.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

    /**
     * first() throws NoSuchElementException while no fragment of type F is attached; openTab
     * relies on that by wrapping this in runCatching.
     */
    inline fun <reified F : Fragment> fragment(a: FragmentActivity): F = fragments(a.supportFragmentManager.fragments).filterIsInstance<F>().first()

    fun type(field: EditText, text: String) = field.setText(text)

    /** The message of the dialog on top once it shows, after tapping its button [which] (none: 0). */
    fun dialog(which: Int = 0): String {
        var d: AlertDialog? = null
        // Polls until the latest dialog is an AlertDialog that is showing; any other dialog on top
        // keeps it waiting.
        waitFor("dialog") { d = ShadowDialog.getLatestDialog() as? AlertDialog; d?.isShowing == true }
        val message = d!!.findViewById<TextView>(android.R.id.message)!!.text.toString()
        // DialogInterface button constants are negative, so 0 never names a button; with 0 the
        // dialog is dismissed without any click.
        if (which != 0) d!!.getButton(which).performClick() else d!!.dismiss()
        // Lets the click or dismiss handlers run before the message is returned.
        idle()
        return message
    }

    /** The first activity of [cls] that [from] started (others it started on the way are passed over). */
    fun assertStarted(from: Activity, cls: Class<*>): Intent {
        // Each nextStartedActivity call removes that intent from the queue, so intents passed over
        // here are gone for later checks.
        val seen = mutableListOf<String?>()
        while (true) {
            val next = shadowOf(from).nextStartedActivity ?: throw AssertionError("$cls not started; started $seen")
            if (next.component?.className == cls.name) return next
            // Intents without a component, such as implicit VIEW intents, are recorded by their
            // action.
            seen += next.component?.className ?: next.action
        }
    }

    /**
     * Set by openTab; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var main: MainActivity

    /** The membership tab, opened by its deep link on the main screen. */
    fun openTab(): MembershipFragment {
        main = launch(MainActivity::class.java, Intent())
        UriPageMoveManager.openUri(Uri.parse("inaihc://membership"), main, true)
        var f: MembershipFragment? = null
        // fragment() throws until the fragment is attached; runCatching turns that into null, and
        // the wait goes on until the fragment is resumed.
        waitFor("membership tab") { f = runCatching { fragment<MembershipFragment>(main) }.getOrNull(); f?.isResumed == true }
        return f!!
    }

    inline fun <reified B : ViewDataBinding> MembershipFragment.item(): B =
        getContentList().firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it.getView()!!) as? B }

    /**
     * single() fails when the content list holds no card or more than one.
     */
    fun MembershipFragment.card() = getContentList().filterIsInstance<MembershipCardContainerView>().single().binding

    /**
     * Pre-order walk: the view itself, then each child subtree in child order.
     */
    fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The data binding of type [B] among the screen's views. */
    inline fun <reified B : ViewDataBinding> fragmentBinding(a: Activity): B =
        views(a.window.decorView).firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) as? B }
}

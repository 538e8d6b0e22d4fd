/*
 * Prepares each StaffStart test with the stub server rule, a guest account saved from the
 * authenticate API, and a cleared shared search state. The helpers step the main looper until a
 * condition holds, match requests in the server log, and start activities the way the system
 * would. Every controller they create is recorded in started, so the @After hook can destroy it.
 */
package jp.tallevel.staffstart

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.app.account.saveAccount
import jp.tallevel.app.api.repository.AuthenticateApi
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.staffstart.ui.search.StaffStartSearchState
import jp.tallevel.testing.AppDriver
import jp.tallevel.testing.StubServerRule
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.StubServer
import java.net.URLDecoder

/**
 * The stand-in server, a guest start as the walkthrough's "start" button makes it, and helpers
 * that let the app's background requests finish.
 */
abstract class StaffStartTestBase {
    @get:Rule
    val stub = StubServerRule()
    val server: StubServer get() = stub.server

    /** Activities started here; destroyed after each test so their bus subscriptions end. */
    val started = mutableListOf<ActivityController<*>>()

    @Before
    fun guestStart() {
        // The search state outlives a single test, so it is reset before the account is created.
        StaffStartSearchState.reset()
        // blockingGet runs the authenticate call on the test thread. The assertion fails the setup
        // if the account can't be saved.
        val auth = ApiServiceFactory.createServiceFor(AuthenticateApi::class.java).authenticate().blockingGet().content!!
        assertTrue(AccountManager.getInstance().saveAccount(auth))
    }

    @After
    fun destroyActivities() = AppDriver.destroy(started)

    /**
     * Runs at most 600 rounds of idling the main looper and sleeping 10 ms, which is about six
     * seconds plus idle time. If check never holds, it fails with the full request log. The sleep
     * gives background threads time to post their results to the looper.
     */
    fun idleUntil(check: () -> Boolean) {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        fail("timed out; requests: ${server.requests}")
    }

    /** Whether the app sent a request whose decoded "METHOD /path?query" contains all parts. */
    fun requested(vararg parts: String) = server.requests.any { r ->
        URLDecoder.decode(r, "UTF-8").let { d -> parts.all { d.contains(it) } }
    }

    inline fun <reified A : Activity> start(intent: Intent = Intent()): A =
        Robolectric.buildActivity(A::class.java, intent).setup().also { started += it }.get()

    /** Starts the activity the given one asked for, as the system would. */
    fun <A : Activity> follow(from: Activity, type: Class<A>): A {
        // nextStartedActivity takes the intent off the shadow's queue, so each started activity
        // can be followed only once.
        val next = shadowOf(from).nextStartedActivity
        // The message shows what was started instead when the class doesn't match.
        assertTrue("started $next", next?.component?.className == type.name)
        return Robolectric.buildActivity(type, next).setup().also { started += it }.get()
    }

    /** Comes back to [activity] from the screen it opened, as the back key does. */
    fun returnTo(activity: Activity) {
        // Pause then resume gives the lifecycle of coming back to a screen. It uses the controller
        // whose activity is this exact instance.
        started.first { it.get() === activity }.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lays the list or pager out and taps its child, as a finger on it would. */
    fun tapChild(group: ViewGroup, index: Int) {
        val spec = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        idleUntil {
            // Measuring and laying out at 1080 by 4000 on every round lets a RecyclerView or pager
            // create child views as data arrives. The loop repeats until more than index children
            // exist.
            group.measure(spec(1080), spec(4000))
            group.layout(0, 0, 1080, 4000)
            group.childCount > index
        }
        group.getChildAt(index).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The fragment a container screen shows. */
    inline fun <reified F : Fragment> FragmentActivity.content(): F {
        shadowOf(Looper.getMainLooper()).idle()
        // Of the fragments of type F, the most recently added one is returned.
        return supportFragmentManager.fragments.last { it is F } as F
    }
}

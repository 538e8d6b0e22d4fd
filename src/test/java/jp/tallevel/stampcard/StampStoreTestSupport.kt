/*
 * Base for the stamp card and store tests. Before each test it starts the stub server on port
 * 18080, clears the stamp card task queue, logs the member in through the login API, saves the
 * account, and resets both snackbar singletons. After each test it destroys the activities it
 * started, lets outstanding requests end, and stops the server, in that order. The helpers wrap
 * AppDriver's idling and waiting. They walk fragments recursively, child fragments included, to
 * find screens and dialogs.
 */
package jp.tallevel.stampcard

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.tenant.LoginBaseApi
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.manager.AccountManager
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import jp.tallevel.core.ui.snackbar.SnackbarManager
import jp.tallevel.testing.AppDriver
import stubs.server.StubServer
import stubs.server.User

/** Stand-in server, a member logged in through the app's login API, and screen helpers (stamp card, information, store tests). */
abstract class StampStoreTestSupport {
    lateinit var server: StubServer
    /**
     * Looked up from the current server on every access, because a new server is started for each
     * test.
     */
    val me: User get() = server.user("hanako@example.com")
    val sideMenu get() = MGReBaseApplication.getInstance().sideMenuLocator

    @Before
    fun startServerAndLogin() {
        server = StubServer.start(18080)
        // The task queue persists across tests in one process, so it is cleared before logging in.
        StampCardTaskQueue.clear()
        // The login parameters are saved with the account as well as the login result.
        val params = LoginBaseApi.LoginParameters(me.loginId!!, me.password!!)
        AccountManager.getInstance().saveAccount(ApiServiceFactory.createServiceFor(LoginBaseApi::class.java).login(params).blockingGet().content!!, params)
        // Screens that earlier tests left open still take the login's and the settings' events, and one may put up a
        // snackbar in a window no longer drawn, which never times out. Both snackbar managers live as long as the
        // process, so they start fresh once those events have run.
        AppDriver.saveAppSettings()
        for (c in listOf(SnackbarManager::class.java, Class.forName("com.google.android.material.snackbar.SnackbarManager")))
            // Finds the static field whose type is the manager class itself and sets it to null,
            // so the next use builds a new instance.
            c.declaredFields.first { it.type == c }.apply { isAccessible = true }.set(null, null)
    }

    /** Activities started here; destroyed after each test so their bus subscriptions and requests end. */
    val started = mutableListOf<ActivityController<*>>()

    @After
    fun stopServer() {
        AppDriver.destroy(started)
        // Outstanding requests are allowed to finish before the server stops.
        AppDriver.letRequestsEnd(server)
        server.stop()
    }

    fun <T> api(cls: Class<T>): T = ApiServiceFactory.createServiceFor(cls)

    fun launch(intent: Intent): FragmentActivity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<FragmentActivity>
        return Robolectric.buildActivity(cls, intent).setup().also { started += it }.get().also { idle() }
    }

    /** Starts the activity [from] started last. */
    fun next(from: Activity) = launch(shadowOf(from).nextStartedActivity)

    fun idle() = AppDriver.idle()

    fun waitFor(what: String, done: () -> Boolean) {
        // On timeout the message includes only the last 8 requests, to show where the flow
        // stopped.
        if (!AppDriver.waitUntil(750, done)) fail("timed out: $what; requests ${server.requests.takeLast(8)}")
    }

    fun texts(root: View) = AppDriver.visibleTexts(root)

    /** Visible texts of the activity and of the dialogs shown over it. */
    fun texts(a: FragmentActivity): List<String> = texts(a.window.decorView) + fragments(a).flatMap { f ->
        (f as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView?.let { texts(it) }.orEmpty()
    }

    fun fragments(a: FragmentActivity): List<Fragment> {
        // Pre-order walk: each fragment comes before its children. As a result, last() in
        // fragment() takes the match visited last.
        fun all(fs: List<Fragment>): List<Fragment> = fs.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return all(a.supportFragmentManager.fragments)
    }

    inline fun <reified F : Fragment> fragment(a: FragmentActivity): F = fragments(a).filterIsInstance<F>().last()

    /**
     * Only fragments that are still added count, so a dismissed dialog that is still listed reads
     * as not shown.
     */
    inline fun <reified F : Fragment> shows(a: FragmentActivity) = fragments(a).any { it is F && it.isAdded }

    /** Whether [text] shows on the screen or in a dialog (error messages carry their code in front). */
    fun shows(a: FragmentActivity, text: String) = texts(a).any { text in it }
}

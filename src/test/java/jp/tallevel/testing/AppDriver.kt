/*
 * Runs app screens under Robolectric as the system would, following the chain of activities each
 * screen asks to start through the shadow's started-activity queue. All the waiting helpers share
 * the main looper. They run its due tasks or move its clock, and sleep in real time between rounds
 * so that answers from background threads can reach it. Tests start screens, settle, read them
 * with visibleTexts and then destroy them. StubServerRule calls letRequestsEnd before it stops the
 * server.
 */
package jp.tallevel.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.AppConfigurationsApi
import jp.tallevel.app.manager.AppConfigurationsManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.StubServer
import java.time.Duration

/**
 * Drives the app as Android would: starts an activity from an intent, lets the main looper and
 * the background requests run, and follows the activities each screen starts.
 */
object AppDriver {

    /** The launcher intent the manifest declares. */
    fun launcherIntent(): Intent {
        val context = RuntimeEnvironment.getApplication()
        // This is null when the manifest declares no launcher activity, and the !! then fails
        // right here.
        return context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    }

    /** Starts the activity an explicit intent names. */
    fun start(intent: Intent): ActivityController<Activity> {
        // Only explicit intents work: an intent without a component throws at the !! before any
        // activity is built.
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** Lets the main looper (its clock too) and background work run for about [millis]. */
    fun settle(millis: Long = 1500) {
        // Each round moves the looper clock 50 ms and then sleeps 50 ms so background threads can
        // run. The default 1500 ms gives about 30 rounds, and a value of zero still runs one.
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Saves the server's settings as start-up would, and lets the change events they post (one 500 ms later) run,
     * so a screen's own first fetch finds no change that rebuilds its tabs mid-test.
     */
    fun saveAppSettings() {
        AppConfigurationsManager.updateAppConfigurations(
            ApiServiceFactory.createServiceFor(AppConfigurationsApi::class.java).get().blockingGet().content!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Destroys the screens a test started, last first, so their bus subscriptions and requests end. */
    fun destroy(started: List<ActivityController<*>>) = started.reversed().forEach { runCatching { it.pause().stop().destroy() } }

    /**
     * Lets the requests that open screens (this test's or earlier tests') still make get their answers to the main
     * thread, until [server] has seen no new one for a while. An answer that came later would run in the next test's
     * set-up, before Robolectric has an application, and a snackbar it shows fails there.
     */
    fun letRequestsEnd(server: StubServer) {
        // seen starts at -1, so the first count always counts as new. The loop returns after 10
        // unchanged rounds in a row (about 200 ms) and stops after 150 rounds regardless.
        var seen = -1
        var quiet = 0
        repeat(150) {
            if (quiet == 10) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            server.requests.size.let { if (it == seen) quiet++ else { seen = it; quiet = 0 } }
        }
    }

    /** Runs the main thread's due work, layout frames included (they are a few ms ahead on the clock). */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** Lets the io thread answer and the main thread take the answer, for up to [rounds] rounds; whether [done] came. */
    fun waitUntil(rounds: Int, done: () -> Boolean): Boolean {
        // With rounds at 0, done is never asked and the result is false.
        repeat(rounds) {
            idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** The activity [from] started last (if any), started in turn. */
    fun next(from: Activity): ActivityController<Activity>? =
        shadowOf(from).nextStartedActivity?.let { start(it) }

    /** Follows started activities until one starts nothing more or [until] matches. */
    fun follow(start: ActivityController<Activity>, until: (Activity) -> Boolean = { false }): Activity {
        // At most 8 hops are made, and an eighth started activity is returned without being
        // settled or tested against until.
        var current = start.get()
        repeat(8) {
            settle()
            if (until(current)) return current
            current = next(current)?.get() ?: return current
        }
        return current
    }

    /** The text of every shown TextView below [view]. */
    fun visibleTexts(view: View): List<String> = when {
        // isShown is false when the view or any ancestor is hidden, so hidden subtrees are skipped
        // whole; the texts come depth first.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

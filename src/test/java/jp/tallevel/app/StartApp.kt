/*
 * Runs the app once as a start command rather than an assertion. It starts the stub API server on
 * STUB_SERVER_PORT or port 18080 and launches from the launcher intent through AppDriver,
 * following it to the screen that results. After settling, it prints that activity's class and
 * visible texts, then draws the decor view into an ARGB_8888 bitmap saved as a PNG.
 */
package jp.tallevel.app

import android.graphics.Bitmap
import android.graphics.Canvas
import jp.tallevel.testing.AppDriver
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer
import java.io.File

/**
 * The start command (see README), not a test: starts the stand-in API server, then the app in
 * Robolectric from its launcher intent, lets it run, prints the activity on screen with its
 * visible text and saves a screenshot to target/screenshots/start.png.
 * Run: mvn -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val server = StubServer.start((System.getenv("STUB_SERVER_PORT") ?: "18080").toInt())
        try {
            val activity = AppDriver.follow(AppDriver.start(AppDriver.launcherIntent()))
            AppDriver.settle(3000)
            val root = activity.window.decorView
            println("Activity on screen: ${activity.javaClass.name}")
            AppDriver.visibleTexts(root).forEach { println("  text: $it") }
            // The bitmap takes the decor view's laid-out size, which comes from the configured
            // screen qualifiers.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val out = File("target/screenshots/start.png").apply { parentFile.mkdirs() }
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${out.absolutePath}")
        } finally {
            // Stopping in finally frees the port even when launching or drawing fails.
            server.stop()
        }
    }
}

/*
 * Checks the analytics SDK in two ways. The app's own configuration must reach the shared
 * instance's send services and log fields, and ConfigParser is given small XML bodies to pin down
 * which settings it accepts or rejects. Then a clock and session-id source controlled by the test
 * show exactly when a new session starts. A recording send service is added to the instance, so
 * each assertion reads the fields that sendScreenName produced.
 */
package jp.co.brimetec.engagementanalytics

import com.amazonaws.regions.Regions
import jp.co.brimetec.engagementanalytics.configparser.ConfigParser
import jp.co.brimetec.engagementanalytics.logger.Logger
import jp.co.brimetec.engagementanalytics.sendservice.FirehoseSetting
import jp.co.brimetec.engagementanalytics.sendservice.KinesisFirehoseSendService
import jp.co.brimetec.engagementanalytics.sendservice.SendServiceInterface
import jp.co.brimetec.engagementanalytics.system.SystemInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The analytics SDK: its settings from res/xml/engagement_analytics.xml and its session rule. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsSdkTest {
    private val logs = mutableListOf<LogItem>()
    /**
     * Keeps each LogItem instead of sending it, and flush does nothing, so logs holds exactly what
     * the SDK emitted, in order.
     */
    private val recorder = object : SendServiceInterface {
        override var logger: Logger? = null
        override fun recordLog(log: LogItem) { logs += log }
        override fun flush() {}
    }

    /**
     * Wraps the body in a root element and parses it from bytes with a null second argument. The
     * non-null assertion makes a null result fail the test.
     */
    private fun parse(body: String) = ConfigParser.parseXml("<ea>$body</ea>".byteInputStream(), null)!!
    private val ids = """<string name="tenant">t</string><string name="service">s</string>"""
    /**
     * Builds a firehose SendService element with one string child per name and value pair, in the
     * order given.
     */
    private fun firehose(vararg s: Pair<String, String>) =
        "<SendService service=\"firehose\">" + s.joinToString("") { "<string name=\"${it.first}\">${it.second}</string>" } + "</SendService>"

    @Test
    fun appTakesTenantServiceEnvAndFirehoseFromItsConfigXml() {
        val app = RuntimeEnvironment.getApplication()
        val ea = EngagementAnalytics.getInstance()
        // send services are equal when their Firehose settings are
        assertEquals(listOf(KinesisFirehoseSendService.createService(app, "ap-northeast-1:00000000-0000-4000-8000-000000000000",
            "inai-hc-engagement-analytics", Regions.AP_NORTHEAST_1)), ea.services)
        // The recorder is added only after the service list check, so that list holds only the
        // configured Firehose service. logs.single() then proves that one call produced exactly
        // one log.
        ea.addService(recorder).sendScreenName("top")
        assertEquals(listOf("inai_hc", "mgre", "development", "top", "view"), logs.single().run { listOf(tenant, service, env, category, action) })

        val env = "<string name=\"env\">e</string>"
        val plain = parse(ids + env + firehose("identity_pool_id" to "p", "stream_name" to "x"))
        assertEquals(Config("t", "s", "e"), plain.config)
        // With no region given, the Firehose setting falls back to AP_NORTHEAST_1.
        assertEquals(FirehoseSetting("p", "x", Regions.AP_NORTHEAST_1), plain.firehoseSetting)
        assertEquals(Regions.US_WEST_2, parse(ids + env + firehose("region" to "us-west-2", "identity_pool_id" to "p", "stream_name" to "x")).firehoseSetting!!.region)
        // A missing stream_name yields no Firehose setting rather than an error, while an unknown
        // region name throws.
        assertNull(parse(ids + env + firehose("identity_pool_id" to "p")).firehoseSetting)
        assertThrows(IllegalArgumentException::class.java) { parse(ids + env + firehose("region" to "mars-1", "identity_pool_id" to "p", "stream_name" to "x")) }
        // only settings directly under the root count
        assertThrows(IllegalArgumentException::class.java) { parse("$ids<x>$env</x>") }
    }

    @Test
    fun newSessionOnlyAfterMoreThanTheIdleTimeout() {
        var now = 0L
        var n = 0
        val ea = EngagementAnalytics(EngagementAnalytics.FixedParam("t", "s", "e", "1", "android", "15", "1.0.1", "m"), null, false,
            object : SystemInterface {
                override fun currentTimeMillis() = now
                // Each new session asks this for an id, so the suffix counts the sessions started:
                // s1, s2 and so on.
                override fun sessionString() = "s${++n}"
            })
        ea.addService(recorder)
        val min = 60_000L
        // steady use keeps the session; exactly 30 idle minutes still do
        for (t in listOf(0L, 20 * min, 40 * min, 70 * min, 100 * min + 1, 101 * min)) { now = t; ea.sendScreenName("top") }
        assertEquals(listOf("s1", "s1", "s1", "s1", "s2", "s2"), logs.map { it.session })
        // datetime is in seconds and ext2 in milliseconds as a string: at 101 min, now is 6060000
        // ms, so datetime is 6060 and ext2 is "6060000".
        assertEquals(listOf(now / 1000, now.toString()), logs.last().run { listOf(datetime, ext2) })

        ea.sessionTimeoutSec = 0
        // Zero is not kept; the setter falls back to 1800 seconds, the 30 minutes the loop above
        // relied on.
        assertEquals(1800L, ea.sessionTimeoutSec)
        ea.sessionTimeoutSec = 60
        // 61 seconds of idle time exceed the new 60-second timeout, so s3 starts.
        now += 61_000
        ea.sendScreenName("top")
        assertEquals("s3", logs.last().session)
        // a session started by hand keeps the ext values unless told to clear them
        ea.setExtValue(Ext.Type.EXT5, "x")
        ea.startNewSession()
        ea.sendScreenName("top")
        assertEquals(listOf("s4", "x"), logs.last().run { listOf(session, ext5) })
        ea.startNewSession(clearExtValues = true)
        ea.sendScreenName("top")
        assertEquals(listOf("s5", null), logs.last().run { listOf(session, ext5) })
    }
}

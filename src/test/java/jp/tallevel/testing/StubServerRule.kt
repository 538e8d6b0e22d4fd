/*
 * JUnit rule that gives each test its own StubServer. On teardown it waits through
 * AppDriver.letRequestsEnd so late answers arrive before the server stops.
 */
package jp.tallevel.testing

import org.junit.rules.ExternalResource
import stubs.server.StubServer

/**
 * Starts the stand-in API server on the port the app's API URL strings name (18080) for each
 * test, with fresh seed data, and stops it once the app's requests have ended.
 */
class StubServerRule : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        server = StubServer.start(18080)
    }

    override fun after() {
        AppDriver.letRequestsEnd(server)
        server.stop()
    }
}

/*
 * Supplies clock and session defaults, and each sessionString call yields a new random UUID.
 */
package jp.co.brimetec.engagementanalytics.system

import java.util.UUID

interface SystemInterface {
    fun currentTimeMillis(): Long { return TrueTimeAdjuster.now() }
    fun sessionString(): String { return UUID.randomUUID().toString() }
}

/*
 * Uses the interface defaults unchanged: TrueTimeAdjuster time and a random UUID session string.
 */
package jp.co.brimetec.engagementanalytics.system

class DefaultSystem : SystemInterface {
    override fun currentTimeMillis(): Long {
        return super.currentTimeMillis()
    }

    override fun sessionString(): String {
        return super.sessionString()
    }
}

/*
 * Buffers log items in memory and reports each record, flush and stop to an optional callback,
 * without sending anything. recordLog appends to the buffer and flush empties it.
 */
package jp.co.brimetec.engagementanalytics.sendservice

import jp.co.brimetec.engagementanalytics.LogItem
import jp.co.brimetec.engagementanalytics.UserInfo
import jp.co.brimetec.engagementanalytics.logger.Logger
import jp.co.brimetec.engagementanalytics.toJsonString

class SampleSendService (
    var callback: Callback? = null
): SendServiceInterface {
    override var logger: Logger? = null
    private val logs: MutableList<LogItem> = mutableListOf()

    interface Callback {
        fun onRecordLog(log: LogItem)
        fun onFlush()
        fun onStop()
    }

    override fun mapLogItem(logItem: LogItem): LogItem {
        return super.mapLogItem(logItem)
    }

    override fun onSetUserInfo(info: UserInfo?) {
        super.onSetUserInfo(info)
    }

    override fun recordLog(log: LogItem) {
        callback?.onRecordLog(log)
        logs.add(log)
    }

    override fun flush() {
        callback?.onFlush()
        logs.clear()
    }

    /**
     * Sums the character lengths of each item's JSON string. For example, items of 40 and 60
     * characters give 100, and an empty buffer gives 0.
     */
    override fun getBufferingSize(): Long {
        return logs.map { it.toJsonString().length }.sum().toLong()
    }

    /**
     * Leaves buffered items in place, because the inherited stop only clears the logger.
     */
    override fun stop() {
        callback?.onStop()
        super.stop()
    }

    @Deprecated("test only")
    fun debugCrash() {
        throw RuntimeException("test crash: sample send service")
    }
}

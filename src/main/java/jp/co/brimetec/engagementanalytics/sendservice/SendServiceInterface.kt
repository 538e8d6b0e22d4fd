/*
 * Sets the contract for a log sender: implementations must provide recordLog and flush, while the
 * other hooks default to pass-through or no-op behavior.
 */
package jp.co.brimetec.engagementanalytics.sendservice

import jp.co.brimetec.engagementanalytics.LogItem
import jp.co.brimetec.engagementanalytics.UserInfo
import jp.co.brimetec.engagementanalytics.logger.Logger

interface SendServiceInterface {
    var logger: Logger?

    fun mapLogItem(logItem: LogItem): LogItem = logItem
    fun onSetUserInfo(userInfo: UserInfo?) {}
    fun recordLog(log: LogItem)
    fun flush()
    fun getBufferingSize(): Long = Long.MAX_VALUE
    fun stop() {
        logger = null
    }
}

/*
 * Logging hooks whose bodies do nothing unless an implementer overrides them.
 */
package jp.co.brimetec.engagementanalytics.logger

interface Logger {
    fun log(message: String) {}
    fun logWarn(message: String) {}
    fun logWarn(throwable: Throwable) {}
}

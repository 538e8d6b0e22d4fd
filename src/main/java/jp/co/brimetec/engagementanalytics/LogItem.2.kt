package jp.co.brimetec.engagementanalytics

/**
 * The logType value that marks a log item as built-in rather than custom.
 */
const val DEFAULT_LOG_TYPE = "BuiltIn"

/*
 * Formats epoch milliseconds into fixed numeric date strings, using a new formatter for each call.
 */
package jp.tallevel.core.toolkit.str

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Display formats for dates in the device time zone, e.g. 2024/04/01 and 2024/04/01 09:30.
 */
object DateFormatUtils {

    private const val DATE_PATTERN = "yyyy/MM/dd"
    /**
     * HH is the 24-hour clock, so 21:05 stays 21:05. In a UTC+9 device zone, time 0 formats as
     * 1970/01/01 09:00.
     */
    private const val DATE_TIME_PATTERN = "yyyy/MM/dd HH:mm"

    /**
     * @param time epoch milliseconds
     */
    fun defaultDateFormat(time: Long): String = format(DATE_PATTERN, time)

    /**
     * @param time epoch milliseconds
     */
    fun defaultDateTimeFormat(time: Long): String = format(DATE_TIME_PATTERN, time)

    // SimpleDateFormat is not thread safe, so each call makes its own.
    private fun format(pattern: String, time: Long): String =
        SimpleDateFormat(pattern, Locale.JAPAN).format(Date(time))
}

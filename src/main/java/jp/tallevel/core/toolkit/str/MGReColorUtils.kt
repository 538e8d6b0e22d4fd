/*
 * Turns optional colour text into an ARGB int, adding a leading '#' where it is missing before
 * calling Color.parseColor.
 */
package jp.tallevel.core.toolkit.str

import android.graphics.Color

object MGReColorUtils {

    /**
     * Parses a colour sent by the server, with or without the leading '#' ("#FF8800", "FF8800",
     * "#80FF8800"). Null, blank or malformed values give null so the caller keeps its default.
     */
    fun parseColorInt(color: String?): Int? {
        val value = color?.trim()
        if (value.isNullOrEmpty()) return null
        return try {
            // A '#' is always present here, so named colours never reach parseColor as names:
            // "red" becomes "#red", parseColor throws, and the result is null.
            Color.parseColor(if (value.startsWith("#")) value else "#$value")
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}

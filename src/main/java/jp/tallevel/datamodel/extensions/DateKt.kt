/*
 * Formats a nullable Date as yyyy/MM/dd text, empty for null. The functions give Java callers
 * named entry points.
 */
@file:JvmName("DateKt")

package jp.tallevel.datamodel.extensions

import android.text.format.DateFormat

import java.util.Date

val Date?.dateStr: CharSequence
    get() = this?.let {
        DateFormat.format(
            "yyyy/MM/dd", this
        )
    } ?: ""

@JvmName("dateStrOf")
fun Date?.getDateStr(): CharSequence = dateStr

@JvmName("dateStrOfDate")
fun getDateStr(date: Date?): CharSequence = date.dateStr

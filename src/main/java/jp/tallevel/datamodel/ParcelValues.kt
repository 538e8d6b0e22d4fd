/*
 * Provides helpers that pair writeValue, which tags each value with its type, with a typed
 * readValue. Hand-written Parcelables can then write and read their fields as one ordered list.
 */
package jp.tallevel.datamodel

import android.os.Parcel

/**
 * 手書きの Parcelable 用：値を型情報つき（writeValue）で順に書き、同じ順に readValueAs で読む。
 */
internal fun Parcel.writeValues(vararg values: Any?) = values.forEach { writeValue(it) }

/**
 * The cast is unchecked. T is whatever type the caller expects, and nothing here verifies it.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Parcel.readValueAs(loader: ClassLoader?): T = readValue(loader) as T

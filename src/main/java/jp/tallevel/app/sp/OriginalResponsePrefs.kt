/*
 * Adds a nullable OriginalResponse property to SharedPreferencesManager and stores it as Moshi
 * JSON in a private preferences file. The file is looked up through the application context on
 * every read and write. A read returns null when nothing is stored or when the JSON cannot be
 * parsed.
 */
@file:JvmName("OriginalResponsePrefs")

package jp.tallevel.app.sp

import android.content.Context
import jp.tallevel.app.datamodel.OriginalResponse
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.sp.SharedPreferencesManager
import jp.tallevel.datamodel.MoshiHolder

private const val PREFERENCES_NAME = "mgre_preferences"
private const val KEY_ORIGINAL_RESPONSE = "original_response"

/**
 * The tenant's original login response (external token, customer), kept as JSON beside the other
 * MGRe preferences; null removes it.
 */
var SharedPreferencesManager.originalResponse: OriginalResponse?
    get() {
        val json = preferences().getString(KEY_ORIGINAL_RESPONSE, null) ?: return null
        // A stored value that Moshi rejects is logged and read as null, so it never reaches the
        // caller as an exception.
        return try {
            MoshiHolder.moshi.adapter(OriginalResponse::class.java).fromJson(json)
        } catch (e: Exception) {
            MGReLogger.w(e)
            null
        }
    }
    set(value) {
        val json = value?.let { MoshiHolder.moshi.adapter(OriginalResponse::class.java).toJson(it) }
        // Putting a null string clears the key; apply() writes in the background, so the call
        // returns before the file is written.
        preferences().edit().putString(KEY_ORIGINAL_RESPONSE, json).apply()
    }

private fun preferences() =
    MGReBaseApplication.appContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

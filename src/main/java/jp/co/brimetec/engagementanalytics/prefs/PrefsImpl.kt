/*
 * Backs Prefs with a private SharedPreferences file named after the app package, keeping the SDK's
 * flag apart from the app's own preferences.
 */
package jp.co.brimetec.engagementanalytics.prefs

import android.content.Context
import android.content.SharedPreferences

class PrefsImpl(context: Context) : Prefs {
    private val prefs: SharedPreferences = context.getSharedPreferences(
            context.getDefaultSharedPreferencesName(),
            getDefaultSharedPreferencesMode()
    )

    /**
     * Reads false until something stores true. The setter uses apply(), so the write to disk
     * happens asynchronously after the in-memory update.
     */
    override var isInstalled: Boolean
        get() = prefs.getBoolean(KEY_INSTALLED, false)
        set(value) { prefs.edit().putBoolean(KEY_INSTALLED, value).apply() }

    private fun Context.getDefaultSharedPreferencesName(): String {
        return "${packageName}_engagement_analytics_prefs"
    }

    private fun getDefaultSharedPreferencesMode() = Context.MODE_PRIVATE

    companion object {
        private const val KEY_INSTALLED = "EA_KEY_INSTALLED"
    }
}

package jp.tallevel.core.toolkit.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat

import jp.tallevel.core.MGReBaseApplication

/**
 * Holds the application context by default, so the shared instance does not keep an activity
 * alive.
 */
class PermissionUtil private constructor(private val context: Context = MGReBaseApplication.appContext) {

    var requestPermissionFailed: Boolean? = null

    /**
     * The notifications are enabled for the app.
     */
    fun areNotificationsEnabled(): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * The coarse location permission is granted to the app.
     */
    fun isLocationServiceEnabled(): Boolean {
        // Checks only the app's runtime grant, not whether device location is switched on.
        return ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The fine and coarse location permissions are granted to the app.
     */
    fun isFineLocationServiceEnabled(): Boolean {
        // True only when both fine and coarse are granted; the coarse check runs only if fine
        // passed.
        return ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED && isLocationServiceEnabled()
    }

    companion object {
        private var _instance: PermissionUtil? = null

        /**
         * Created lazily on first access and reused by every static helper below.
         */
        fun getInstance() = instance

        @get:JvmName("instanceProperty")
        val instance: PermissionUtil
            get() {
                if (_instance == null) {
                    // The lock covers only the assignment, so two threads that both saw null can
                    // each create an instance and the later one wins.
                    synchronized(this) { _instance = PermissionUtil() }
                }
                return _instance!!
            }

        /**
         * The notifications are enabled for the app.
         */
        val areNotificationsEnabled: Boolean
            get() = instance.areNotificationsEnabled()

        /**
         * The coarse location permission is granted to the app.
         */
        fun isLocationServiceEnabled(): Boolean = instance.isLocationServiceEnabled()

        /**
         * The fine and coarse location permissions are granted to the app.
         */
        fun isFineLocationServiceEnabled(): Boolean = instance.isFineLocationServiceEnabled()
    }
}

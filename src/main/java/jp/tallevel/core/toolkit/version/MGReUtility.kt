/*
 * Reports the app's version name from the package manager, along with the fixed core library
 * version.
 */
package jp.tallevel.core.toolkit.version

import jp.tallevel.core.MGReBaseApplication

object MGReUtility {

    /**
     * Version of the MGRe core library; the API client sends the same value as x-mgre-version.
     */
    private const val CORE_VERSION = "3.0.2"

    /**
     * The app's versionName from its package info, or "" when the package manager has none.
     */
    fun getVersion(): String {
        val context = MGReBaseApplication.appContext
        // The int-flags overload of getPackageInfo is deprecated on newer API levels, hence the
        // suppression. The lookup is for the app's own package.
        @Suppress("DEPRECATION")
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    fun getCoreVersion(): String = CORE_VERSION
}

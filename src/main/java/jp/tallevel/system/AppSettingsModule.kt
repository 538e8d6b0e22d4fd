/*
 * Handles an in-app URI whose host equals the app_host_app_settings string resource by opening the
 * system application-details settings for this app's own package. get lazily creates one shared
 * instance, checking inside a synchronized block.
 */
package jp.tallevel.system

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import jp.tallevel.core.R
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.util.UriModelListener
import jp.tallevel.core.ui.util.UriPageMoveListener

/**
 * アプリ設定画面への遷移をサポートするクラスです。
 */
open class AppSettingsModule: UriModelListener {
    override fun getTargetDetailIntent(
        activity: Activity?,
        hostName: String?,
        detailId: String?
    ): Intent? {
        // Always returns null, so this module acts only through onTargetUri.
        return null
    }

    override fun getTargetUriId(): Int {
        return R.string.app_host_app_settings
    }

    override fun onTargetUri(
        uriPageMoveListener: UriPageMoveListener?,
        hostName: String?,
        uri: Uri?
    ): Boolean {
        // Returning false for any other host leaves the URI to other listeners. Only the host is
        // compared, and the uri argument is never read.
        if (ResourceUtils.getString(targetUriId) != hostName) {
            return false
        }
        MGReLogger.d("onTargetUri: ${javaClass.name}")
        var result = false
        // If the listener or its activity is null, no screen opens and result stays false, which
        // is logged as a warning below.
        uriPageMoveListener?.activity?.let { activity ->
            activity.startActivity(Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:${activity.packageName}")
            )
        )
            result = true
        }
        if (!result) {
            MGReLogger.w("activity is null")
        }
        return result
    }

    companion object {
        private var instance: AppSettingsModule? = null

        fun get(): AppSettingsModule {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = AppSettingsModule()
                    }
                }
            }
            return instance!!
        }
    }
}

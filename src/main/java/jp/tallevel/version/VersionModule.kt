/*
 * Routes a URI whose host matches app_host_version to the version screen. Callers get the shared
 * instance through get() and call onTargetUri. It returns false for any other host or when no
 * activity is available, and true after starting VersionActivity with the side menu's version
 * title.
 */
package jp.tallevel.version

import android.app.Activity
import android.content.Intent
import android.net.Uri
import jp.tallevel.core.R
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.util.UriModelListener
import jp.tallevel.core.ui.util.UriPageMoveListener
import jp.tallevel.sidemenu.domain.util.SideMenuDataUtils

/**
 * App バージョン画面 のURIモジュール
 */
open class VersionModule: UriModelListener {

    companion object {
        private var instance: VersionModule? = null
        fun get(): VersionModule {
            // Creates the single instance lazily. The second null check inside the lock keeps two
            // threads that both saw null from each creating one.
            return instance ?: synchronized(this) {
                instance ?: VersionModule().also { instance = it }
            }
        }
    }

    override fun getTargetUriId() = R.string.app_host_version

    override fun getTargetDetailIntent(activity: Activity?, hostName: String, detailId: String?): Intent? {
        return null
    }


    override fun onTargetUri(listener: UriPageMoveListener?, hostName: String, uri: Uri?): Boolean {
        // URI指定が異なる
        if (ResourceUtils.getString(getTargetUriId()) != hostName) return false

        val activity = listener?.getActivity() ?: run {
            MGReLogger.w("activity is null")
            return false
        }
        activity.startActivity(VersionActivity.createIntent(SideMenuDataUtils.getVersionHeaderTitle()))
        return true
    }
}

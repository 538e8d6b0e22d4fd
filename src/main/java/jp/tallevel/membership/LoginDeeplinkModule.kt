/*
 * Handles the login deep link: when a URI host equals the login host string, it sends the user to
 * the screen that fits their account state. If the user is already logged in it shows a dialog
 * instead of navigating. Otherwise it picks, in order, walkthrough login when not authorized, the
 * main screen when logged in, a migration notice for a provisional, not-yet-promoted account when
 * the resource flag is on, or account connection. `getTargetIntent` applies the same order as an
 * Intent but has no migration branch. One shared instance is created lazily and reached through
 * the companion `get()`.
 */
package jp.tallevel.membership

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.FragmentActivity

import jp.tallevel.app.ui.dialog.MigrateNoticeDialog
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.toolkit.UrlSchemeUtil
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.toolkit.widget.AlertDialogFragment
import jp.tallevel.core.ui.util.UriModelListener
import jp.tallevel.core.ui.util.UriPageMoveListener

/**
 * ログイン導線ディープリンク
 */
class LoginDeeplinkModule : UriModelListener {
    /**
     * The first call creates the shared instance while holding a lock on the companion, and later
     * calls return it without locking.
     */
    companion object {
        private var instance: LoginDeeplinkModule? = null

        fun get(): LoginDeeplinkModule {
            return instance ?: synchronized(this) {
                // This `return` exits `get()` directly from inside the lock, so a second thread
                // that waited on the lock gets the instance the first thread stored.
                return instance ?: LoginDeeplinkModule().also { instance = it }
            }
        }

        fun getUrlScheme(): String {
            return get().getTargetUrlScheme()
        }
    }

    var resourceUtils = ResourceUtils
    var accountManager = AccountManager.getInstance()

    fun getTargetUrlScheme(): String {
        return UrlSchemeUtil.getSchemeWithSlashes() + ResourceUtils.getString(getTargetUriId())
    }

    override fun getTargetUriId(): Int {
        return R.string.app_host_login
    }

    override fun onTargetUri(
        uriPageMoveListener: UriPageMoveListener?,
        hostName: String?,
        uri: Uri?
    ): Boolean {
        // A null or different host fails this check and the method reports the URI as not handled.
        if (resourceUtils.getString(getTargetUriId()) == hostName) {
            // If the listener or its activity is null, nothing happens and the method falls
            // through to return false even when the host matched.
            uriPageMoveListener?.activity?.let {
                if (isLoggedIn()) {
                    showAlreadyLoggedInDialog(it)
                } else {
                    startTargetIntent(it)
                }
                return true
            }
        }
        return false
    }

    /**
     * Only the host is checked here; a matching host gets the same state-based Intent as
     * `getTargetIntent`, and any other host gets null.
     */
    override fun getTargetDetailIntent(activity: Activity?, hostName: String?, detailId: String?):
            Intent? {
        if (resourceUtils.getString(getTargetUriId()) == hostName) {
            return getTargetIntent()
        }
        return null
    }

    /**
     * The checks run in order, so an account that is not authorized always goes to walkthrough
     * login, whatever its provisional or promoted flags are.
     */
    private fun startTargetIntent(activity: Activity) {
        if (isWalkthroughLogin()) {
            activity.startActivity(MGReBaseApplication.getInstance().activityLocator.walkThroughLoginIntent)

        } else if (isLoggedIn()) {
            activity.startActivity(MGReBaseApplication.getInstance().activityLocator.mainActivityIntent)

        } else if (resourceUtils.getBoolean(R.bool.show_point_migration_alert) &&
            accountManager.isProvisonal &&
            !accountManager.isPromoted
        ) {
            // This branch opens a dialog and starts no activity.
            MigrateNoticeDialog.showDialog(activity)

        } else {
            activity.startActivity(MGReBaseApplication.getInstance().activityLocator.accountConnectionIntent)
        }
    }

    /**
     * Every path returns an Intent, so callers never get null here.
     */
    fun getTargetIntent(): Intent {
        return if (isWalkthroughLogin()) {
            MGReBaseApplication.getInstance().activityLocator.walkThroughLoginIntent
        } else if (isLoggedIn()) {
            MGReBaseApplication.getInstance().activityLocator.mainActivityIntent
        } else {
            MGReBaseApplication.getInstance().activityLocator.accountConnectionIntent
        }
    }

    fun isWalkthroughLogin(): Boolean {
        return !AccountManager.isAuthorized()
    }

    fun isLoggedIn(): Boolean {
        return AccountManager.isLoggedIn()
    }

    /**
     * A non-FragmentActivity gets no dialog at all, because the dialog needs its
     * `supportFragmentManager`.
     */
    private fun showAlreadyLoggedInDialog(activity: Activity) {
        (activity as? FragmentActivity)?.supportFragmentManager?.let {
            if (activity.isDestroyed) {
                return
            }

            val message = resourceUtils.getString(R.string.login_already_logged_in_message)
            // Both button callbacks are empty, so the dialog only informs the user and triggers no
            // further action.
            val dialog = AlertDialogFragment.newInstance(message,
                object : AlertDialogFragment.DialogListener {
                    override fun onPositiveButtonClick() {
                    }

                    override fun onNegativeButtonClick() {
                    }
                })
            // With cancel turned off, the back key and taps outside the dialog do not close it.
            dialog.setCancelable(false)
            dialog.showDialog(it, dialog.tag)
        }
    }

    /**
     * This instance method returns the object it is called on; it is separate from the companion
     * `get()` of the same name.
     */
    fun get(): LoginDeeplinkModule {
        return this
    }
}

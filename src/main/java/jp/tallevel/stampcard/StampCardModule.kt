/*
 * Handles app URIs for the stamp card host and the QR-reader launch host. Signed-in users get
 * StampCardActivity, and guests get a login alert instead. onTargetUri starts the screen from the
 * listener's activity. getTargetDetailIntent only builds the intent and returns null for guests or
 * other hosts. A process-wide instance is created lazily through the companion, and the resources,
 * account manager and task queue can be replaced through the constructor.
 */
package jp.tallevel.stampcard

import android.app.Activity
import android.content.Intent
import android.net.Uri

import jp.tallevel.core.R
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.toolkit.UrlSchemeUtil
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.util.UriModelListener
import jp.tallevel.core.ui.util.UriPageMoveListener
import jp.tallevel.sidemenu.domain.util.SideMenuDataUtils
import jp.tallevel.stampcard.ui.StampCardActivity
import jp.tallevel.util.LoginAlertUtil

open class StampCardModule(
    private val resourceUtils: ResourceUtils = ResourceUtils,
    private val accountManager: AccountManager = AccountManager.getInstance(),
    private val stampCardTaskQueue: StampCardTaskQueue = StampCardTaskQueue.getInstance()
) : UriModelListener {

    /**
     * Reads the host name through the ResourceUtils object directly, not through the injected
     * resourceUtils.
     */
    fun getTargetUrlScheme() =
        "${UrlSchemeUtil.schemeWithSlashes}${ResourceUtils.getString(targetUriId)}"

    override fun getTargetUriId() = R.string.app_host_stampcard

    private val launchQrReaderUri: String
        get() = ResourceUtils.getString(R.string.stampcard_url_scheme_host_launch_qr)

    private val isGuest: Boolean
        get() = accountManager.isGuest

    /**
     * Returns true for either known host, even when a guest only gets the login alert. Returns
     * false for any other host.
     */
    override fun onTargetUri(
        uriPageMoveListener: UriPageMoveListener,
        hostName: String,
        uri: Uri
    ): Boolean {

        when {
            resourceUtils.getString(targetUriId) == hostName -> {
                if (isGuest) {
                    LoginAlertUtil.showDialog(uriPageMoveListener.activity)
                } else {
                    // Only the stamp card host clears the queue's current card before opening the
                    // screen; the QR-reader path keeps it.
                    stampCardTaskQueue.stampCard = null
                    uriPageMoveListener.activity.startActivity(
                        StampCardActivity.createIntent(
                            title = SideMenuDataUtils.getStampCardHeaderTitle(),
                            url = uri.toString()
                        )
                    )
                }
                return true
            }
            hostName == launchQrReaderUri -> {
                if (isGuest) {
                    LoginAlertUtil.showDialog(uriPageMoveListener.activity)
                } else {
                    uriPageMoveListener.activity.startActivity(
                        StampCardActivity.createIntent(
                            title = SideMenuDataUtils.getStampCardHeaderTitle(),
                            url = uri.toString()
                        )
                    )
                }
                return true
            }
            else ->
                return false
        }
    }

    override fun getTargetDetailIntent(activity: Activity, hostName: String, detailId: String): Intent? {
        var intent: Intent? = null
        when {
            resourceUtils.getString(targetUriId) == hostName -> {
                if (!isGuest) {
                    // Unlike the QR-reader branch, this intent is built without a title.
                    intent = StampCardActivity.createIntent(url = detailId)
                }
            }
            hostName == launchQrReaderUri -> {
                if (!isGuest) {
                    intent = StampCardActivity.createIntent(
                        title = SideMenuDataUtils.getStampCardHeaderTitle(),
                        url = detailId
                    )
                }
            }
        }
        return intent
    }

    companion object {
        private var instance : StampCardModule? = null
        fun get(): StampCardModule {
            // Double-checked creation: the lock is taken only while no instance exists, and the
            // second null check stops two threads from each building one.
            return instance ?: synchronized(StampCardModule) {
                instance ?: StampCardModule().also { instance = it }
            }
        }

        /**
         * Shortcut to the target URL scheme of the shared instance.
         */
        fun getUrlScheme() = get().getTargetUrlScheme()
    }
}

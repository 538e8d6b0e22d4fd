/*
 * Connects tenant-domain web pages to the app: it supplies SSO headers, gives tenant pages a
 * JavaScript bridge and multiple-window support, and acts on messages and custom-scheme URLs they
 * send. pageUrl is written on the UI thread at initialization and page start, and postMessage
 * reads it to decide whether a message may act at all. An authenticate message saves the account,
 * sends an analytics event, posts an account-status event and registers the device token before
 * showing a dialog and restarting at the main activity. An updateAccount message skips the saving
 * and token steps. Logout and close-window scheme URLs run their action either at once or after an
 * alert.
 */
package jp.tallevel.app.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Message
import android.webkit.WebView

import androidx.fragment.app.FragmentActivity

import jp.co.brimetec.engagementanalytics.Event
import jp.tallevel.app.MyApplication
import jp.tallevel.app.R
import jp.tallevel.app.account.saveAccount
import jp.tallevel.app.datamodel.Authenticate
import jp.tallevel.app.event.AccountStatusChangeEvent
import jp.tallevel.app.ui.MainActivity
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.manager.ga.GAManagerInterface
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.toolkit.sp.SharedPreferencesManager
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.toolkit.version.MGReUtility
import jp.tallevel.core.toolkit.widget.AlertDialogFragment
import jp.tallevel.core.ui.util.MGReViewUtils
import jp.tallevel.datamodel.MoshiHolder
import jp.tallevel.walkthrough.kotlin.manager.RegisterDeviceTokenManager
import jp.tallevel.webview.MGReWebViewListener
import jp.tallevel.webview.MGReWebViewUtil
import jp.tallevel.webview.datamodel.MGReSso
import jp.tallevel.webview.ui.MGReWebViewActivity
import jp.tallevel.webview.ui.base.MGReWebviewInterfaceImpl

import org.json.JSONObject

/**
 * The default for isNewAccount is evaluated once at construction, so moveToMain sees whether the
 * user was unauthorized when this listener was made, not when navigation happens.
 */
class MGReTenantWebViewListener(
    private val prefs: SharedPreferencesManager = SharedPreferencesManager.getInstance(),
    private val isNewAccount: Boolean = !AccountManager.isAuthorized(),
    private val resourceUtils: ResourceUtils = ResourceUtils,
    private val gaManager: GAManagerInterface = MGReBaseApplication.getGAManagerInterface()
) : MGReWebViewListener {
    companion object {
        private const val TYPE_AUTHENTICATE: String = "authenticate"
        private const val TYPE_CARD_AUTHENTICATE: String = "card_authenticate"
        private const val TYPE_UPDATE_ACCOUNT: String = "updateAccount"
        private const val KEY_CONTENT: String = "content"
        private const val KEY_NAME: String = "name"
        private const val X_APP_VERSION: String = "x-app-version"
        private const val X_API_KEY: String = "x-api-key"
        private const val X_OS_VERSION: String = "x-os-version"
        private const val X_TERM_NAME: String = "x-term-name"
        private const val X_OS: String = "x-os"
        private const val X_AUTHORIZATION_HEADER: String = "X-Authorization"
    }

    /** The page on screen, set on the UI thread and read by postMessage on the JavaBridge thread. */
    @Volatile
    private var pageUrl: String? = null

    /**
     * Re-read from resources on each access and used as the single domain for SSO and every domain
     * check.
     */
    private val MGRE_DOMAIN: String
        get() = resourceUtils.getString(R.string.mgre_tenant_domain)

    /**
     * Builds one SSO entry; a logged-out user (no stored authorization header) gets only the four
     * device headers, never the API key.
     */
    override fun getSsoList(): List<MGReSso> {
        val headers = mutableMapOf<String, String>()
        headers[X_OS] = "android"
        headers[X_OS_VERSION] = Build.VERSION.RELEASE
        headers[X_TERM_NAME] = Build.MODEL
        headers[X_APP_VERSION] = MGReUtility.getVersion()
        val authorization = prefs.authorizationHeader
        if (authorization != null) {
            headers[X_API_KEY] = ResourceUtils.getString(R.string.app_api_core_realm_key)
            headers[X_AUTHORIZATION_HEADER] = authorization
        }
        return listOf(
            MGReSso(
                domain = MGRE_DOMAIN,
                headers = headers
            )
        )
    }

    /**
     * Opens a link from a tenant page in a new MGReWebViewActivity. It declines with false when
     * there is no view, the current page is off-domain, or no url is found.
     */
    override fun onCreateNewWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
        if (view == null) {
            return false
        }
        if (!isMatchDomain(view.url)) {
            return false
        }
        // requestFocusNodeHref puts the focused link's address under the "url" key of this
        // message's data bundle, which is read right after.
        val msg = view.handler.obtainMessage()
        view.requestFocusNodeHref(msg)
        val url = msg.data.getString("url") ?: return false
        view.context.startActivity(MGReWebViewActivity.createIntent(Uri.parse(url)))
        return true
    }

    /**
     * Both branches return false; only tenant-domain URLs get the bridge and multiple windows.
     */
    override fun onWebViewInitialize(view: WebView, url: String): Boolean {
        if (!isMatchDomain(url)) {
            return false
        }
        // Seeds pageUrl before any onPageStarted, so messages from the first page pass the domain
        // check.
        pageUrl = url
        view.addJavascriptInterface(MGReWebviewInterfaceImpl(this, view), "MGReWebviewInterface")
        view.settings.setSupportMultipleWindows(true)
        return false
    }

    /**
     * Keeps pageUrl current, so once the page navigates off the tenant domain its messages are
     * rejected.
     */
    override fun onPageStarted(view: WebView, url: String) {
        pageUrl = url
    }

    /**
     * Every path returns false; the result never reports whether the message was handled.
     */
    @Suppress("SameReturnValue")
    override fun postMessage(message: String, view: WebView?): Boolean {
        MGReLogger.d("postMessage: $message")
        // Messages are accepted only while the WebView shows a tenant-domain page; WebView.getUrl()
        // cannot be called from the JavaBridge thread.
        if (!isMatchDomain(pageUrl)) {
            return false
        }
        // Invalid JSON or a missing key yields null, so such messages fall through to the final
        // return.
        val name = getName(message)
        val content = getContent(message)
        // For example name "card_authenticate" with a content value takes this branch, while
        // "authenticate" without content skips it and, not being updateAccount, does nothing.
        if ((name == TYPE_AUTHENTICATE || name == TYPE_CARD_AUTHENTICATE) && content != null) {
            try {
                // A null parse result or a failed save stops before analytics and navigation;
                // exceptions from parsing or the later steps are only logged.
                val authenticate = MoshiHolder.moshi.adapter(Authenticate::class.java).fromJson(content) ?: return false
                if (!AccountManager.getInstance().saveAccount(authenticate)) {
                    return false
                }

                // send ga event
                sendEvent(
                    Event(
                        resourceUtils.getString(R.string.ea_mgre_sign_up_category),
                        resourceUtils.getString(R.string.ea_mgre_sign_up_action)
                    )
                )
                // Notify event (change login menu)
                RxEventBus.post(AccountStatusChangeEvent(authenticate.account.status))
                // register device token and move to main activity
                registerDeviceToken(view, resourceUtils.getString(R.string.account_registered))
            } catch (e: Exception) {
                MGReLogger.w(e)
            }
            // Returns here whether or not it succeeded, so an authenticate message never reaches
            // the updateAccount check.
            return false
        }
        // Needs no content: it only sends analytics and shows the completion dialog.
        if (name == TYPE_UPDATE_ACCOUNT) {
            // send ga event
            sendEvent(
                Event(
                    resourceUtils.getString(R.string.ea_mgre_account_info_edit_category),
                    resourceUtils.getString(R.string.ea_mgre_account_info_edit_action)
                )
            )
            // move to main
            doOnComplete(view, resourceUtils.getString(R.string.account_info_update_completed_message))
        }
        return false
    }

    /**
     * Parses the whole message separately from getContent; any exception is logged and mapped to
     * null.
     */
    private fun getName(json: String): String? {
        return try {
            val obj = JSONObject(json)
            obj.getString(KEY_NAME)
        } catch (e: Exception) {
            MGReLogger.d(e)
            null
        }
    }

    private fun getContent(json: String): String? {
        return try {
            val obj = JSONObject(json)
            obj.getString(KEY_CONTENT)
        } catch (e: Exception) {
            MGReLogger.d(e)
            null
        }
    }

    /**
     * The completion dialog and navigation wait until the token manager calls onComplete.
     */
    private fun registerDeviceToken(webview: WebView?, message: String) {
        RegisterDeviceTokenManager(object : RegisterDeviceTokenManager.RegisterDeviceTokenListener {
            override fun onComplete() {
                doOnComplete(webview, message)
            }
        }).registerDeviceToken()
    }

    /**
     * Without a FragmentActivity behind the WebView, navigation happens at once with no dialog.
     */
    private fun doOnComplete(webview: WebView?, message: String) {
        val activity = MGReViewUtils.getActivity(webview) as? FragmentActivity
        if (activity == null) {
            moveToMain()
            return
        }
        val dialog = AlertDialogFragment.newInstance(message, object : AlertDialogFragment.DialogListener {
            override fun onPositiveButtonClick() {
                moveToMain()
            }

            override fun onNegativeButtonClick() {}
        })
        // Not cancelable, so back or an outside tap cannot close it; the positive button is the
        // only way on, and the negative button does nothing.
        dialog.isCancelable = false
        dialog.showDialog(
            activity.supportFragmentManager,
            dialog.tag
        )
    }

    private fun moveToMain() {
        val intent = MyApplication.getInstance().activityLocator.mainActivityIntent
        // CLEAR_TASK with NEW_TASK starts main as the root of a new task; NEW_TASK is also needed
        // because the start below uses the application context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // The location dialog is requested only when the account was new at construction time and
        // in-store mode is enabled.
        if (isNewAccount && resourceUtils.getBoolean(R.bool.enable_in_store_mode)) {
            // Show location dialog first on main
            MainActivity.setShowLocationDialogFirst(intent)
        }
        // The current top activity, if any, is finished before main starts.
        val topActivity = MyApplication.getInstance().currentActivity
        topActivity?.finish()
        MyApplication.getAppContext().startActivity(intent)
    }

    // Send ga event
    private fun sendEvent(event: Event, faAutoSend: Boolean = true) {
        gaManager.trackingEvent(event, faAutoSend)
    }

    /**
     * A null URL never matches, so postMessage rejects messages while pageUrl is still unset.
     */
    private fun isMatchDomain(url: String?): Boolean {
        url ?: return false
        return MGReWebViewUtil.isSameDomain(url, MGRE_DOMAIN)
    }

    /**
     * Dispatches on the URI host. A message query parameter, such as ?message=Bye with the logout
     * host, shows an alert whose positive button runs the action; without one the action runs at
     * once. Returns true only for the two known hosts.
     */
    override fun onHookWebViewScheme(view: WebView, url: String): Boolean {
        val fragmentActivity = MGReViewUtils.getActivity(view) as? FragmentActivity ?: return false
        val uri = Uri.parse(url)
        val message = uri.getQueryParameter("message")
        when (uri.host) {
            resourceUtils.getString(R.string.web_view_scheme_host_logout) -> {
                // Log out
                val action = {
                    AccountManager.getInstance().onLogout()
                    if (!fragmentActivity.isDestroyed) {
                        // The application context is not an Activity, so moveToWalkThrough
                        // finishes nothing and only starts the walkthrough.
                        moveToWalkThrough(fragmentActivity.applicationContext)
                    }
                }
                if (message == null) {
                    action()
                } else {
                    showAlert(view, message, action)
                }
                return true
            }
            resourceUtils.getString(R.string.web_view_scheme_host_close_window) -> {
                // Finish current activity
                val action = {
                    fragmentActivity.finish()
                }
                if (message == null) {
                    action()
                } else {
                    showAlert(view, message, action)
                }
                return true
            }
        }
        return false
    }

    /**
     * With no context or fragment manager the alert is not shown and the action never runs; the
     * negative button also skips it.
     */
    private fun showAlert(view: WebView, message: String, action: () -> Unit) {
        view.context?.let { context ->
            val fragmentManager = MGReViewUtils.getFragmentManager(context)
            if (fragmentManager != null) {
                AlertDialogFragment
                    .newInstance(message)
                    .setDialogListener(object : AlertDialogFragment.DialogListener {
                        override fun onPositiveButtonClick() {
                            action.invoke()
                        }

                        override fun onNegativeButtonClick() {}
                    })
                    .show(fragmentManager, null)
            }
        }
    }

    /**
     * When the context is an Activity it is finished first; NEW_TASK lets the start work from a
     * non-Activity context, and CLEAR_TOP clears activities above an existing walkthrough.
     */
    fun moveToWalkThrough(context: Context) {
        val activity = context as? Activity
        val intent = MGReBaseApplication.getInstance().activityLocator.walkThroughIntent.apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        activity?.finish()
        context.startActivity(intent)
    }
}

/*
 * Connects a WebView to the app's account flow. It supplies SSO headers for the site's domain,
 * opens new-window requests in a fresh web view activity, and handles JSON messages passed to
 * postMessage. An authenticate message is parsed, saved as the account, tracked and broadcast, and
 * then the device token is registered. An update message is only tracked. Both paths end in a
 * non-cancelable dialog whose positive button restarts the main activity, or go straight to the
 * main activity when no FragmentActivity can be found. onWebViewInitialize installs the JavaScript
 * interface that is handed this listener and enables multiple windows.
 */
package jp.tallevel.app.web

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
import jp.tallevel.webview.datamodel.MGReSso
import jp.tallevel.webview.ui.MGReWebViewActivity
import jp.tallevel.webview.ui.base.MGReWebviewInterfaceImpl

import org.json.JSONObject

/**
 * isNewAccount is evaluated once, when the listener is built, so signing in later does not change
 * it; moveToMain relies on that snapshot to tell a brand-new registration from an existing
 * account.
 */
class MGReSimpleWebViewListener(
    private val prefs: SharedPreferencesManager = SharedPreferencesManager.getInstance(),
    private val isNewAccount: Boolean = !AccountManager.isAuthorized(),
    private val resourceUtils: ResourceUtils = ResourceUtils,
    private val gaManager: GAManagerInterface = MGReBaseApplication.getGAManagerInterface()
) : MGReWebViewListener {

    companion object {
        private const val MGRE_DOMAIN = "tallevel.jp"

        private const val TYPE_AUTHENTICATE = "authenticate"
        private const val TYPE_UPDATE_ACCOUNT = "updateAccount"
        private const val KEY_NAME = "name"
        private const val KEY_CONTENT = "content"

        // headers
        private const val X_OS = "x-os"
        private const val X_OS_VERSION = "x-os-version"
        private const val X_TERM_NAME = "x-term-name"
        private const val X_APP_VERSION = "x-app-version"
        private const val X_API_KEY = "x-api-key"
        private const val X_AUTHORIZATION_HEADER = "X-Authorization"
    }

    /**
     * Headers are built only when a stored authorization header exists; otherwise the elvis yields
     * an empty map, so with no token the result is a single MGReSso for the domain with no headers
     * at all.
     */
    override fun getSsoList(): List<MGReSso> {
        val accessToken = prefs.authorizationHeader
        val headers: Map<String, String>? = accessToken?.let {
            mapOf(
                X_OS to "android",
                X_OS_VERSION to Build.VERSION.RELEASE,
                X_TERM_NAME to Build.MODEL,
                X_APP_VERSION to MGReUtility.getVersion(),
                X_API_KEY to ResourceUtils.getString(R.string.app_api_core_realm_key),
                X_AUTHORIZATION_HEADER to accessToken
            )
        } ?: mapOf()
        return listOf(MGReSso(MGRE_DOMAIN, null, headers))
    }

    override fun onCreateNewWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
        if (view == null) return false
        // requestFocusNodeHref fills the message's data bundle with the focused link under "url";
        // if no link is found, false is returned so the WebView opens no window.
        val href = view.handler.obtainMessage().let {
            view.requestFocusNodeHref(it)
            it.data.getString("url")
        } ?: return false
        val context = view.context
        val uri = Uri.parse(href)

        // Starting the activity with the view's own context keeps the new page in the current
        // task; returning true reports the request as handled.
        context.startActivity(MGReWebViewActivity.createIntent(uri))

        return true
    }

    override fun onWebViewInitialize(view: WebView, url: String): Boolean {
        view.addJavascriptInterface(MGReWebviewInterfaceImpl(this, view), "MGReWebviewInterface")
        // Without multiple-window support the WebView would not call onCreateNewWindow for
        // target=_blank links or window.open.
        view.settings.setSupportMultipleWindows(true)
        return false
    }

    /**
     * Expects a JSON object such as {"name":"authenticate","content":"..."}, where content is read
     * as a string and parsed again by Moshi; every path returns false.
     */
    override fun postMessage(message: String, view: WebView?): Boolean {
        MGReLogger.d("postMessage: $message")
        val name = getName(message)
        val content = getContent(message)

        // If Moshi yields null or saveAccount fails, the method returns before any event,
        // broadcast or dialog; any exception is logged and ignored.
        if (name == TYPE_AUTHENTICATE && content != null) {
            try {
                val adapter = MoshiHolder.getMoshi().adapter(Authenticate::class.java)
                val authenticate = adapter.fromJson(content) ?: return false
                if (!AccountManager.getInstance().saveAccount(authenticate)) {
                    return false
                }
                val category = resourceUtils.getString(R.string.ea_mgre_sign_up_category)
                val action = resourceUtils.getString(R.string.ea_mgre_sign_up_action)
                sendEvent(Event(category, action))

                RxEventBus.post(AccountStatusChangeEvent(authenticate.account.status))

                val completedMessage = resourceUtils.getString(R.string.account_registered)

                // The completion dialog is shown only after device-token registration reports
                // completion, so the user moves on only once the token step has finished.
                registerDeviceToken(view, completedMessage)

            } catch (e: Exception) {
                MGReLogger.w(e)
            }
            return false
        } else if (name == TYPE_UPDATE_ACCOUNT) {
            val category = resourceUtils.getString(R.string.ea_mgre_account_info_edit_category)
            val action = resourceUtils.getString(R.string.ea_mgre_account_info_edit_action)
            sendEvent(Event(category, action))

            val message = resourceUtils.getString(R.string.account_info_update_completed_message)
            doOnComplete(view, message)
        }

        return false
    }

    /**
     * A missing key, non-JSON text or a non-object root all give null, which matches neither
     * message type; getContent below follows the same rule.
     */
    private fun getName(json: String): String? {
        return try {
            JSONObject(json).getString(KEY_NAME)
        } catch (e: Exception) {
            MGReLogger.d(e)
            null
        }
    }

    private fun getContent(json: String): String? {
        return try {
            JSONObject(json).getString(KEY_CONTENT)
        } catch (e: Exception) {
            MGReLogger.d(e)
            null
        }
    }

    private fun registerDeviceToken(webview: WebView?, message: String) {
        val listener = object : RegisterDeviceTokenManager.RegisterDeviceTokenListener {
            override fun onComplete() {
                doOnComplete(webview, message)
            }
        }
        val manager = RegisterDeviceTokenManager(listener)
        manager.registerDeviceToken()
    }

    private fun doOnComplete(webview: WebView?, message: String) {
        // Activityを持っていなければ、とりあえず次へ
        val activity = MGReViewUtils.getActivity(webview) as? FragmentActivity ?: run {
            moveToMain()
            return
        }

        val listener = object : AlertDialogFragment.DialogListener {
            override fun onPositiveButtonClick() {
                moveToMain()
            }

            override fun onNegativeButtonClick() {
                // 何もしない
            }
        }

        val dialog = AlertDialogFragment.newInstance(
            message,
            listener
        )
        // Back and outside touches cannot dismiss the dialog, so the user must press one of its
        // buttons.
        dialog.isCancelable = false
        dialog.showDialog(activity.supportFragmentManager, dialog.tag)
    }

    private fun moveToMain() {
        val intent = MyApplication.getInstance().activityLocator.mainActivityIntent
        // NEW_TASK is required because the intent is started from the application context, and
        // CLEAR_TASK drops the web view screens beneath the main activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // 新規作成した時のみ、位置情報ダイアログを最初に表示する
        if (isNewAccount && resourceUtils.getBoolean(R.bool.enable_in_store_mode)) {
            MainActivity.setShowLocationDialogFirst(intent)
        }
        // The current activity is finished before the main activity starts, so that screen does
        // not remain when it is reached by other means than the cleared task.
        MyApplication.getInstance().currentActivity?.finish()
        MyApplication.getAppContext()!!.startActivity(intent)
    }

    /**
     * faAutoSend defaults to true, and every call in this class uses that default.
     */
    private fun sendEvent(event: Event, faAutoSend: Boolean = true) {
        gaManager.trackingEvent(event, faAutoSend)
    }
}

/*
 * Drives a WebView that is pointed at the face service domain. Pages on that domain load with an
 * SSO entry that carries the stored face token as a header. A registered callback URI is
 * intercepted, and a token is read from its query and attached through FaceAccountManager. On
 * success, the account is saved, the face token is stored, the cart is refreshed and the device
 * token is registered, and then the app restarts into the main screen. isNewAccount is captured
 * when the listener is built, so it reflects the authorization state from before the attach.
 */
package jp.tallevel.app.web

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import jp.tallevel.app.MyApplication
import jp.tallevel.app.R
import jp.tallevel.app.account.saveAccount
import jp.tallevel.app.datamodel.Login
import jp.tallevel.app.datamodel.util.LoginResultUtils
import jp.tallevel.app.manager.FaceAccountManager
import jp.tallevel.app.service.cart.CartManager
import jp.tallevel.app.ui.MainActivity
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.toolkit.sp.SharedPreferencesManager
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.toolkit.widget.AlertDialogFragment
import jp.tallevel.core.ui.util.MGReViewUtils
import jp.tallevel.face.FaceUtils
import jp.tallevel.walkthrough.kotlin.manager.RegisterDeviceTokenManager
import jp.tallevel.webview.MGReWebViewListener
import jp.tallevel.webview.MGReWebViewUtil
import jp.tallevel.webview.datamodel.MGReSso
import jp.tallevel.webview.loadUrlWithSso
import androidx.fragment.app.FragmentActivity

class FaceWebViewListener(
        private val prefs: SharedPreferencesManager = SharedPreferencesManager.getInstance(),
        private val isNewAccount: Boolean = !AccountManager.isAuthorized(),
        private val resourceUtils: ResourceUtils = ResourceUtils
) : MGReWebViewListener {
    override fun getSsoList(): List<MGReSso> {
        // If no face data or token is stored, the header map is empty, so the SSO entry still
        // exists but sends no token header.
        val header = prefs.face?.token?.let { mapOf(X_MGRE_FACE_TOKEN to it) }
                ?: emptyMap()
        return listOf(
                MGReSso(
                        FaceUtils.getFaceSsoDomain(),
                        null,
                        header,
                        null
                )
        )
    }

    override fun onWebViewInitialize(view: WebView, url: String): Boolean {
        // Returning false for URLs outside the face SSO domain leaves their loading to the caller.
        if (isMatchDomain(url).not()) return false
        view.loadUrlWithSso(url, ssoList)
        return true
    }

    override fun onOverrideUriLoading(view: WebView, url: String): Boolean {
        val uri = Uri.parse(url)

        // Only registered URIs are consumed here; all other URLs fall back to the interface's
        // default handling.
        if (FaceUtils.isRegisteredUri(uri).not()) {
            return super.onOverrideUriLoading(view, url)
        }
        // The query parameter name comes from a string resource, so changing that resource changes
        // which parameter is read.
        val token = uri.getQueryParameter(resourceUtils.getString(R.string.face_webview_scheme_path_token))
        if (token.isNullOrBlank()) {
            // 不正なスキーマを想定
            attachFailed(view)
        } else {
            FaceAccountManager.attachToken(token, object : FaceAccountManager.AttachTokenCallback {
                override fun onSuccess(login: Login) = attachSuccess(view, login)

                override fun onFail(errorMessage: String) = attachFailed(view)

                override fun onComplete() {}
            })
        }
        // Every registered URI returns true, even when the attach fails, so the WebView never
        // loads it itself.
        return true
    }

    private fun attachSuccess(view: WebView, login: Login) {
        val loginResult = LoginResultUtils.toLoginResult(login, null)
        // If saving fails, the face token, cart and device token steps are all skipped, and only a
        // general error alert is shown.
        if (!AccountManager.getInstance().saveAccount(login, loginResult)) {
            showAlert(view, resourceUtils.getString(R.string.error_general))
            return
        }

        FaceAccountManager.saveToken(login.faceResponse)
        CartManager.update()
        // moveToMain runs only from the registration completion callback, so navigation waits
        // until registration finishes.
        registerDeviceToken()
    }

    private fun showAlert(view: WebView, message: String) {
        // If the view's activity is not a FragmentActivity, no dialog is shown and the call does
        // nothing.
        val activity = MGReViewUtils.getActivity(view) as? FragmentActivity ?: return

        AlertDialogFragment.newInstance(
                message,
                object : AlertDialogFragment.DialogListener {
                    override fun onNegativeButtonClick() {}

                    override fun onPositiveButtonClick() {}
                }
        ).let {
            it.showDialog(activity.supportFragmentManager, it.tag)
        }
    }

    private fun attachFailed(view: WebView) {
        val activity = MGReViewUtils.getActivity(view) as? FragmentActivity ?: return

        AlertDialogFragment.newInstance(
                resourceUtils.getString(R.string.face_registered_after_attach_is_error_message),
                object : AlertDialogFragment.DialogListener {
                    override fun onPositiveButtonClick() = showLogin(view)

                    override fun onNegativeButtonClick() {}
                }
        ).also {
            // The dialog cannot be dismissed by cancelling, so the user must press a button; only
            // the positive button leads to the account connection screen.
            it.isCancelable = false
        }.let {
            it.showDialog(activity.supportFragmentManager, it.tag)
        }
    }

    private fun showLogin(view: WebView) {
        val activity = MGReViewUtils.getActivity(view) as? FragmentActivity ?: return

        val intent = MGReBaseApplication.getInstance().activityLocator.accountConnectionIntent
        activity.startActivity(intent)
    }

    private fun registerDeviceToken() {
        RegisterDeviceTokenManager(object : RegisterDeviceTokenManager.RegisterDeviceTokenListener {
            override fun onComplete() = moveToMain()
        }).registerDeviceToken()
    }

    private fun moveToMain() {
        val intent = MyApplication.getInstance().activityLocator.mainActivityIntent.apply {
            // NEW_TASK is required because the intent is started from the application context, and
            // CLEAR_TASK drops the existing back stack.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // Example: a user who was not authorized when the listener was created, in a build where
        // enable_in_store_mode is true, gets the location dialog first; an already authorized user
        // never does.
        val enableLocation = isNewAccount && resourceUtils.getBoolean(R.bool.enable_in_store_mode)
        if (enableLocation) {
            MainActivity.setShowLocationDialogFirst(intent)
        }
        // The tracked current activity is finished before the main one starts; if no activity is
        // tracked, nothing is finished.
        MyApplication.getInstance().currentActivity?.finish()
        MyApplication.getAppContext().startActivity(intent)
    }

    private fun isMatchDomain(url: String?): Boolean {
        // A null URL never matches, so onWebViewInitialize returns false for it.
        if (url == null) return false
        return MGReWebViewUtil.isSameDomain(url, FaceUtils.getFaceSsoDomain())
    }

    companion object {
        private const val X_MGRE_FACE_TOKEN = "x-mgre-face-token"
    }
}

/*
 * Signs a user into a shop site inside a WebView by intercepting page loads on the SSO target
 * domain. Register-path URLs get the preset registration parameters posted once, and other https
 * URLs on that domain get a login POST to the SSO login URL. A registration-completed URL triggers
 * a completion event or dialog, and a point-merge success path shows a dialog that restarts the
 * main activity. Shared flags record whether registration was tried, whether the login POST was
 * sent and whether the user counts as logged in; once logged in, loads go to the default handling.
 */
package jp.tallevel.webview.ec

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView

import androidx.fragment.app.FragmentActivity

import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.toolkit.widget.AlertDialogFragment
import jp.tallevel.core.ui.util.MGReViewUtils
import jp.tallevel.membership.MembershipModule
import jp.tallevel.webview.MGReWebViewListener
import jp.tallevel.webview.datamodel.ec.FutureShopSso

open class FutureShopWebViewListener(
  private val futureShopSso: FutureShopSso,
  private val isStandalone: Boolean = FutureShopUtils.isStandalone()
) : MGReWebViewListener {

  /**
   * Exists only in standalone mode, so its page-finished hook runs only then.
   */
  private val fsStandalone = if (isStandalone) FutureShopStandalone() else null
  /**
   * Limits the preset registration POST to one per listener; later register URLs are loaded with a
   * plain GET.
   */
  private var isPresetRegisterAttempted = false
  /**
   * Nothing in this class resets it to false; while true, onOverrideUriLoading and onReload stop
   * intercepting login URLs.
   */
  private var isLoggedIn = false
  private var isLoginPostDone = false
  /**
   * Set by onReload and consumed by the next onPageStarted.
   */
  private var shouldClearHistory = false

  /**
   * Mutable so collaborators can be replaced after construction; backToActivity and
   * showPointMergeSuccessDialog call MGReViewUtils directly instead.
   */
  var resourceUtils: ResourceUtils = ResourceUtils
  var mgreViewUtils: MGReViewUtils = MGReViewUtils
  var accountManager: AccountManager = AccountManager.getInstance()
  var cookieManager: CookieManager = CookieManager.getInstance()

  override fun onWebViewInitialize(view: WebView, url: String): Boolean {
    // shouldLogin excludes register paths, so cookies are wiped only before a login load. The
    // removal callback does nothing.
    if (shouldLogin(url)) {
      cookieManager.removeAllCookies {
      }
    }
    return when {
      shouldRegister(url) -> {
        register(view, url)
      }
      shouldLogin(url) -> {
        login(view, url)
      }
      else -> {
        super.onWebViewInitialize(view, url)
      }
    }
  }

  override fun onOverrideUriLoading(view: WebView, url: String): Boolean {
    // Runs first so that a target-domain URL reached after the login POST marks the user logged
    // in. Such a URL then goes to default handling instead of being posted again.
    updateLoginFlag(view, url)
    return when {
      shouldRegister(url) -> {
        register(view, url)
      }
      isRegisterCompleted(url) -> {
        isLoggedIn = true
        onRegisterCompleted(view, url)
      }
      isPointMergeSuccessUrl(url) -> {
        showPointMergeSuccessDialog(view.context)
        // 以降、URLのロード不要のため false
        false
      }
      else ->
        if (isLoggedIn) {
          super.onOverrideUriLoading(view, url)
        } else {
          when {
            shouldLogin(url) -> {
              login(view, url)
            }
            else -> {
              super.onOverrideUriLoading(view, url)
            }
          }
        }
    }
  }

  override fun onPageStarted(view: WebView, url: String) {
    // The flag is cleared on use, so history is dropped at most once per onReload re-login.
    if(shouldClearHistory) {
      shouldClearHistory = false
      view.clearHistory()
    }
    super.onPageStarted(view, url)
  }

  override fun onPageFinished(view: WebView, url: String) {
    // The custom script, when set, is evaluated after every finished page.
    FutureShopUtils.customJavaScript?.let { jsSnippet ->
      view.evaluateJavascript(jsSnippet) {
        MGReLogger.d("[javascript:evaluateJavascripturl] url = $url, snippet = $jsSnippet")
      }
    }
    fsStandalone?.doOnPageFinished(view, url)
    super.onPageFinished(view, url)
  }

  /**
   * Query parts are stripped from the configured path before comparing. For example, "/regist?a=1"
   * becomes "/regist?" and then "/regist"; a path without "?" is compared unchanged.
   */
  fun shouldRegister(url: String): Boolean {
    return try {
      (Uri.parse(url).host == futureShopSso.targetDomain)
          && (Uri.parse(url).path == futureShopSso.registerPath?.replaceAfterLast("?", "")?.removeSuffix("?"))
    } catch (e: Exception) {
      MGReLogger.d(e)
      false
    }
  }

  fun isRegisterCompleted(url: String): Boolean =
    try {
      (Uri.parse(url).host == futureShopSso.targetDomain)
          && (Uri.parse(url).path == futureShopSso.registerCompletedPath?.replaceAfterLast("?", "")?.removeSuffix("?"))
    } catch (e: Exception) {
      MGReLogger.d(e)
      false
    }

  /**
   * Marks the user logged in before loading, so later target-domain URLs are not turned into login
   * POSTs. Returns true on both branches.
   */
  fun register(view: WebView, url: String): Boolean {
    isLoggedIn = true
    return futureShopSso.toRegisterParam()?.takeIf { !isPresetRegisterAttempted }?.let { s ->
      isPresetRegisterAttempted = true
      MGReLogger.d("FutureShop login invoking; postUrl=$url")
      view.postUrl(url, s.toByteArray())
      true
    } ?: let {
      MGReLogger.d("FutureShopSecret is null, loading url=$url")
      view.loadUrl(url)
      true
    }
  }

  /**
   * Returns false on every path. Unauthorized accounts only get the event. Otherwise a blank
   * dialog message skips the dialog.
   */
  open fun onRegisterCompleted(view: WebView, url: String): Boolean {
    if(isStandalone) {
      return false
    }
    if(!accountManager.isAuthorized()) {
      RxEventBus.post(FutureShopRegistrationCompletedEvent())
      return false
    }

    val showDialog = resourceUtils.getString(R.string.future_shop_register_completed_dialog_message)
    if (showDialog.isNullOrBlank()) {
      moveToMembersCard(view)
    } else {
      showDialog(showDialog, view) {
        moveToMembersCard(view)
      }
    }
    return false
  }

  fun backToActivity(view: WebView) {
    // Uses the view's activity, then the app's current activity; if both are null, nothing is
    // finished.
    val activity = MGReViewUtils.getActivity(view) ?: MGReBaseApplication.getInstance().currentActivity ?: return
    activity.finish()
  }

  fun moveToMembersCard(view: View) {
    RxEventBus.post(FutureShopRegistrationCompletedEvent())
  }

  fun showDialog(message: String, view: WebView, executable: () -> Unit) {
    val activity = mgreViewUtils.getActivity(view) as? FragmentActivity
    // Without a FragmentActivity, the action runs at once so completion still happens.
    if (activity == null) {
      executable.invoke()
      return
    }
    val fragment = AlertDialogFragment
      .newInstance(
        message, object : AlertDialogFragment.DialogListener {
      override fun onPositiveButtonClick() {
        executable.invoke()
      }

      override fun onNegativeButtonClick() {}
    })
    // The dialog cannot be dismissed by back or an outside tap, and only the positive button runs
    // the action.
    fragment.isCancelable = false
    val fm = activity.supportFragmentManager
    fragment.showDialog(fm, fragment.tag)
  }


  fun shouldLogin(url: String): Boolean =
    try {
      val uri = Uri.parse(url)
      when {
        // Non-https URLs are never intercepted; for example, http on the target domain gives
        // false.
        uri.scheme != "https" -> {
          false
        }
        uri.host == futureShopSso.targetDomain && !shouldRegister(url) && !isRegisterCompleted(url) -> {
          true
        }
        else -> {
          false
        }
      }
    } catch (e: Exception) {
      MGReLogger.d(e)
      false
    }

  /**
   * The parameters are posted to loginUrl, not to the requested url. Without parameters, the url
   * is loaded with a GET and isLoginPostDone stays false. Returns true on both branches.
   */
  fun login(view: WebView, url: String): Boolean =
    futureShopSso.toLoginParam(url)?.let { s: String ->
      // Clear session cookies before posting the login parameters
      cookieManager.removeSessionCookies {}
      with(futureShopSso.loginUrl) {
        MGReLogger.d("FutureShop login invoking; postUrl=$this")
        view.postUrl(this, s.toByteArray())
      }
      isLoginPostDone = true
      true
    } ?: let {
      MGReLogger.d("FutureShopSecret is null, loading url=$url")
      view.loadUrl(url)
      true
    }

  private fun updateLoginFlag(webview: WebView, url: String) {
    if(isLoggedIn) {
      return
    }
    // Requires a login POST to have been sent, so the first interception still posts. Clearing
    // history removes pages from before the login from back navigation.
    if (shouldLogin(url) && isLoginPostDone) {
      isLoggedIn = true
      webview.clearHistory()
    }
  }

  fun isPointMergeSuccessUrl(url: String): Boolean {
    val suffix = resourceUtils.getString(R.string.future_shop_point_merge_success_suffix_url)
    return try {
      // The whole path must equal the resource string; a path that merely ends with it gives
      // false.
      Uri.parse(url).path == suffix
    } catch (e: Exception) {
      MGReLogger.d(e)
      false
    }
  }

  open fun showPointMergeSuccessDialog(context: Context?) {
    // With a null context, the app context is used. If no fragment manager is found, no dialog is
    // shown.
    val ctx = context ?: MGReBaseApplication.getAppContext()
    val fm = MGReViewUtils.getFragmentManager(ctx) ?: return
    val showMembersCard = resourceUtils.getBoolean(R.bool.future_shop_show_members_card_on_point_merge_success)
    val message = resourceUtils.getString(R.string.future_shop_point_merge_success_message)
    val fragment = AlertDialogFragment.newInstance(message)
    fragment.setDialogListener(object : AlertDialogFragment.DialogListener {
      override fun onPositiveButtonClick() {
        // Restarts the main activity as a new task, clearing the old one. It carries the
        // membership URL scheme as data only when the resource flag is set.
        val intentRoot = MGReBaseApplication.getInstance().activityLocator.mainActivityIntent.apply {
          flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        if (showMembersCard) {
          val uri = Uri.parse(MembershipModule.getUrlScheme())
          intentRoot.data = uri
        }
        ctx.startActivity(intentRoot)
        fragment.dismiss()
      }

      override fun onNegativeButtonClick() {}
    })
    fragment.isCancelable = false
    fragment.showDialog(fm, fragment.tag)
  }

  override fun onReload(view: WebView?, url: String): Boolean {
    if (view == null) {
      return false
    }
    if (shouldLogin(url) && !isLoggedIn) {
      return futureShopSso.toLoginParam(url)?.let {
        shouldClearHistory = true
        login(view, url)
        // This return leaves onReload itself, so true is returned after the re-login. Missing
        // parameters give false.
        return true
      } ?: false
    }
    return false
  }

  override fun onWebViewInitializeToDisableSso(view: WebView, url: String): Boolean {
    // Compares with futureShopSso.domain rather than targetDomain. A URL that fails to parse is
    // not caught here.
    if (Uri.parse(url).host != futureShopSso.domain) {
      return false
    }
    cookieManager.removeAllCookies {
      MGReLogger.d("all cookies are removed.")
    }
    return true
  }
}

/*
 * Shows the login page in a WebView and turns its final navigation into an account attach request.
 * The listener set in init inspects each URL the page moves to; once one carries both unique_id
 * and code, they go to the presenter. On success the presenter calls onLoginSuccess, which
 * finishes the activity with RESULT_OK. API errors reported to this view are passed on to the
 * hosting activity when it implements ApiErrorReceiver.
 */
package jp.tallevel.app.web.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import jp.tallevel.app.R
import jp.tallevel.app.api.repository.AttachApi
import jp.tallevel.core.RetryAction
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.webview.MGReWebViewListener
import jp.tallevel.webview.ui.MGReWebViewFragment

/**
 * WebView ログイン.
 */
class WebLoginFragment: MGReWebViewFragment(), WebLoginContract.View {

  lateinit var presenter: WebLoginContract.Presenter

  /**
   * The login page finishes by moving to a URL carrying unique_id and code; that URL is not loaded
   * but attached to the account.
   */
  inner class MyWebViewListener : MGReWebViewListener {
    override fun onOverrideUriLoading(view: WebView, url: String): Boolean {
      val uri = Uri.parse(url)
      // If either parameter is missing, false is returned and the URL is left to normal handling.
      // For example, ?unique_id=a1&code=xyz yields AttachParameters("a1", "xyz") and returns true.
      val uniqueId = uri.getQueryParameter("unique_id") ?: return false
      val code = uri.getQueryParameter("code") ?: return false
      presenter.attach(AttachApi.AttachParameters(uniqueId, code))
      return true
    }
  }

  init {
    customListener = MyWebViewListener()
  }

  override fun createFragmentFactory(): FragmentFactory {
    return object : FragmentFactory() {
      override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // Recreation by class name goes through newInstance, so the fragment again gets the
        // LOGIN_URL arguments; any other class uses the default factory.
        if (className == WebLoginFragment::class.java.name) {
          return WebLoginFragment.newInstance()
        }
        return super.instantiate(classLoader, className)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // The presenter is assigned before super.onCreate because the listener reads this lateinit
    // property, and a URL callback that arrived before assignment would throw.
    presenter = createPresenter()
    super.onCreate(savedInstanceState)
  }

  override fun createPresenter(): WebLoginContract.Presenter {
    return WebLoginPresenter(this)
  }

  override fun checkForceUpdate() {
    getApiErrorReceiver()?.checkForceUpdate()
  }
  override fun showReLogin() {
    getApiErrorReceiver()?.showReLogin()
  }

  override fun showAlert(message: String) {
    getApiErrorReceiver()?.showAlert(message)
  }
  override fun showMaintenanceAlert(message: String) {
    getApiErrorReceiver()?.showMaintenanceAlert(message)
  }
  override fun showRestartApplicationAlert(message: String) {
    getApiErrorReceiver()?.showRestartApplicationAlert(message)
  }
  override fun showSnackbar(message: String, retry: RetryAction?) {
    getApiErrorReceiver()?.showSnackbar(message, retry)
  }

  override fun showLoading(loading: Boolean) {
  }

  override fun onLoginSuccess() {
    val intent = Intent()
    activity?.setResult(Activity.RESULT_OK, intent)
    activity?.finish()
  }

  /**
   * Returns null when the fragment is detached or the activity does not implement
   * ApiErrorReceiver; in that case the forwarding methods above do nothing.
   */
  private fun getApiErrorReceiver(): ApiErrorReceiver? {
    return activity as? ApiErrorReceiver
  }

  companion object {
    /**
     * The URL is read from resources once, when the companion object is initialized.
     */
    private val LOGIN_URL = ResourceUtils.getString(R.string.login_url)

    fun newInstance(): WebLoginFragment {
      val fragment = WebLoginFragment()
      val args = MGReWebViewFragment.createBundle(LOGIN_URL)
      fragment.arguments = args
      return fragment
    }
  }
}

/*
 * Hosts the WebView login screen by supplying WebLoginFragment as its content, and acts as the
 * ApiErrorReceiver that the fragment forwards API errors to. Snackbars, a non-cancelable alert and
 * the maintenance dialog are shown from here. Requests to restart the application, log in again or
 * check for a forced update are ignored.
 */
package jp.tallevel.app.web.login

import android.content.Intent
import android.view.View

import androidx.fragment.app.FragmentManager

import jp.tallevel.app.R
import jp.tallevel.app.ui.dialog.MaintenanceDialog
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.RetryAction
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.toolkit.widget.AlertDialogFragment
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.core.ui.snackbar.SnackbarManager
import jp.tallevel.webview.ui.MGReWebViewActivity
import jp.tallevel.webview.ui.MGReWebViewFragment

/**
 * ログイン画面Activity.
 *
 */
class WebLoginActivity: MGReWebViewActivity(), ApiErrorReceiver {

  override fun newFragmentInstance(): MGReWebViewFragment {
    return WebLoginFragment.newInstance()
  }

  override fun showSnackbar(message: String, retry: RetryAction?) {
    // Without a retry action the snackbar carries only the message; with one, it gets a button
    // labeled with the retry string, and tapping it calls retry.retry().
    if (retry == null) {
      SnackbarManager.getInstance().show(findViewById<View>(R.id.container), message)
    } else {
      SnackbarManager.getInstance().show(
        findViewById<View>(R.id.container),
        message,
        SnackbarManager.Action(ResourceUtils.getString(R.string.retry)) { retry.retry() })
    }
  }
  override fun showAlert(message: String) {
    val fragment = AlertDialogFragment.newInstance(message)
    fragment.setDialogListener(object : AlertDialogFragment.DialogListener {
      override fun onPositiveButtonClick() {
        fragment.dismiss()
      }

      override fun onNegativeButtonClick() {
        // nop
      }
    })
    // Back presses and outside taps cannot cancel the dialog, so it closes through the positive
    // button, whose listener dismisses it; the negative button does nothing.
    fragment.isCancelable = false
    val supportFragmentManager: FragmentManager = supportFragmentManager
    fragment.showDialog(supportFragmentManager, fragment.tag)
  }
  override fun showMaintenanceAlert(message: String) {
    MaintenanceDialog.show(supportFragmentManager, message)
  }
  override fun showRestartApplicationAlert(message: String) {
    // 何もしない
  }
  override fun showReLogin() {
    // 何もしない
  }
  override fun checkForceUpdate() {
    // 何もしない
  }

  companion object {

    /**
     * The intent is built from the application context, so the caller needs no Activity instance
     * to create it.
     */
    fun createIntent(): Intent {
      return Intent(MGReBaseApplication.getAppContext(), WebLoginActivity::class.java)
    }
  }
}

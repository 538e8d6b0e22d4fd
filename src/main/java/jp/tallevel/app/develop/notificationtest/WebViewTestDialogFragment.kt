/*
 * Builds a developer dialog that opens a typed URL in one of three ways, chosen by radio button:
 * an in-app web view activity, Chrome Custom Tabs, or the system browser. onCreateDialog inflates
 * the binding and wires the button to openUrl. openUrl rejects empty input, parses the text into a
 * Uri and hands it to the matching opener. Each opener catches exceptions and shows their message
 * as a toast, so a failed launch never escapes the click handler.
 */
package jp.tallevel.app.develop.notificationtest

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil

import jp.tallevel.app.R
import jp.tallevel.app.databinding.DevelopFragmentWebviewTestBinding
import jp.tallevel.core.toolkit.customtabsclient.ChromeCustomTabsHelper
import jp.tallevel.core.toolkit.customtabsclient.launchUri
import jp.tallevel.util.setOnDebounceClickListener
import jp.tallevel.webview.ui.MGReWebViewActivity

import android.app.Dialog

class WebViewTestDialogFragment : AppCompatDialogFragment() {
  companion object {
    fun newInstance(): WebViewTestDialogFragment {
      return WebViewTestDialogFragment()
    }
  }

  private lateinit var binding: DevelopFragmentWebviewTestBinding

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    val inflater = LayoutInflater.from(dialog.context)
    DataBindingUtil.inflate<DevelopFragmentWebviewTestBinding>(inflater, R.layout.develop_fragment_webview_test, null, false).run {
      binding = this
      button.setOnDebounceClickListener { openUrl() }

      dialog.setContentView(root)
    }
    return dialog
  }

  private fun openUrl() {
    val context = this.context ?: return
    val targetUrl = binding.urlLayout.editText?.text?.toString()
    if (targetUrl.isNullOrEmpty() || targetUrl == "https://") {
      Toast.makeText(context, "URLを入力してください", Toast.LENGTH_LONG).show()
      return
    }
    // The try is an expression; on failure the toast is shown and openUrl returns without opening
    // anything.
    val targetUri = try {
      Uri.parse(targetUrl)
    } catch (e: Exception) {
      Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
      return
    }

    // With no radio button checked the id is -1, which matches no branch, so the tap does nothing.
    val selectedRadioId = binding.radioGroup.checkedRadioButtonId
    if (selectedRadioId == binding.radioButtonWebview.id) {
      openInWebView(targetUri)
    } else if (selectedRadioId == binding.radioButtonChromeCustomTabs.id) {
      openInChromeCustomTabs(targetUri)
    } else if (selectedRadioId == binding.radioButtonSystemBrowser.id) {
      openInSystemBrowser(targetUri)
    }
  }

  private fun openInWebView(uri: Uri) {
    try {
      // Failures such as a missing handler for the intent end up in the toast.
      startActivity(MGReWebViewActivity.createIntent(uri))
    } catch (e: Exception) {
      Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
    }
  }

  private fun openInChromeCustomTabs(uri: Uri) {
    try {
      // Skipped when the fragment has no activity; inside the block, requireActivity returns that
      // same activity.
      activity?.let {
        ChromeCustomTabsHelper.createCustomTabsIntentAffinity(it)
            .launchUri(requireActivity(), uri)
      }
    } catch (e: Exception) {
      Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
    }
  }

  private fun openInSystemBrowser(uri: Uri) {
    try {
      Intent(Intent.ACTION_VIEW, uri).let {
        // NEW_TASK starts the browser in its own task rather than on top of this app's stack.
        it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(it)
      }
    } catch (e: Exception) {
      Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
    }
  }
}

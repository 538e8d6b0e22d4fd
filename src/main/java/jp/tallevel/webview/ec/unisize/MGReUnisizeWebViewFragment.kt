/*
 * Shows a web view fragment that briefly covers its content and completes a pending new-window
 * request. The factory packs its parameters into arguments through createBundle. onViewCreated
 * takes the Message left in the activity companion and puts this fragment's WebView into its
 * transport. It then sends the Message, so the opener's new window renders here.
 */
package jp.tallevel.webview.ec.unisize

import android.os.Bundle
import android.view.View
import android.webkit.WebView

import androidx.core.view.isVisible

import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.webview.MGReWebViewNavigationType
import jp.tallevel.webview.ui.MGReWebViewFragment

class MGReUnisizeWebViewFragment : MGReWebViewFragment() {

    companion object {
        fun newInstance(
            url: String,
            screenView: ScreenView? = null,
            navigationType: MGReWebViewNavigationType? = null,
            canNestedHorizontalScrollable: Boolean = false,
            disableSso: Boolean = false,
        ): MGReUnisizeWebViewFragment {
            return MGReUnisizeWebViewFragment().apply {
                arguments = createBundle(url, screenView, navigationType, canNestedHorizontalScrollable, disableSso)
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Show progressLayout, then hide it after a delay.
        binding.progressLayout.apply {
            isVisible = true
            // Hidden 1000 ms later via the layout's own message queue.
            postDelayed({ isVisible = false }, 1000)
        }

        val msg = MGReUnisizeWebViewActivity.resultMsg
        if(msg != null){
            // If obj is not a WebViewTransport, the Message is still sent but carries no WebView.
            val transport = msg.obj as? WebView.WebViewTransport
            transport?.webView = binding.webView
            msg.sendToTarget()
            // Cleared after sending so a later fragment cannot send the same Message again.
            MGReUnisizeWebViewActivity.resultMsg = null
        }

    }

}

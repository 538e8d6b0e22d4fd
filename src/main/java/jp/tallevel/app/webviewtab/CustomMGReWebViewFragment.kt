/*
 * Builds the root fragment of a web view tab. newInstance creates this subclass and fills its
 * arguments through the base class's createBundle with the page URL and the analytics screen view.
 */
package jp.tallevel.app.webviewtab

import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.webview.ui.MGReWebViewFragment

/**
 * Web view fragment used as the root of a web-view tab.
 */
class CustomMGReWebViewFragment : MGReWebViewFragment() {

    companion object {
        fun newInstance(url: String, screenView: ScreenView): MGReWebViewFragment {
            return CustomMGReWebViewFragment().apply {
                arguments = createBundle(url, screenView)
            }
        }
    }
}

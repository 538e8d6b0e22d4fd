/*
 * Wraps the shared web view fragment for a content tab: newInstance stores the URL and a
 * screen-view value in the arguments, the progress layout is shown while a page loads, and
 * back-history changes are reported to the parent container.
 */
package jp.tallevel.contents.ui.webview

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView

import jp.tallevel.contents.NewsPageSetting
import jp.tallevel.contents.ui.container.ContentContainerInterface
import jp.tallevel.webview.ui.MGReWebViewFragment

/** WebViewページ用Fragment（タブの戻るボタン対応） */
class ContentWebViewPageFragment : MGReWebViewFragment() {

    companion object {
        /**
         * The values go into the arguments bundle rather than fields, so the fragment manager can
         * re-create the fragment with them.
         */
        fun newInstance(url: String, newsPageSetting: NewsPageSetting): ContentWebViewPageFragment {
            return ContentWebViewPageFragment().apply {
                arguments = createBundle(
                    url = url,
                    screenView = newsPageSetting.toScreenView()
                )
            }
        }
    }

    /**
     * The safe cast skips the call when the parent does not implement ContentContainerInterface;
     * hashCode() is passed as this page's identity.
     */
    override fun updateTabs(canGoBack: Boolean) {
        // 親ContainerFragmentの各タブの戻るボタンの表示状態を更新
        (parentFragment as? ContentContainerInterface)
            ?.onPageStackChanged(canGoBack, hashCode())
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        binding.progressLayout.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView, url: String) {
        binding.progressLayout.visibility = View.GONE
    }
}

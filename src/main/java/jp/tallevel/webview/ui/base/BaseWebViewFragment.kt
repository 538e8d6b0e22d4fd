/*
 * Shows one URL in a WebView: newInstance puts the URL in the arguments, and onViewCreated sets
 * the web view and chrome clients and pull-to-refresh, then loads that URL. Main-frame navigations
 * that the base client does not take are passed through the presenter to a use case, which may
 * turn them into in-app page moves; those moves come back through moveUriEvent. When the host
 * activity implements WebViewContainerInterface, page start and load progress drive its indicator,
 * and a finished page stops the refresh spinner. Back and forward navigation do nothing once the
 * binding is gone.
 */
package jp.tallevel.webview.ui.base

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView

import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.FragmentWebviewBaseBinding
import jp.tallevel.core.ui.kotlin.ViewDataBindingFragment
import jp.tallevel.core.ui.util.UriPageMoveListener
import jp.tallevel.webview.CustomWebViewViewInterface
import jp.tallevel.webview.MGReBaseWebViewClient
import jp.tallevel.webview.domain.usecase.WebViewUriActionUseCase

/**
 * URL を表示するだけの WebView 画面（[BaseWebViewActivity] 用）
 */
@Deprecated(message = "MGReWebViewFragment を使う")
class BaseWebViewFragment : ViewDataBindingFragment<FragmentWebviewBaseBinding>(),
    BaseWebViewContract.View, CustomWebViewViewInterface {

    override val viewResourceId = R.layout.fragment_webview_base

    /**
     * The presenter is an inline object with no state of its own, and its view is this fragment,
     * so replacing it changes only how main-frame URLs are routed.
     */
    override var presenter: BaseWebViewContract.Presenter = object : BaseWebViewContract.Presenter {
        override val view: BaseWebViewContract.View = this@BaseWebViewFragment

        // http(s)・about 以外のスキームはアプリ内の画面遷移に回す
        override fun shouldOverrideUrlLoadingAction(uriPageMoveListener: UriPageMoveListener, uri: Uri): Boolean =
            WebViewUriActionUseCase.uriPageMoveManagerAction(uriPageMoveListener, uri)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When isViewRestored() is true, none of the clients, the refresh listener or the initial
        // load below are set up.
        if (isViewRestored()) return
        binding.webView.webViewClient = object : MGReBaseWebViewClient() {
            // The base client decides first. The presenter is asked only when the base client
            // declines and the request is for the main frame, so subframe requests are always left
            // to the WebView.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                super.shouldOverrideUrlLoading(view, request) ||
                    (request.isForMainFrame && presenter.shouldOverrideUrlLoadingAction(this@BaseWebViewFragment, request.url))

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                // The indicator is reset to 0 at every page start, before onProgressChanged
                // reports real values.
                super.onPageStarted(view, url, favicon)
                (activity as? WebViewContainerInterface)?.setIndicatorProgress(0)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // This ends a refresh started by the listener below, and it also runs after the
                // first load.
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                (activity as? WebViewContainerInterface)?.setIndicatorProgress(newProgress)
            }
        }
        binding.swipeRefreshLayout.setOnRefreshListener { binding.webView.reload() }
        // If there are no arguments or no URL string, nothing is loaded.
        arguments?.getString(CONTENT_URL)?.let { binding.webView.loadUrl(it) }
    }

    override fun moveUriEvent(targetId: String?, targetName: String?, targetUriId: Int?, uri: Uri?) {
        // Only the target id and name are passed on; targetUriId and uri are not used.
        MGReBaseApplication.getInstance().moveUriEvent(activity, targetId, targetName)
    }

    override fun canGoBack(): Boolean = isBinding() && binding.webView.canGoBack()

    /**
     * Returns whether a step back was possible and takes it in the same call. It returns false
     * when the binding is gone or the history has nothing earlier.
     */
    override fun goBack(): Boolean = canGoBack().also { if (it) binding.webView.goBack() }

    override fun canGoForward(): Boolean = isBinding() && binding.webView.canGoForward()

    /**
     * Mirrors goBack for forward history, with the same binding guard.
     */
    override fun goForward(): Boolean = canGoForward().also { if (it) binding.webView.goForward() }

    companion object {
        private const val CONTENT_URL = "content_url"

        fun newInstance(url: String): BaseWebViewFragment = BaseWebViewFragment().apply {
            arguments = Bundle().apply { putString(CONTENT_URL, url) }
        }
    }
}

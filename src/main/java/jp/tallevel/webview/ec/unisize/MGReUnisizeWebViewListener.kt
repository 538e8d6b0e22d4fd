/*
 * Controls web views showing SSO sites, enabling cookies and script-opened windows for them.
 * onWebViewInitialize decides once whether the listener stays enabled. Later close events and
 * close-window requests are handled only while it is enabled. New windows open a new page
 * activity, either with a tapped link URL or with an empty URI plus a Message handed over through
 * the activity companion.
 */
package jp.tallevel.webview.ec.unisize

import android.net.Uri
import android.os.Message
import android.webkit.CookieManager
import android.webkit.WebView

import jp.tallevel.app.event.CustomEvent
import jp.tallevel.core.R
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.util.MGReViewUtils
import jp.tallevel.webview.MGReSsoUtils
import jp.tallevel.webview.MGReWebViewListener
import jp.tallevel.webview.MGReWebViewNavigationType

open class MGReUnisizeWebViewListener : MGReWebViewListener {
    /**
     * Public vars, so another CookieManager or MGReSsoUtils can be assigned before initialization.
     */
    var cookieManager: CookieManager = CookieManager.getInstance()
    var mgreSsoUtils: MGReSsoUtils = MGReSsoUtils

    /**
     * Set to false when the initialized URL fails enableUnisize. It is never set back to true.
     */
    private var isEnabled = true

    override fun onCreateNewWindow(
            view: WebView?,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message?
    ): Boolean {
        val view = view ?: return false
        // requestFocusNodeHref fills this message's data bundle with the tapped anchor's url. The
        // value is null when the tap was not on a link.
        val nestedAnchor = view.handler.obtainMessage()
        view.requestFocusNodeHref(nestedAnchor)
        val nestedUrl = nestedAnchor.data.getString("url")
        if(nestedUrl != null) {
            val uri = Uri.parse(nestedUrl)
            val intent = MGReUnisizeWebViewActivity.createIntent(uri, navigationType = MGReWebViewNavigationType.MENU_NAVIGATION)
            view.context.startActivity(intent)
            return true
        }else {
            // With no link URL, the WebView's window Message is parked in the companion. The new
            // activity gets an empty URI, and its fragment later binds its WebView to this
            // Message.
            MGReUnisizeWebViewActivity.resultMsg = resultMsg
            val uri = Uri.EMPTY
            val intent = MGReUnisizeWebViewActivity.createIntent(uri, navigationType = MGReWebViewNavigationType.MENU_NAVIGATION)
            // True once the activity has been started. False only if the view has no context.
            return view.context?.apply { startActivity(intent) } != null
        }
    }

    override fun onWebViewInitialize(view: WebView, url: String): Boolean {
        if (enableUnisize(url)) {
            cookieManager.apply {
                setAcceptCookie(true)
                setAcceptThirdPartyCookies(view, true)
            }
            view.settings.setSupportMultipleWindows(true)
            view.settings.javaScriptCanOpenWindowsAutomatically = true
            // For a matching site, this returns true only when the url is empty, as in the
            // window-handoff case.
            return url.isEmpty()
        }
        isEnabled = false
        return false
    }

    override fun onCustomEventReceived(view: WebView?, event: CustomEvent): Boolean {
        if (!isEnabled) return false
        return if (event.obj is CloseUnisizePageEvent) {
            view?.reload()
            true
        } else {
            // Other events go to the interface's default handling.
            super.onCustomEventReceived(view, event)
        }
    }

    override fun onCloseWindow(window: WebView?): Boolean {
        val window = window ?: return false
        if (!isEnabled) return false

        // Finishes the hosting activity if one is found. True is still returned when none is
        // found.
        MGReViewUtils.getActivity(window.context)?.let {
            it.finish()
        }
        return true
    }

    /**
     * Open so subclasses can change which URLs qualify. The default is the SSO-site check.
     */
    open fun enableUnisize(url: String): Boolean = mgreSsoUtils.isSsoSite(url)

    companion object {
        val enableByDefault: Boolean
            get() = ResourceUtils.getBoolean(R.bool.ec_unisize_enable)
        var resourceUtils: ResourceUtils = ResourceUtils
    }

}

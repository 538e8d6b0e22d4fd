/*
 * A WebView that registers an analytics JavaScript bridge when constructed, takes its user agent
 * from a hosting fragment or activity when attached to a window, and reports scroll positions to
 * an optional callback. Touch and over-scroll handling decide when the parent view may take over
 * gestures, so the page can scroll while nested inside another scrolling view.
 */
package jp.tallevel.webview.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import jp.tallevel.core.R
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.toolkit.version.MGReUtility
import jp.tallevel.core.ui.MGReBaseWebView
import jp.tallevel.webview.MGReWebViewUserAgentInterface
import jp.tallevel.webview.ui.base.AnalyticsWebInterfaceImpl

class MGReWebView : MGReBaseWebView {

    constructor(context: Context) : this(context, null)
    /**
     * Passes -1 as the style, so both shorter constructors end in the three-argument one and run
     * initialize() through it.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initialize()
    }
    /**
     * Runs initialize() like the three-argument constructor, so every construction path registers
     * the bridge exactly once.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initialize()
    }

    //======================================
    // Life cycle
    //======================================
    override fun onAttachedToWindow() {
        // The fragment and activity lookup in updateUserAgent runs on every attach, after the view
        // has been placed in its hierarchy.
        super.onAttachedToWindow()

        // UserAgentを書き換えます
        updateUserAgent()
    }

    //======================================
    // for scroll
    //======================================
    var onScrollChangedCallback: OnScrollChangedCallback? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Passes only the new horizontal and vertical offsets; the old ones are dropped.
        onScrollChangedCallback?.onScroll(l, t)
    }

    interface OnScrollChangedCallback {
        fun onScroll(l: Int, t: Int)
    }

    //======================================
    // about Initializer
    //======================================
    private fun initialize() {
        setupAnalytics()
        isNestedScrollingEnabled = true
    }

    private fun setupAnalytics() {
        // In layout previews the bridge is not registered.
        if (isInEditMode) return
        val javascriptInterface = AnalyticsWebInterfaceImpl()
        // Page scripts reach the bridge as the global object named "AnalyticsWebInterface".
        addJavascriptInterface(javascriptInterface, "AnalyticsWebInterface")
    }

    //======================================
    // about UserAgent
    //======================================

    override fun getUserAgent(existUserAgent: String): String? {
        // Fills the format resource with the existing agent, the user_agent resource and the app
        // version, in that order.
        return ResourceUtils.getString(R.string.user_agent_format_mgre, existUserAgent, ResourceUtils.getString(R.string.user_agent), MGReUtility.getVersion())
    }

    //======================================
    // for WebView on WebView
    //======================================
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Holding the gesture from the first touch keeps an enclosing scroller from stealing
            // drags meant for the page.
            MotionEvent.ACTION_DOWN -> {
                // タッチ中は親Viewにタッチイベントを横取りさせない
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP -> {
                // Lifting the finger lets the parent intercept again on the next gesture.
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onTouchEvent(event)
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        // Once the page hits an edge on either axis, further scrolling is handed back to the
        // parent.
        if (clampedX || clampedY) {
            parent.requestDisallowInterceptTouchEvent(false)
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    //======================================
    // about UserAgent
    //======================================
    private fun updateUserAgent() {
        // 親FragmentがカスタムUserAgentを返す場合はそれを適用
        val fragment = try { findFragment<Fragment>() } catch (e: IllegalStateException) { null }
        // A non-null fragment agent wins and returns early, so the activity is never asked; a null
        // answer falls through to the activity.
        if (fragment is MGReWebViewUserAgentInterface) {
            val userAgent = fragment.getCustomUserAgent(existUserAgent)
            if (userAgent != null) {
                MGReLogger.d("userAgent(fragment): $userAgent")
                settings.userAgentString = userAgent
                return
            }
        }

        // 親ActivityがカスタムUserAgentを返す場合はそれを適用
        val activity = context
        // Only the view's own context is checked, and a null answer leaves the agent unchanged.
        if (activity is MGReWebViewUserAgentInterface) {
            val userAgent = activity.getCustomUserAgent(existUserAgent)
            if (userAgent != null) {
                MGReLogger.d("userAgent(context): $userAgent")
                settings.userAgentString = userAgent
            }
        }
    }

}

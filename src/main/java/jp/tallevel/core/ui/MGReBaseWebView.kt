/*
 * Applies WebView settings once per instance in init, which runs after whichever constructor was
 * used. Subclasses only supply getUserAgent, which receives the default user agent and may replace
 * it.
 */
package jp.tallevel.core.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * MGRe の WebView の基底クラス
 * <p>
 * JavaScript・DOM Storage を有効にし、UserAgent を [getUserAgent] の値にする。
 * </p>
 */
@SuppressLint("SetJavaScriptEnabled")
abstract class MGReBaseWebView : WebView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * WebView の元の UserAgent
     */
    val existUserAgent: String = settings.userAgentString.orEmpty()

    init {
        // In the layout editor preview, settings are left untouched.
        if (!isInEditMode) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // existUserAgent is initialised before this block, so it still holds the WebView
            // default. getUserAgent runs from the base class init, before any subclass property
            // initializers, so its implementations cannot rely on the subclass's own fields.
            getUserAgent(existUserAgent)?.let { settings.userAgentString = it }
        }
    }

    /**
     * @param existUserAgent WebView の元の UserAgent
     * @return この WebView の UserAgent。null なら元のまま
     */
    abstract fun getUserAgent(existUserAgent: String): String?
}

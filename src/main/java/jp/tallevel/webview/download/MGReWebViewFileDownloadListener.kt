package jp.tallevel.webview.download

import android.content.Intent

/**
 * Callbacks with no-op defaults, so implementers override only what they need.
 */
interface MGReWebViewFileDownloadListener {

    fun onDownloadStart() = Unit

    fun onDownloadFinish(intent: Intent?, mimeType: String?, downloadId: Long): Boolean = false

    fun onError(throwable: Throwable) = Unit
}

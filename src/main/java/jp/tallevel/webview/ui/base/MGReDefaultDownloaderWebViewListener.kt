/*
 * On initialization, attaches a download listener built from the view's context and returns false
 * without loading anything. The companion flag enableByDefault is one switch shared by every
 * instance.
 */
package jp.tallevel.webview.ui.base

import android.webkit.WebView

import jp.tallevel.webview.MGReWebViewListener
import jp.tallevel.webview.download.MGReDefaultDownloadListener

/**
 * WebView のファイルダウンロードを DownloadManager で行うリスナー（デフォルト）
 */
open class MGReDefaultDownloaderWebViewListener : MGReWebViewListener {

    /** ダウンロードの処理をセットする. 最初の読み込みは行わない */
    override fun onWebViewInitialize(view: WebView, url: String): Boolean {
        view.setDownloadListener(MGReDefaultDownloadListener(view.context))
        return false
    }

    companion object {
        /** WebViewServiceLocator のデフォルトのリスナーに加えるか */
        var enableByDefault: Boolean = true
    }
}

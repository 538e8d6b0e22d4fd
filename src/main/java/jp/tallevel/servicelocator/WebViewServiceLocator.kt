/*
 * Assembles the web view listeners: a primary listener whose default overrides nothing, plus a
 * list of add-on listeners. The add-on list includes the unisize and FutureShop SSO listeners only
 * when their flags allow it, always adds Amazon Pay, and then appends the default listeners last.
 */
package jp.tallevel.servicelocator

import jp.tallevel.webview.MGReWebViewListener
import jp.tallevel.webview.ec.FutureShopUtils
import jp.tallevel.webview.ec.MGReAmazonPayWebViewListener
import jp.tallevel.webview.ec.unisize.MGReUnisizeWebViewListener
import jp.tallevel.webview.ui.base.MGReDefaultDownloaderWebViewListener
import jp.tallevel.webview.ui.base.MGReDefaultJsWebViewListener

interface WebViewServiceLocator {
    fun getMGReWebViewListener(): MGReWebViewListener = object : MGReWebViewListener {}

    fun getAddOnMGReWebViewListeners(): List<MGReWebViewListener> {
        return buildList {
            if (MGReUnisizeWebViewListener.enableByDefault) add(MGReUnisizeWebViewListener())
            // createListener may return null, and then nothing is added even when SSO is enabled.
            if (FutureShopUtils.useFutureShopSso) FutureShopUtils.createListener()?.let { add(it) }
            add(MGReAmazonPayWebViewListener())

            // 下記は常に追加
            addAll(getAddOnDefaultMGReWebViewListeners())
        }
    }

    /**
     * DefaultのListenerだけを返す
     */
    fun getAddOnDefaultMGReWebViewListeners(): List<MGReWebViewListener> {
        // The downloader listener is added only when enabled by default; the JS listener is always
        // added, after it.
        return buildList {
            if (MGReDefaultDownloaderWebViewListener.enableByDefault) add(
                MGReDefaultDownloaderWebViewListener()
            )
            add(MGReDefaultJsWebViewListener())
        }
    }
}

/*
 * Extends the add-on web view listener list, leaving the default and main listener lookups to the
 * interface.
 */
package jp.tallevel.app.delegate

import jp.tallevel.app.web.FaceWebViewListener
import jp.tallevel.app.web.MGReTenantWebViewListener
import jp.tallevel.face.FaceUtils
import jp.tallevel.servicelocator.WebViewServiceLocator
import jp.tallevel.webview.MGReWebViewListener

object WebViewServiceLocatorDelegate : WebViewServiceLocator {

    override fun getAddOnDefaultMGReWebViewListeners(): List<MGReWebViewListener> {
        return super.getAddOnDefaultMGReWebViewListeners()
    }

    override fun getAddOnMGReWebViewListeners(): List<MGReWebViewListener> {
        // Copies the default list before appending, so the super result is not modified; defaults
        // [A] become [A, tenant], or [A, tenant, face] with face enabled. New listener instances
        // are created on each call.
        return super.getAddOnMGReWebViewListeners().toMutableList().also {
            it.add(MGReTenantWebViewListener())
            if (FaceUtils.useFace) {
                it.add(FaceWebViewListener())
            }
        }
    }

    override fun getMGReWebViewListener(): MGReWebViewListener {
        return super.getMGReWebViewListener()
    }
}

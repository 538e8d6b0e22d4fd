/*
 * Pairs the web-view screen's view and presenter contracts. The view also acts as a
 * UriPageMoveListener, and the presenter answers shouldOverrideUrlLoading for a URI when given
 * such a listener.
 */
package jp.tallevel.webview.ui.base

import android.net.Uri

import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.util.UriPageMoveListener

object BaseWebViewContract {
    interface View : ViewInterface<View, Presenter>, UriPageMoveListener

    interface Presenter : PresenterInterface<View, Presenter> {
        fun shouldOverrideUrlLoadingAction(
            uriPageMoveListener: UriPageMoveListener,
            uri: Uri,
        ): Boolean
    }
}

package jp.tallevel.core.ui.navigation

import android.net.Uri

/**
 * DeepLinkListener
 */
interface NavigationDeepLinkListener {
    /**
     * DeepLink発火
     */
    fun callDeepLink(uri : Uri)
}

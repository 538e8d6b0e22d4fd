/*
 * Builds the in-store mode tab URI from a string resource. It returns null when the configured
 * host is blank.
 */
package jp.tallevel.util

import android.net.Uri

import jp.tallevel.core.R
import jp.tallevel.core.toolkit.UrlSchemeUtil
import jp.tallevel.core.toolkit.str.ResourceUtils

object SplashUtil {

    fun getInStoreModeMoveTabUrlSchemeFromConfig(
        resourceUtils: ResourceUtils = ResourceUtils,
        urlSchemeUtil: UrlSchemeUtil = UrlSchemeUtil,
    ): Uri? {
        val inStoreModeMoveTabSchemeHost = resourceUtils.getString(R.string.`in_store_mode_move_tab_urlscheme_host`)
        return if (inStoreModeMoveTabSchemeHost.isNotBlank()) {
            // The host is appended directly to the scheme with slashes.
            Uri.parse("${urlSchemeUtil.schemeWithSlashes}$inStoreModeMoveTabSchemeHost")
        } else {
            null
        }

    }
}

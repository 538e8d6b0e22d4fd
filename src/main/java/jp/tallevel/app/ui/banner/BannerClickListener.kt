/*
 * Declares the callback a banner page calls when it is tapped.
 */
package jp.tallevel.app.ui.banner

import jp.tallevel.datamodel.Banner

/**
 * Receives taps on a banner page.
 */
interface BannerClickListener {
    fun onBannerClicked(banner: Banner)
}

/*
 * Declares the callbacks an image/video banner adapter receives for page changes and host
 * lifecycle.
 */
package jp.tallevel.app.ui.banner

/**
 * Pager events and host lifecycle that BannerViewPager forwards to its image/video adapter.
 */
interface BannerMultiMediaPagerAdapterInterface {
    fun onBannerFixed()
    fun onBannerScrolled()
    fun onBannerSelected(position: Int)
    fun onActive()
    fun onInActive()
    fun onDestroy()
}

/*
 * Callbacks for indicator progress and back-stack changes, each carrying a hashCode.
 */
package jp.tallevel.brand.ui.container

interface BrandTabContainerInterface {
    fun onChangeIndicatorProgress(newProgress: Int, hashCode: Int)
    fun onPageStackChanged(canGoBack: Boolean, hashCode: Int)
}

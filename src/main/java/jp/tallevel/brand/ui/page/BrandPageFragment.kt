/*
 * Hosts one brand tab's web page. newInstance puts the tab URL, an analytics screen view and the
 * whole setting into the fragment arguments. The page then reports back-stack changes and load
 * progress to its parent fragment when that parent implements BrandTabContainerInterface, tagging
 * each call with this fragment's hashCode(). The last progress value is cached so that isLoading
 * can be answered locally.
 */
package jp.tallevel.brand.ui.page

import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.brand.BrandPageSetting
import jp.tallevel.brand.ui.container.BrandTabContainerInterface
import jp.tallevel.core.R
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.webview.ui.MGReWebViewFragment

internal class BrandPageFragment : MGReWebViewFragment(), BrandPageInterface {

    companion object {
        private const val KEY_SETTING = "key_setting"

        /**
         * Create a new Fragment with settings.
         */
        fun newInstance(brandPageSetting: BrandPageSetting): MGReWebViewFragment {
            val fragment = BrandPageFragment()
            val args = createBundle(brandPageSetting.brandTab.url.toString(), getScreenView(brandPageSetting))
            args.putParcelable(KEY_SETTING, brandPageSetting)
            fragment.arguments = args
            return fragment
        }

        /**
         * The screen view value is the tab position counted from one, so a tabIndex of 0 is
         * reported as "1".
         */
        fun getScreenView(brandPageSetting: BrandPageSetting): ScreenView {
            return ScreenView(
                screenName = ResourceUtils.getString(R.string.ea_brand_category),
                label = brandPageSetting.brandTab.name,
                value = (brandPageSetting.tabIndex + 1).toString()
            )
        }
    }

    private var _pageLoadingProgress: Int = 0
    override val loadingProgress: Int
        get() = _pageLoadingProgress
    override val isLoading: Boolean
        get() = loadingProgress < 100

    override fun updateTabs(canGoBack: Boolean) {
        // If the parent is not a BrandTabContainerInterface, the cast gives null and nothing is
        // reported.
        val tabContainer = parentFragment as? BrandTabContainerInterface
        tabContainer?.onPageStackChanged(canGoBack, hashCode())
    }

    override fun setIndicatorProgress(newProgress: Int) {
        _pageLoadingProgress = newProgress
        val tabContainer = parentFragment as? BrandTabContainerInterface
        tabContainer?.onChangeIndicatorProgress(newProgress, hashCode())
    }
}

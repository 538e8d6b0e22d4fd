/*
 * Wraps a BrandPageSetting as a tab that builds its BrandPageFragment.
 */
package jp.tallevel.brand

import androidx.fragment.app.Fragment
import jp.tallevel.brand.ui.page.BrandPageFragment
import jp.tallevel.datamodel.BrandSetting

/**
 * ブランドページのタブ
 */
data class BrandPageTab(override val brandPageSetting: BrandPageSetting) : BrandPageTabInterface {
    override fun createFragment(): Fragment {
        return BrandPageFragment.newInstance(brandPageSetting)
    }

    companion object {
        fun convert(brandSetting: BrandSetting): List<BrandPageTabInterface> {
            val tabs = brandSetting.tabs
            // One tab per entry in tabs, each copying the shared display type and blank-state
            // texts and storing its position: the first tab gets tabIndex 0, the third 2. An empty
            // tabs list gives an empty result.
            return tabs.mapIndexed { i, tab ->
                BrandPageTab(BrandPageSetting(
                    tabDisplayType = brandSetting.tabDisplayType,
                    brandTab = tab,
                    blankHeading = brandSetting.blankHeading,
                    blankMessage = brandSetting.blankMessage,
                    settingButtonMessage = brandSetting.settingButtonMessage,
                    tabIndex = i
                ))
            }
        }
    }
}

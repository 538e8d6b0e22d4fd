/*
 * Builds the Standard flow's walkthrough pages: the same two image pages as the Entry flow,
 * followed by a StartupStandardPageConfig start page. Each page pairs a drawable or page item with
 * a button and a ScreenView for analytics. Its text is read from resources once, when the object
 * is first accessed, and does not change afterwards. pageConfigList lists the pages in the order
 * they are shown.
 */
package jp.tallevel.app.walkthrough

import android.net.Uri
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.app.R
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.walkthrough.kotlin.domain.model.AppImagePageConfig
import jp.tallevel.walkthrough.kotlin.domain.model.ButtonItem
import jp.tallevel.walkthrough.kotlin.domain.model.ButtonType
import jp.tallevel.walkthrough.kotlin.domain.model.PageImageItem
import jp.tallevel.walkthrough.kotlin.domain.model.PageItem
import jp.tallevel.walkthrough.kotlin.domain.model.StartupStandardPageConfig
import jp.tallevel.walkthrough.kotlin.domain.model.WalkThroughPageConfig
import jp.tallevel.walkthrough.kotlin.domain.model.WalkThroughSettingInterface

/**
 * Standard Flow Config
 *
 */
object WalkThroughStandardSetting : WalkThroughSettingInterface {
    val appImagePage1Config: AppImagePageConfig
    val appImagePage2Config: AppImagePageConfig
    val startPageConfig: StartupStandardPageConfig

    init {
        appImagePage1Config = AppImagePageConfig(
            PageImageItem(
                R.drawable.merit01,
                ButtonItem(ButtonType.OUTLINE, ResourceUtils.getString(R.string.walkthrough_button_start_next_text)),
                ScreenView(ResourceUtils.getString(R.string.ea_walkthrough_01)),
                ResourceUtils.getString(R.string.walk_through_appeal_title_01)
            )
        )

        appImagePage2Config = AppImagePageConfig(
            PageImageItem(
                R.drawable.merit02,
                ButtonItem(ButtonType.OUTLINE, ResourceUtils.getString(R.string.walkthrough_button_start_next_text)),
                ScreenView(ResourceUtils.getString(R.string.ea_walkthrough_02)),
                ResourceUtils.getString(R.string.walk_through_appeal_title_02)
            )
        )

        // This uses the same button, ScreenView and terms Uri as the Entry start page, plus a
        // third argument fixed at false that StartupEntryPageConfig does not take.
        startPageConfig = StartupStandardPageConfig(
            PageItem(
                ButtonItem(ButtonType.GONE),
                ScreenView(ResourceUtils.getString(R.string.ea_walkthrough_app_start))
            ),
            Uri.parse(ResourceUtils.getString(R.string.terms_url)),
            false
        )
    }

    /**
     * This must follow the init block, because initializers run in source order; moving it up
     * would read the vals before they are assigned.
     */
    override val pageConfigList: List<WalkThroughPageConfig> = listOf(
        appImagePage1Config,
        appImagePage2Config,
        startPageConfig
    )
}

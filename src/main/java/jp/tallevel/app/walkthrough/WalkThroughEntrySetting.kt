/*
 * Builds the three pages of the Entry flow's walkthrough: two image pages, then a start page that
 * carries the terms URI. Each page combines a drawable or page item, a button and a ScreenView for
 * analytics, and image pages also get a title. All text comes from resources. As a Kotlin object
 * it is built once, on first access, so the resolved strings stay fixed for the life of the
 * process. pageConfigList gives the pages in display order.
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
import jp.tallevel.walkthrough.kotlin.domain.model.StartupEntryPageConfig
import jp.tallevel.walkthrough.kotlin.domain.model.WalkThroughPageConfig
import jp.tallevel.walkthrough.kotlin.domain.model.WalkThroughSettingInterface

/**
 * Entry Flow Config
 *
 */
object WalkThroughEntrySetting : WalkThroughSettingInterface {
    val appImagePage1Config: AppImagePageConfig
    val appImagePage2Config: AppImagePageConfig
    val startPageConfig: StartupEntryPageConfig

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

        // Unlike the image pages, the start page's button is ButtonType.GONE with no label, and
        // its terms link is a string resource parsed into a Uri.
        startPageConfig = StartupEntryPageConfig(
            PageItem(
                ButtonItem(ButtonType.GONE),
                ScreenView(ResourceUtils.getString(R.string.ea_walkthrough_app_start))
            ),
            Uri.parse(ResourceUtils.getString(R.string.terms_url))
        )
    }

    /**
     * This must stay below the init block, because Kotlin runs initializers in source order;
     * placed above it, the list would read the three vals before they are assigned.
     */
    override val pageConfigList: List<WalkThroughPageConfig> = listOf(
        appImagePage1Config,
        appImagePage2Config,
        startPageConfig
    )
}

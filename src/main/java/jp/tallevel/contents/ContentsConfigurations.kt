/*
 * Builds a local fallback news configuration from the statically declared tab list. Each tab
 * becomes a TabSetting, and all of them go under a single bottom item whose host is the news host
 * string. While the list has no entries, that bottom item has no tabs.
 */
package jp.tallevel.contents

import android.net.Uri

import jp.tallevel.core.R
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.datamodel.BottomItemSetting
import jp.tallevel.datamodel.ContentType
import jp.tallevel.datamodel.LayoutSetting
import jp.tallevel.datamodel.NewsSetting
import jp.tallevel.datamodel.TabSetting

/**
 * Config for server
 */
internal object ContentsConfigurations {
    /**
     * @return List<ContentListTabInterface> List for tab
     */
    val contentListTabs by lazy {
        // Evaluated once. Each entry supplies its news page setting, and its concrete type decides
        // the layout chosen below.
        listOf<ContentListTabInterface>(
            // <-- Tab list
            // INTEGRATION : Add tab here
            // Tab list -->
        )
    }

    /**
     * This is a getter, so a new NewsSetting is built on every read.
     */
    val defaultNewsSetting: NewsSetting
        get() {
            val hostName = ResourceUtils.getString(R.string.app_host_news)
            val bottomTabs = ArrayList<TabSetting>()
            for (ct in contentListTabs) {
                val tabSetting: TabSetting
                // WebView tabs are still recorded as NEWS content with a one-column layout and no
                // aspect ratio, and they get Uri.EMPTY rather than null for webviewUrl.
                if (ct.newsPageSetting.contentType == ContentType.WEBVIEW) { // WebView
                    val layoutSetting =
                        LayoutSetting(LayoutSetting.Type.ONE_COLUMN, null)

                    tabSetting = TabSetting(
                        contentType = ContentType.NEWS,
                        id = ct.newsPageSetting.tabId,
                        name = ct.newsPageSetting.title,
                        deeplinkUrl = Uri.EMPTY,
                        webviewUrl = Uri.EMPTY,
                        "",
                        "",
                        layout = layoutSetting
                    )
                } else {
                    // The layout follows the tab's concrete class and uses that class's default
                    // aspect ratio. Any other implementation falls back to one column with the
                    // one-column ratio.
                    val layoutSetting = when (ct) {
                        is OneColumnListTab -> {
                            LayoutSetting(LayoutSetting.Type.ONE_COLUMN, OneColumnListTab.DEFAULT_THUMBNAIL_ASPECT_RATIO)
                        }
                        is TwoColumnListTab -> {
                            LayoutSetting(LayoutSetting.Type.TWO_COLUMN, TwoColumnListTab.DEFAULT_THUMBNAIL_ASPECT_RATIO)
                        }
                        is GridListTab -> {
                            LayoutSetting(LayoutSetting.Type.GRID, GridListTab.DEFAULT_THUMBNAIL_ASPECT_RATIO)
                        }
                        else -> {
                            LayoutSetting(LayoutSetting.Type.ONE_COLUMN, OneColumnListTab.DEFAULT_THUMBNAIL_ASPECT_RATIO)
                        }
                    }

                    tabSetting = TabSetting(
                        contentType = ContentType.NEWS,
                        id = ct.newsPageSetting.tabId,
                        name = ct.newsPageSetting.title,
                        deeplinkUrl = Uri.EMPTY,
                        webviewUrl = null,
                        "",
                        "",
                        layout = layoutSetting
                    )
                }
                bottomTabs.add(tabSetting)
            }
            // All tabs go under one bottom item, in the same order as contentListTabs.
            return NewsSetting(
                bottomItems = listOf(
                    BottomItemSetting(
                        hostName = hostName,
                        tabs = bottomTabs.toList()
                    )
                )
            )
        }
}

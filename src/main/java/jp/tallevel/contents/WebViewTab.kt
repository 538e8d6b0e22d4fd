/*
 * Describes a tab whose page is a web page rather than a list, and builds a web view fragment for
 * it. The companion's of requires a webview URL and stores it in the NewsPageSetting with type
 * WEBVIEW. createFragment later turns that URL into a string for
 * ContentWebViewPageFragment.newInstance.
 */
package jp.tallevel.contents

import android.net.Uri
import androidx.fragment.app.Fragment
import jp.tallevel.contents.ui.webview.ContentWebViewPageFragment
import jp.tallevel.datamodel.ContentType
import jp.tallevel.datamodel.NewsSegment
import jp.tallevel.datamodel.TabSetting

data class WebViewTab(
    override val newsPageSetting: NewsPageSetting,
    override val deeplinkUrl: Uri,
) : ContentListTabInterface {

    /**
     * Checks again for a null URL because the constructor and copy accept any NewsPageSetting, not
     * only one built by of. A missing URL throws IllegalArgumentException here instead of reaching
     * the fragment.
     */
    override fun createFragment(): Fragment {
        val url = newsPageSetting.webviewUrl?.toString()
            ?: throw IllegalArgumentException("webview_url must not be null")
        return ContentWebViewPageFragment.newInstance(url, newsPageSetting)
    }

    companion object {
        /**
         * Throws IllegalArgumentException when tabSetting has no webviewUrl, so every WebViewTab
         * made here carries a URL. The other fields are copied the same way as in the list tabs,
         * with the segment fixed to ALL.
         */
        @Throws(IllegalArgumentException::class)
        fun of(tabSetting: TabSetting, newsTabLocation: NewsTabLocation? = null): WebViewTab {
            val newsPageSetting = with(tabSetting) {
                NewsPageSetting(
                    name,
                    NewsSegment.ALL,
                    blankHeading = blankHeading,
                    blankMessage = blankMessage,
                    tabId = id,
                    thumbnailRatio = layout.thumbnailRatio,
                    newsTabPosition = newsTabLocation,
                    contentType = ContentType.WEBVIEW,
                    webviewUrl = webviewUrl
                        ?: throw IllegalArgumentException("webview_url must not be null"),
                )
            }

            return WebViewTab(
                newsPageSetting,
                tabSetting.deeplinkUrl
            )
        }
    }
}

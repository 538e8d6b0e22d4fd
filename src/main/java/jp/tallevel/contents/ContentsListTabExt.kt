package jp.tallevel.contents

import android.net.Uri

class ContentsListTabExt {
    companion object {
        private const val NEWS_ID_KEY = "news_id"
        private const val TAB_ID_KEY = "tab_id"

        /**
         * get news_id param
         * @param uri deeplink
         * @return newsId if no param then null
         */
        fun getNewsId(uri: Uri): String? {
            // Null when the parameter is absent; an empty value is returned as an empty string.
            return uri.getQueryParameter(NEWS_ID_KEY)
        }

        /**
         * get tab_id param
         * @param uri deeplink
         * @return tabId if no param then null
         */
        fun getTabId(uri: Uri): Int? {
            // Null when the parameter is absent or not an integer, so "abc" and "" both give null.
            return uri.getQueryParameter(TAB_ID_KEY)?.toIntOrNull()
        }
    }
}

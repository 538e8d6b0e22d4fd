/*
 * Base tab module for a news content list. Subclasses supply the menu resource, bottom tab index,
 * host string and item id; from these the base builds the root list fragment and matches deep-link
 * hosts. A link with news_id moves straight to that article. A link without one moves to the tab,
 * and when tab_id parses as an integer it requests a list refresh and then posts a tab transition
 * on the main looper. Detail intents are built only for the module's own host.
 */
package jp.tallevel.contents

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.PopupMenu

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import jp.tallevel.app.event.ContentListRefreshRequestEvent
import jp.tallevel.contents.ui.container.ContentListContainerFragment
import jp.tallevel.contents.ui.detail.ui.kotlin.ContentDetailActivity
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.TabModule
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.util.UriModelListener
import jp.tallevel.core.ui.util.UriPageMoveListener

abstract class ContentsBaseModule : TabModule, UriModelListener {
    companion object {
        const val MOVE_TAB_ACTION_DELAYED = 500L

        fun get(): Companion {
            return singleton
        }

        /**
         * Holds the companion object itself, so get() returns Companion.
         */
        private val singleton: Companion by lazy { this }

        @StringRes
        private val NEWS_HOST_NAME_ID = R.string.app_host_news
    }

    abstract val bottomMenuResourceId: Int
    abstract val newsBottomTabIndex: Int
    override fun onAdvanceSelectTab(): Boolean {
        return true
    }

    override fun getRootFragment(): Fragment {
        return ContentListContainerFragment.newInstance(bottomTabTitle, newsBottomTabIndex)
    }

    /**
     * @return Int Host name string resource id.
     */
    @get:StringRes
    abstract val hostStringId: Int

    /**
     * @return Int Bottom tab menu resource id.
     */
    override fun getBottomNavigationMenuId(): Int {
        return bottomMenuResourceId
    }

    /**
     * @return Int Bottom tab menu id.
     */
    @get:IdRes
    abstract val itemId: Int

    /**
     * @return Target Uri host resource id.
     */
    @StringRes
    override fun getTargetUriId(): Int {
        return hostStringId
    }

    override fun onTargetUri(
        uriPageMoveListener: UriPageMoveListener,
        hostName: String,
        uri: Uri
    ): Boolean {
        // Only the shared news host and this module's own host are accepted; any other host
        // returns false.
        if (!targetHosts.contains(hostName)) {
            return false
        }

        val myHostname = ResourceUtils.getString(targetUriId)
        // A missing news_id becomes empty, which sends control to the tab-only branch below.
        val newsId = ContentsListTabExt.getNewsId(uri) ?: ""
        val tabId = ContentsListTabExt.getTabId(uri)

        MGReLogger.d("### news_id=%s", newsId)
        MGReLogger.d("### tab_id=%s", tabId)

        return if (newsId.isNotEmpty()) {
            // A link on the shared news host that is not this module's own host is taken only when
            // this module sits at bottom tab 0. For example, with the host "news", a different
            // myHostname and index 2, the method returns false.
            if (hostName == myHostname || newsBottomTabIndex == 0) {
                uriPageMoveListener.moveUriEvent(myHostname, newsId, itemId, uri)
                true
            } else {
                false
            }
        } else {
            // Without an article, the listener gets a null host and id, and the tab-level handling
            // follows.
            uriPageMoveListener.moveUriEvent(null, null, itemId, uri)
            // A tab_id that is absent or not an integer skips the refresh and transition, but the
            // link is still consumed by returning true.
            tabId?.let {
                RxEventBus.post(ContentListRefreshRequestEvent(tabId))
                // Post the tab transition to the main thread after the current handling.
                Handler(Looper.getMainLooper()).post {
                    RxEventBus.post(
                        ContentListDeepLinkTabTransitionEvent(
                            myHostname,
                            newsBottomTabIndex,
                            tabId
                        )
                    )
                }
            }
            true
        }
    }

    override fun getTargetDetailIntent(
        activity: Activity,
        hostName: String,
        detailId: String
    ): Intent? {
        // The detail id must parse as a Long; a non-numeric id yields no intent.
        return if (ResourceUtils.getString(targetUriId) == hostName) {
            ContentDetailActivity.createIntent(detailId.toLongOrNull() ?: return null)
        } else {
            null
        }
    }

    /**
     * Lazy, so the abstract hostStringId is read after the subclass has initialized rather than
     * during base construction; both ids are resolved to strings only once.
     */
    private val targetHosts: List<String> by lazy {
        listOf(NEWS_HOST_NAME_ID, hostStringId).map { ResourceUtils.getString(it) }
    }

    /**
     * Inflates the bottom menu into a throwaway PopupMenu just to read the first item's title. An
     * empty menu gives an empty title, and the menu is inflated again on each access.
     */
    private val bottomTabTitle: String
        get() {
            // Get tab title
            val menu = PopupMenu(MGReBaseApplication.appContext, null)
            menu.inflate(bottomMenuResourceId)
            val items = menu.menu
            return if (items.size() > 0) {
                items.getItem(0).title.toString()
            } else ""
        }
}

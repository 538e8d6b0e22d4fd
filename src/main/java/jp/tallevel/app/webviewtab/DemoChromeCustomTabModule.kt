/*
 * Describes a bottom tab that opens its URL in a Chrome Custom Tab. Its root is an empty Fragment,
 * and its menu comes from demoTabMenuId by the tab's index.
 */
package jp.tallevel.app.webviewtab

import android.net.Uri
import androidx.fragment.app.Fragment
import jp.tallevel.core.TabModule

/**
 * Demo tab from res/raw/bottom_tabs ("in_app_browser"/"safariView"): a tap opens url in a Chrome
 * Custom Tab instead of switching tabs.
 */
class DemoChromeCustomTabModule(private val url: String?, private val id: Int) : TabModule {
    override fun getRootFragment(): Fragment = Fragment()

    override fun getBottomNavigationMenuId(): Int = demoTabMenuId(id)

    /**
     * Null when no url was given.
     */
    override fun getChromeCustomTabsUri(): Uri? = url?.let { Uri.parse(it) }

    override fun onAdvanceSelectTab(): Boolean = true
}

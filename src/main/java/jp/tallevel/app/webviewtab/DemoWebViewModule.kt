/*
 * Describes a demo bottom tab whose root is a web view fragment loading the given URL. Its menu is
 * chosen by index through demoTabMenuId, which the Chrome Custom Tab demo also uses.
 */
package jp.tallevel.app.webviewtab

import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.app.R
import jp.tallevel.core.TabModule
import jp.tallevel.webview.ui.MGReWebViewFragment

/**
 * Demo tab from res/raw/bottom_tabs ("webview"): shows url in a web view. id is the tab's index
 * among the web-based tabs and picks its own menu, so each demo tab has a distinct menu item.
 */
class DemoWebViewModule(private val url: String?, private val id: Int) : TabModule {
    /**
     * A null url is replaced by an empty string. The screen view name carries the index, for
     * example demo_webview_2.
     */
    override fun getRootFragment(): MGReWebViewFragment =
        CustomMGReWebViewFragment.newInstance(url ?: "", ScreenView("demo_webview_$id"))

    /**
     * An id outside 0..4 makes the list lookup throw IndexOutOfBoundsException.
     */
    override fun getBottomNavigationMenuId(): Int = demoTabMenuId(id)

    override fun onAdvanceSelectTab(): Boolean = true
}

/**
 * Menus bottom_menu_demo_0 .. bottom_menu_demo_4, one per web-based demo tab (at most 5 tabs).
 */
internal fun demoTabMenuId(id: Int): Int = listOf(
    R.menu.bottom_menu_demo_0, R.menu.bottom_menu_demo_1, R.menu.bottom_menu_demo_2,
    R.menu.bottom_menu_demo_3, R.menu.bottom_menu_demo_4
)[id]

/*
 * Connects a BottomNavigationView's select and reselect events to a TabFragmentSelectListener by
 * turning each tapped MenuItem into its zero-based menu position, found by scanning the menu. A
 * new selection also sends an analytics event with the tab title and position. The badge helpers
 * take either a position or the MenuItem itself. A position is bounds-checked and resolved to its
 * item before the item overload runs. Badges are created on demand, and lookup failures are logged
 * or swallowed instead of thrown.
 */
package jp.tallevel.core.ui

import android.view.MenuItem

import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView

import jp.tallevel.core.R
import jp.tallevel.core.TabFragmentSelectListener
import jp.tallevel.core.manager.ga.EngagementAnalyticsUtil
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.str.ResourceUtils

class BottomNavigationViewHandler(
    private val bottomNavigationView: BottomNavigationView,
    private val tabFragmentManager: TabFragmentSelectListener,
    private val resourceUtils: ResourceUtils = ResourceUtils,
    private val engagementAnalyticsUtil: EngagementAnalyticsUtil = EngagementAnalyticsUtil
) :
    BottomNavigationView.OnNavigationItemReselectedListener,
    BottomNavigationView.OnNavigationItemSelectedListener {

    // 選択済みのtabをタップして発火
    override fun onNavigationItemReselected(item: MenuItem) {
        // Reselecting the current tab asks the listener to clear that tab's stack and create a
        // fresh instance at the same position.
        tabFragmentManager.clearStackAndNewInstance(findPositionByMenuItem(item))
    }

    // tabを選択して発火
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // This throws IllegalStateException when the item is not in this view's menu.
        val position = findPositionByMenuItem(item)
        val title = item.title
        // The analytics position is one-based, so the first tab is reported as 1.
        engagementAnalyticsUtil.sendBottomTabSelectEvent(title.toString(), position + 1)
        // The listener's result decides whether the view marks the item as selected.
        return tabFragmentManager.selectTab(position)
    }

    /**
     * BottomNavigationViewのバッジを表示する。
     *
     * @param idx タブのメニュー順番(0 ~ menu.size - 1)
     * @param value バッジに表示する数字。nullであれば数字なしのバッジとする。
     */
    fun showBadge(idx: Int, value: Int? = null) {
        // An index outside 0 until size only logs a warning, so a bad index leaves the badges
        // unchanged.
        if (idx < 0 || idx >= bottomNavigationView.menu.size()) {
            MGReLogger.w("idx must be within menu.size()")
            return
        }
        // Exceptions from the menu lookup or from showing the badge are logged instead of reaching
        // the caller.
        try {
            val item = bottomNavigationView.menu.getItem(idx)
            showBadge(item, value)
        } catch (e: Exception) {
            MGReLogger.w(e)
        }
    }

    /**
     * BottomNavigationViewのバッジを表示する。
     * 数字はただ表示するのみであり、数字の自動計算やセットはしない。
     *
     * - バッジの背景色は bottom_tab_badge
     * - バッジのテキスト色はbottom_tab_badge_text_color
     *
     *
     * @param item バッジをつける対象 (null不可)
     * @param value バッジに表示する数字。nullであれば数字なしのバッジとする。
     */
    fun showBadge(item: MenuItem, value: Int? = null) {
        // getBadge returns null when the badge cannot be created, and in that case nothing is
        // changed.
        val badgeDrawable: BadgeDrawable? = getBadge(item)
        badgeDrawable ?: return

        // With a null value, any earlier number is cleared, so the badge shows as a plain dot.
        if (value != null) {
            badgeDrawable.number = value
        } else {
            badgeDrawable.clearNumber()
        }

        // The colours are set again on every call, so a badge shown earlier picks up the current
        // resource values.
        badgeDrawable.backgroundColor = resourceUtils.getColor(R.color.bottom_tab_badge)

        badgeDrawable.badgeTextColor = resourceUtils.getColor(R.color.bottom_tab_badge_text_color)

        badgeDrawable.isVisible = true
    }

    /**
     * BottomNavigationViewのバッジを非表示にする。
     *
     * @param idx タブのメニュー順番(0 ~ menu.size - 1)
     */
    fun hideBadge(idx: Int) {
        if (idx < 0 || idx >= bottomNavigationView.menu.size()) {
            MGReLogger.w("idx must be within menu.size()")
            return
        }
        try {
            val item = bottomNavigationView.menu.getItem(idx)
            hideBadge(item)
        }catch (e: Exception){
            MGReLogger.w(e)
        }
    }

    /**
     * BottomNavigationViewのバッジを非表示にする。
     * 数字を保持しておく必要があるのであれば、別の手段で行うこと。
     *
     * @param item バッジを非表示にする対象。null不可。
     */
    fun hideBadge(item: MenuItem) {
        // getOrCreateBadge creates a badge even just to hide it, and a null result skips the rest.
        val badgeDrawable = getBadge(item) ?: return

        // The number is cleared as well as hidden, so a later showBadge without a value shows no
        // old count.
        badgeDrawable.clearNumber()
        badgeDrawable.isVisible = false
    }

    /**
     * Failures from getOrCreateBadge are swallowed and turned into null, which both callers treat
     * as nothing to do.
     */
    private fun getBadge(item: MenuItem): BadgeDrawable? {
        try {
            return bottomNavigationView.getOrCreateBadge(item.itemId)
        } catch (e: Exception) {
            // nothing to do
        }
        return null
    }

    //　タップされたMenuItemの位置を取得
    fun findPositionByMenuItem(menuItem: MenuItem): Int {
        val menu = bottomNavigationView.menu
        // Items are matched by itemId, not by identity, so any MenuItem with the same id maps to
        // that position.
        for (idx in 0 until menu.size()) {
            val item = menu.getItem(idx) ?: continue
            if (item.itemId == menuItem.itemId) return idx
        }
        // When no item matches, this throws instead of returning a sentinel index, and that
        // exception also reaches onNavigationItemSelected and onNavigationItemReselected.
        throw IllegalStateException("該当するMenuItemが存在しません。")
    }
}

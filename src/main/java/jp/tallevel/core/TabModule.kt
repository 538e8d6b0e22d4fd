package jp.tallevel.core

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.MenuItem
import androidx.fragment.app.Fragment
import jp.tallevel.core.toolkit.str.ResourceUtils

/**
 * One bottom-navigation tab: its menu id, root fragment and optional toolbar, cart and custom-tab
 * behaviour.
 */
interface TabModule {

    val bottomNavigationMenuId: Int

    fun getRootFragment(): Fragment

    fun getToolbarMenuId(): Int? = null

    fun getChromeCustomTabsUri(): Uri? = null

    /**
     * Paired with notMoveTabEvent, which by default does nothing, so a tab returning true here
     * does nothing on tap unless that is overridden too.
     */
    fun isNotMoveTab(): Boolean = false

    /**
     * Defaults to the enable_cart boolean resource, so every tab follows that setting unless it
     * overrides this.
     */
    fun isShowCartIcon(): Boolean = ResourceUtils.getBoolean(R.bool.enable_cart)

    fun onAdvanceSelectTab(): Boolean

    fun onOptionsItemSelected(item: MenuItem, activityContext: Context?): Boolean = false

    fun onTapCartIcon(activityContext: Context?): Boolean = false

    fun notMoveTabEvent(activity: Activity) {
    }
}

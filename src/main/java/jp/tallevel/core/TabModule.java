/*
 * Describes one bottom-navigation tab to its host. Only the menu id, the root fragment and
 * onAdvanceSelectTab must be written by each tab. Every other hook has a default: no toolbar menu,
 * no custom-tab Uri, the cart icon set by a resource, and menu or cart taps left unhandled.
 */
package jp.tallevel.core;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.MenuItem;
import androidx.fragment.app.Fragment;
import jp.tallevel.core.toolkit.str.ResourceUtils;

/**
 * One bottom-navigation tab: its menu id, root fragment and optional toolbar, cart and custom-tab
 * behaviour. A Java interface, so callers can use both getX() and the property form.
 */
public interface TabModule {

    int getBottomNavigationMenuId();

    Fragment getRootFragment();

    default Integer getToolbarMenuId() {
        return null;
    }

    default Uri getChromeCustomTabsUri() {
        return null;
    }

    /**
     * Paired with notMoveTabEvent, which by default does nothing, so a tab returning true here
     * does nothing on tap unless that is overridden too.
     */
    default boolean isNotMoveTab() {
        return false;
    }

    /**
     * Defaults to the enable_cart boolean resource, so every tab follows that setting unless it
     * overrides this.
     */
    default boolean isShowCartIcon() {
        return ResourceUtils.INSTANCE.getBoolean(R.bool.enable_cart);
    }

    boolean onAdvanceSelectTab();

    /**
     * Returning false leaves the item unhandled, following the usual Android options-menu
     * convention.
     */
    default boolean onOptionsItemSelected(MenuItem item, Context activityContext) {
        return false;
    }

    default boolean onTapCartIcon(Context activityContext) {
        return false;
    }

    default void notMoveTabEvent(Activity activity) {
    }
}

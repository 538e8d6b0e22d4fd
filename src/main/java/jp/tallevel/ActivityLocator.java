/*
 * Supplies the Intents that open each screen. The untitled methods must be implemented, while the
 * titled variants default to null or to an untitled sibling.
 */
package jp.tallevel;

import android.content.Intent;

/**
 * Java interface so callers can use both getXIntent() and the property form xIntent.
 */
public interface ActivityLocator {
    Intent getStartingActivityIntent();
    Intent getMainActivityIntent();
    Intent getDeepLinkEntryPointActivityIntent();
    Intent getWebLoginIntent();
    // リストアアクティビティを表示
    Intent getRestoreActivityIntent();

    /**
     * Default ignores title and returns the untitled restore intent.
     */
    default Intent getRestoreActivityIntent(String title) {
        return getRestoreActivityIntent();
    }

    Intent getAccountConnectionIntent();

    /**
     * Default returns null; callers must handle a missing intent.
     */
    default Intent getAccountConnectionIntent(String title) {
        return null;
    }
    Intent getWalkThroughIntent();

    /**
     * Defaults to the walkthrough intent unless overridden.
     */
    default Intent getWalkThroughLoginIntent() {
        // 通常ログイン
        return getWalkThroughIntent();
    }

    /**
     * Returns null unless overridden, like the other titled defaults below, so check the result
     * before starting it.
     */
    default Intent getPointMergeIntent(String title) {
        return null;
    }

    default Intent getAccountInfoEditIntent(String title) {
        return null;
    }

    default Intent getSignUpIntent(String title) {
        return null;
    }

    default Intent getReLoginIntent(String title) {
        return null;
    }

    /**
     * Delegates with a null title, so an implementation that overrides only the titled form serves
     * both calls. With no override at all, the result is null.
     */
    default Intent getReLoginIntent() {
        return getReLoginIntent(null);
    }
}

package jp.tallevel

import android.content.Intent

interface ActivityLocator {
    fun getStartingActivityIntent(): Intent
    fun getMainActivityIntent(): Intent
    fun getDeepLinkEntryPointActivityIntent(): Intent
    fun getWebLoginIntent(): Intent
    // リストアアクティビティを表示
    fun getRestoreActivityIntent(): Intent

    /**
     * Default ignores title and returns the untitled restore intent.
     */
    fun getRestoreActivityIntent(title: String): Intent {
        return getRestoreActivityIntent()
    }

    fun getAccountConnectionIntent(): Intent

    /**
     * Default returns null; callers must handle a missing intent.
     */
    fun getAccountConnectionIntent(title: String?): Intent? {
        return null
    }
    fun getWalkThroughIntent(): Intent

    /**
     * Defaults to the walkthrough intent unless overridden.
     */
    fun getWalkThroughLoginIntent(): Intent {
        // 通常ログイン
        return getWalkThroughIntent()
    }

    fun getPointMergeIntent(title: String? = null): Intent? {
        return null
    }

    fun getAccountInfoEditIntent(title: String? = null): Intent? {
        return null
    }

    fun getSignUpIntent(title: String): Intent? {
        return null
    }

    fun getReLoginIntent(title: String? = null): Intent? {
        return null
    }
}

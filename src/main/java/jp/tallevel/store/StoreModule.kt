/*
 * get() creates the single instance on first call, checking again inside the lock before creating
 * it. Navigation asks onTargetUri whether a link belongs to the store host and later passes the
 * detail id back to getTargetDetailIntent. Both compare hostName with the string resource named by
 * getTargetUriId.
 */
package jp.tallevel.store

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import jp.tallevel.core.R
import jp.tallevel.core.TabModule
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.util.UriModelListener
import jp.tallevel.core.ui.util.UriPageMoveListener
import jp.tallevel.store.ui.detail.kotlin.StoreDetailActivity
import jp.tallevel.store.ui.search.StoreAreaListFragment

/**
 * 店舗タブ: 都道府県から店舗を探す画面をタブのルートにし、店舗ホストのディープリンク
 * (`?store_id=` 付きは店舗詳細) を受け持つ。
 */
open class StoreModule : TabModule, UriModelListener {

    companion object {
        private const val STORE_ID_KEY = "store_id"

        private var instance: StoreModule? = null

        fun get(): StoreModule {
            return instance ?: synchronized(this) {
                instance ?: StoreModule().also { instance = it }
            }
        }
    }

    override fun getRootFragment(): Fragment {
        return StoreAreaListFragment()
    }

    override fun getBottomNavigationMenuId(): Int {
        return R.menu.bottom_menu_store
    }

    override fun getTargetUriId(): Int {
        return R.string.app_host_store
    }

    override fun onAdvanceSelectTab(): Boolean {
        return true
    }

    /**
     * The store tab opens; with a store_id the store detail opens above it.
     */
    override fun onTargetUri(uriPageMoveListener: UriPageMoveListener, hostName: String?, uri: Uri): Boolean {
        // Another host returns false so the link is left for other modules.
        if (ResourceUtils.getString(getTargetUriId()) != hostName) return false
        val storeId = uri.getQueryParameter(STORE_ID_KEY)
        // A null or empty store_id opens the tab alone.
        if (storeId.isNullOrEmpty()) {
            uriPageMoveListener.moveUriEvent(null, null, R.id.menu_store, uri)
        } else {
            uriPageMoveListener.moveUriEvent(hostName, storeId, R.id.menu_store, uri)
        }
        return true
    }

    override fun getTargetDetailIntent(activity: Activity?, hostName: String?, detailId: String?): Intent? {
        if (ResourceUtils.getString(getTargetUriId()) != hostName) return null
        // A non-numeric id gives null: "123" opens store 123, "12a" opens nothing.
        return detailId?.toLongOrNull()?.let { StoreDetailActivity.createIntent(it) }
    }
}

/*
 * Decides which URIs belong to the item tab and supplies the tab's root fragment (the category
 * list), its host string id and its bottom-menu id. onTargetUri compares the URI host with string
 * resources and either hands the URI to the UriPageMoveListener under R.id.menu_item or opens the
 * category list as its own activity. getTargetDetailIntent later turns a detail id string into an
 * Intent for search results or item detail. The barcode-scan host is handled on both paths, and on
 * the detail path it posts an event instead of returning an Intent. One shared instance is handed
 * out by get().
 */
package jp.tallevel.item

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import jp.tallevel.app.event.InvokeItemBarcodeScanActivityEvent
import jp.tallevel.core.R
import jp.tallevel.core.TabModule
import jp.tallevel.core.manager.UriPageMoveManager
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.util.UriModelListener
import jp.tallevel.core.ui.util.UriPageMoveListener
import jp.tallevel.item.ui.category.ItemCategoryListActivity
import jp.tallevel.item.ui.category.ItemCategoryListFragment
import jp.tallevel.item.ui.itemdetail.ItemDetailActivity
import jp.tallevel.item.ui.searchresults.ItemSearchResultsActivity

open class ItemModule : TabModule, UriModelListener {
    override fun getRootFragment(): Fragment =
        ItemCategoryListFragment.newInstance()
    override fun getTargetUriId(): Int =
        R.string.app_host_item
    override fun getBottomNavigationMenuId(): Int =
        R.menu.bottom_menu_item

    // ------------------------------------------------------------------------------
    // ナビゲーション
    override fun onTargetUri(uriPageMoveListener: UriPageMoveListener, hostName: String, uri: Uri): Boolean {
        // Returns true whenever the host matches one of this module's hosts, even if nothing was
        // moved, so a claimed URI is never offered elsewhere; any other host returns false.
        return when {
            ResourceUtils.getString(R.string.app_host_item_barcode_scan) == hostName -> {
                // A barcode URI is forwarded only when this module is one of the bottom modules;
                // otherwise it is consumed silently.
                if (UriPageMoveManager.containsBottomModules(this.javaClass)) {
                    uriPageMoveListener.moveUriEvent(uri.host, uri.toString(), R.id.menu_item, uri)
                }
                true
            }
            ResourceUtils.getString(targetUriId) == hostName -> {
                when {
                    // Only the presence of the category or item parameter is tested here, so an
                    // empty or non-numeric value is still forwarded with the host and the full URI
                    // string.
                    uri.queryParameterNames.contains(ResourceUtils.getString(R.string.item_category_id_param)) -> {
                        uriPageMoveListener.moveUriEvent(uri.host, uri.toString(), R.id.menu_item, uri)
                    }
                    uri.queryParameterNames.contains(ResourceUtils.getString(R.string.item_item_id_param)) -> {
                        uriPageMoveListener.moveUriEvent(uri.host, uri.toString(), R.id.menu_item, uri)
                    }
                    else -> {
                        // Without either parameter, null host and string are passed when the item
                        // tab exists; otherwise the category list opens as a separate screen.
                        if (UriPageMoveManager.containsBottomModules(this.javaClass)) {
                            uriPageMoveListener.moveUriEvent(null, null, R.id.menu_item, uri)
                        } else {
                            uriPageMoveListener.activity.startActivity(ItemCategoryListActivity.createIntent())
                        }
                    }
                }
                true
            }
            else -> false
        }
    }

    override fun getTargetDetailIntent(activity: Activity, hostName: String, detailId: String): Intent? {
        return when {
            // No Intent is returned for a barcode scan; the scan is requested by posting
            // InvokeItemBarcodeScanActivityEvent, and the caller gets null.
            hostName == ResourceUtils.getString(R.string.app_host_item_barcode_scan) -> {
                RxEventBus.post(InvokeItemBarcodeScanActivityEvent())
                null
            }
            hostName == ResourceUtils.getString(targetUriId) -> {
                // detailId must be a full URI string with query parameters; a category value "12"
                // becomes 12L, while "abc" or a missing parameter gives null and falls through to
                // the item id.
                val uri = Uri.parse(detailId)

                val categoryId = uri.getQueryParameter(ResourceUtils.getString(R.string.item_category_id_param))?.toLongOrNull()
                // The category id wins: when both ids parse, search results open rather than item
                // detail.
                if (categoryId != null) {
                    ItemSearchResultsActivity.createIntent(categoryId)
                } else {
                    val itemId = uri.getQueryParameter(ResourceUtils.getString(R.string.item_item_id_param))?.toLongOrNull()
                    if (itemId != null) {
                        ItemDetailActivity.createIntent(itemId)
                    } else {
                        null
                    }
                }
            }
            else -> null
        }
    }

    override fun onAdvanceSelectTab(): Boolean {
        // ルートページに飛ぶ前にやっておくべきことがあればここで制御
        return true
    }

    companion object {
        private var instance: ItemModule? = null
        fun get(): ItemModule {
            // The instance is checked again inside the lock on the companion, so two threads that
            // both saw null do not each create a module.
            return instance ?: synchronized(this) {
                instance ?: ItemModule().also { instance = it }
            }
        }
    }
}

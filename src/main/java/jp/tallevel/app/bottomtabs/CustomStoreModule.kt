/*
 * Customizes StoreModule as a singleton. The sample toolbar item shows a toast, then the base menu
 * handler runs. The cart icon opens a fixed URI through the activity from
 * MGReWebViewActivity.createIntent.
 */
package jp.tallevel.app.bottomtabs

import android.content.Context
import android.net.Uri
import android.view.MenuItem
import android.widget.Toast

import jp.tallevel.app.R
import jp.tallevel.store.StoreModule
import jp.tallevel.webview.ui.MGReWebViewActivity

object CustomStoreModule : StoreModule() {

    override fun onOptionsItemSelected(item: MenuItem, context: Context?): Boolean {
        // ツールバーのアイテムタップ
        if (item.itemId == R.id.toolbar_item_sample && context != null) {
            Toast.makeText(context, "sample store tapped", Toast.LENGTH_SHORT).show()
        }
        // The base class result is returned for all items, so the toast is only an addition.
        return super.onOptionsItemSelected(item, context)
    }

    override fun onTapCartIcon(context: Context?): Boolean {
        val url = "https://developer.android.com/"
        val uri = Uri.parse(url)
        if (context != null) {
            context.startActivity(MGReWebViewActivity.createIntent(uri))
        }
        // Returns true even when a missing context stops the launch.
        return true
    }

    fun get(): CustomStoreModule = this

}

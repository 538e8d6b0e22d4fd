/*
 * Gives ContentsModule2 the same behaviour as the first contents module. The sample toolbar item
 * gets a toast before the base class handles the tap. The cart icon opens a fixed URI through
 * MGReWebViewActivity.createIntent.
 */
package jp.tallevel.app.bottomtabs

import android.content.Context
import android.net.Uri
import android.view.MenuItem
import android.widget.Toast

import jp.tallevel.app.R
import jp.tallevel.contents.ContentsModule2
import jp.tallevel.webview.ui.MGReWebViewActivity

object CustomContentsModule2 : ContentsModule2() {

    override fun onOptionsItemSelected(item: MenuItem, context: Context?): Boolean {
        // ツールバーのアイテムタップ
        if (item.itemId == R.id.toolbar_item_sample && context != null) {
            Toast.makeText(context, "sample contents tapped", Toast.LENGTH_SHORT).show()
        }
        // Every item, including the sample one, still reaches the base handler, and its result is
        // what gets returned.
        return super.onOptionsItemSelected(item, context)
    }


    override fun onTapCartIcon(context: Context?): Boolean {
        val url = "https://developer.android.com/"
        val uri = Uri.parse(url)
        if (context != null) {
            context.startActivity(MGReWebViewActivity.createIntent(uri))
        }
        // True is returned even when a null context meant nothing was launched.
        return true
    }

    fun get(): CustomContentsModule2 = this

}

/*
 * Customizes ContentsModule1 as a singleton. A tap on the sample toolbar item shows a short toast
 * and then goes to the base handler. A cart icon tap starts the activity from
 * MGReWebViewActivity.createIntent for a fixed URI.
 */
package jp.tallevel.app.bottomtabs

import android.content.Context
import android.net.Uri
import android.view.MenuItem
import android.widget.Toast

import jp.tallevel.app.R
import jp.tallevel.contents.ContentsModule1
import jp.tallevel.webview.ui.MGReWebViewActivity

object CustomContentsModule1 : ContentsModule1() {

    override fun onOptionsItemSelected(item: MenuItem, context: Context?): Boolean {
        // ツールバーのアイテムタップ
        if (item.itemId == R.id.toolbar_item_sample && context != null) {
            Toast.makeText(context, "sample contents tapped", Toast.LENGTH_SHORT).show()
        }
        // The result always comes from the base class, so the toast only adds to its handling.
        return super.onOptionsItemSelected(item, context)
    }

    override fun onTapCartIcon(context: Context?): Boolean {
        val url = "https://developer.android.com/"
        val uri = Uri.parse(url)
        if (context != null) {
            context.startActivity(MGReWebViewActivity.createIntent(uri))
        }
        // Returns true whether or not a context was present to start the activity.
        return true
    }

    fun get(): CustomContentsModule1 = this

}

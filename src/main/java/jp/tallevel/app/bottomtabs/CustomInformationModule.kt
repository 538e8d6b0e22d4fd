/*
 * Customizes InformationModule as a singleton. It adds a toast for the sample toolbar item on top
 * of the base menu handling. It also sends cart icon taps to the activity that
 * MGReWebViewActivity.createIntent builds for a fixed URI.
 */
package jp.tallevel.app.bottomtabs

import android.content.Context
import android.net.Uri
import android.view.MenuItem
import android.widget.Toast

import jp.tallevel.app.R
import jp.tallevel.information.InformationModule
import jp.tallevel.webview.ui.MGReWebViewActivity

object CustomInformationModule : InformationModule() {

    override fun onOptionsItemSelected(item: MenuItem, context: Context?): Boolean {
        // ツールバーのアイテムタップ
        if (item.itemId == R.id.toolbar_item_sample && context != null) {
            Toast.makeText(context, "sample information tapped", Toast.LENGTH_SHORT).show()
        }
        // The base class result is passed through unchanged, so the toast does not affect it.
        return super.onOptionsItemSelected(item, context)
    }

    override fun onTapCartIcon(context: Context?): Boolean {
        val url = "https://developer.android.com/"
        val uri = Uri.parse(url)
        if (context != null) {
            context.startActivity(MGReWebViewActivity.createIntent(uri))
        }
        // The result is true even when context is null and the tap does nothing.
        return true
    }

    fun get(): CustomInformationModule = this
}

/*
 * Customizes CouponModule as a singleton that is also an MGReAppModule. Toolbar taps on the sample
 * item show a toast, then fall through to the base class. Cart icon taps start the activity built
 * by MGReWebViewActivity.createIntent from a fixed URI.
 */
package jp.tallevel.app.bottomtabs

import android.content.Context
import android.net.Uri
import android.view.MenuItem
import android.widget.Toast

import jp.tallevel.app.R
import jp.tallevel.core.MGReAppModule
import jp.tallevel.coupon.CouponModule
import jp.tallevel.webview.ui.MGReWebViewActivity

object CustomCouponModule : CouponModule(), MGReAppModule {

    override fun onOptionsItemSelected(item: MenuItem, context: Context?): Boolean {
        // ツールバーのアイテムタップ
        if (item.itemId == R.id.toolbar_item_sample && context != null) {
            Toast.makeText(context, "sample coupon tapped", Toast.LENGTH_SHORT).show()
        }
        // The toast needs a non-null context, but the base handler runs and decides the result in
        // every case.
        return super.onOptionsItemSelected(item, context)
    }

    override fun onTapCartIcon(context: Context?): Boolean {
        val url = "https://developer.android.com/"
        val uri = Uri.parse(url)
        if (context != null) {
            context.startActivity(MGReWebViewActivity.createIntent(uri))
        }
        // Reports true even if no activity was started.
        return true
    }

    fun get(): CustomCouponModule = this

}

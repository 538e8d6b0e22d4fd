/*
 * Receives the Custom Tab's share action and opens the system share chooser for the page URL.
 */
package jp.tallevel.core.toolkit.customtabsclient

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import jp.tallevel.core.R
import jp.tallevel.core.toolkit.str.ResourceUtils

/**
 * Target of the Custom Tab's share button: the browser sends the page URL as the intent data,
 * and it is offered to other apps through the share chooser.
 */
class ChromeCustomTabsBroadCastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Without a data URL there is nothing to share, so the broadcast is ignored.
        val url = intent.dataString ?: return
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, url)
        }
        val chooser = Intent.createChooser(shareIntent, ResourceUtils.getString(R.string.appWebViewShare)).apply {
            // A receiver's context is not an activity, so the chooser needs a new task to start.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(chooser)
    }
}

/*
 * Launches a URI in a Custom Tab and logs the launch.
 */
package jp.tallevel.core.toolkit.customtabsclient

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import jp.tallevel.core.manager.ga.EngagementAnalyticsUtil

/**
 * Opens [uri] in the Custom Tab and records it as a page opened outside the app. Throws
 * ActivityNotFoundException when nothing can show it.
 */
fun CustomTabsIntent.launchUri(context: Context, uri: Uri) {
    launchUrl(context, uri)
    // Sent only after launchUrl returns, so a launch that throws records nothing.
    EngagementAnalyticsUtil.sendWebOpenEvent(uri)
}

/*
 * Classifies URIs by scheme and decides how a link should be opened: whether a non-browser app
 * handles it, whether the Facebook app can take it, and which ACTION_VIEW intents launch it.
 */
package jp.tallevel.datamodel.extensions

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import jp.tallevel.core.toolkit.UrlSchemeUtil

val Uri.isHttp: Boolean get() = scheme == "http" || scheme == "https"

@JvmName("isHttpUri")
fun Uri.isHttp(): Boolean = isHttp

/**
 * Compares the scheme against the app's own scheme from UrlSchemeUtil.
 */
val Uri.isMGReAppScheme: Boolean get() = scheme == UrlSchemeUtil.getScheme()

@JvmName("isMGReAppSchemeUri")
fun Uri.isMGReAppScheme(): Boolean = isMGReAppScheme

fun Uri.hasLaunchApp(context: Context): Boolean {
    val packageManager = context.packageManager
    val activityList =
        packageManager.queryIntentActivities(actionViewIntent, PackageManager.MATCH_DEFAULT_ONLY)
    // Two or more matching activities count as launchable with no further check.
    return if (activityList.size >= 2) {
        true
    } else {
        // With exactly one match, that activity is compared with the handler for a plain https
        // URL, which is taken to be the default browser. No match on either query returns false.
        val urlName = activityList.firstOrNull()?.activityInfo?.name ?: return false
        val defaultComponent = Uri.parse("https://example.com")
        val defaultActivityList = packageManager.queryIntentActivities(defaultComponent.actionViewIntent, PackageManager.MATCH_DEFAULT_ONLY)
        val defaultActivityName = defaultActivityList.firstOrNull()?.activityInfo?.name ?: return false

        // An app other than the default browser handles this URI
        urlName != defaultActivityName
    }
}

fun Uri.canLaunchFacebookApp(context: Context): Boolean {
    if (!toString().startsWith("https://www.facebook.com/")) return false

    // Facebookアプリが存在するかチェック
    val packageInfo = context.packageManager.getLaunchIntentForPackage("com.facebook.katana")
    return packageInfo != null
}

val Uri.actionViewIntent: Intent
    get() = Intent(Intent.ACTION_VIEW, this)

val Uri.facebookIntent: Intent
    get() {
        // Embeds the whole original URI as the href of an fb facewebmodal link, so the Facebook
        // app opens that page.
        val uri = Uri.parse("fb://facewebmodal/f?href=${this}")
        return Intent(Intent.ACTION_VIEW)
            .setData(uri)
    }

@JvmName("facebookIntentOf")
fun Uri.facebookIntent(): Intent = facebookIntent

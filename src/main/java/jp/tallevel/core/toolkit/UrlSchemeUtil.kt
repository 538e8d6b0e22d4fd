/*
 * Builds the app's own URL scheme strings from string resources and checks where incoming data
 * came from. It tests whether a URL uses the WebView scheme, whether a URI carries a silent
 * parameter, and whether an Intent or Activity was started from inside the app. The Intent checks
 * work as a pair: dropMGReSecureFlag writes the false marker that isMGReSecure later reads and
 * consumes.
 */
package jp.tallevel.core.toolkit

import android.app.Activity
import android.content.Intent
import android.net.Uri

import jp.tallevel.core.R
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.str.ResourceUtils

/**
 * UrlScheme関連のクラス
 */
object UrlSchemeUtil {

    private const val KEY_CALLED_BY_MGRE_INSIDE = "key_called_bt_mgre_inside"

    fun getScheme(): String = ResourceUtils.getString(R.string.app_scheme)

    fun getSchemeWithSlashes(): String = getScheme() + "://"

    /**
     * The JvmName keeps the property getter from clashing with getScheme() on the JVM.
     */
    @get:JvmName("schemeValue")
    val scheme: String get() = getScheme()

    @get:JvmName("schemeWithSlashesValue")
    val schemeWithSlashes: String get() = getSchemeWithSlashes()

    fun getSchemeRestart(): String =
        getSchemeWithSlashes() + ResourceUtils.getString(R.string.app_scheme_restart_path)

    fun getWebViewScheme(): String = ResourceUtils.getString(R.string.webview_scheme)

    fun getWebViewSchemeWithSlaches(): String = getWebViewScheme() + "://"

    fun isMGReWebviewScheme(url: String): Boolean {
        try {
            val uri = Uri.parse(url)
            return uri.scheme == getWebViewScheme()
        } catch (e: Exception) {
            MGReLogger.d(e)
        }
        return false
    }

    fun isSilent(uri: Uri): Boolean =
        uri.queryParameterNames.contains("silent")

    /**
     * MGReアプリ内部からIntentを渡されたかの判定を行う
     * 判定後はフラグのextraをIntentから削除する
     *
     */
    fun Intent.isMGReSecure(): Boolean {
        // A missing extra reads as true, so only an Intent marked by dropMGReSecureFlag yields
        // false. The extra is removed afterwards, so a second call on the same Intent returns
        // true.
        val hasKey = getBooleanExtra(KEY_CALLED_BY_MGRE_INSIDE, true)
        if (hasExtra(KEY_CALLED_BY_MGRE_INSIDE)) {
            removeExtra(KEY_CALLED_BY_MGRE_INSIDE)
        }
        return hasKey
    }

    /**
     * isMGReSecureの判定をfalseにするためフラグをfalseに書き換えたIntentを返す
     */
    fun Intent.dropMGReSecureFlag(): Intent {
        putExtra(KEY_CALLED_BY_MGRE_INSIDE, false)
        return this
    }

    /**
     * MGReアプリ内部からSchemeで呼び出されたかの判定を行う
     */
    fun Activity.isCalledByMGReInside(): Boolean {
        // A null referrer counts as not internal.
        val referrer = referrer ?: return false
        return packageName == referrer.host
    }
}

/*
 * Defines overridable defaults for item search and barcode scanning. Free-word queries and scanned
 * codes become URLs built from string resources, then open in a WebView through openWebsite.
 * Dependencies such as resources, preferences and the confirmation helper come from default
 * getters, so an implementer can swap any of them.
 */
package jp.tallevel.servicelocator

import android.content.Context
import android.net.Uri

import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity

import java.net.URLEncoder

import jp.tallevel.core.R
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.net.MGReWebHandler
import jp.tallevel.core.toolkit.net.replaceWithUserCode
import jp.tallevel.core.toolkit.scan.ScanAcceptResult
import jp.tallevel.core.toolkit.scan.ScanBarcodeType
import jp.tallevel.core.toolkit.scan.ScanConfirmationUtil
import jp.tallevel.core.toolkit.sp.SharedPreferencesManager
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.util.MGReViewUtils
import jp.tallevel.datamodel.extensions.isMGReAppScheme
import jp.tallevel.webview.MGReWebViewNavigationType

interface ItemServiceLocator {
    /**
     * MGReDefault
     */
    val resourceUtils: ResourceUtils
        get() = ResourceUtils

    /**
     * MGReDefault
     */
    val prefs: SharedPreferencesManager
        get() = SharedPreferencesManager.getInstance()

    /**
     * MGReDefault
     */
    val scanConfirmationUtil: ScanConfirmationUtil
        get() = ScanConfirmationUtil.getInstance()

    /**
     * MGReDefault
     */
    val scanBarcodeType: List<ScanBarcodeType>
        get() = ScanBarcodeType.LIST_ALL

    /**
     * 入力された文字列でフリーワード検索のURLを開く
     */
    fun onQuerySubmitted(context: Context, detectedString: String?): Boolean {
        // A null query returns false without opening anything.
        detectedString ?: return false
        // The query is URL-encoded into the placeholder, e.g. "red shoe" becomes "red+shoe", and
        // then getUri adds the user code.
        val url = resourceUtils.getString(R.string.item_free_word_search_url).replace("__SEARCH_TEXT__", URLEncoder.encode(detectedString, "utf-8"))
        openWebsite(context, getUri(url))
        return true
    }

    /**
     * 受け取ったバーコードの値を変換する（デフォルトはそのまま返す）
     */
    fun mapDetectedBarcode(detectedString: String?): String? {
        return detectedString
    }

    /**
     * 受け取ったバーコードの値について画面遷移させたい場合
     */
    fun onBarcodeDetected(context: Context, detectedString: String?): Boolean {
        detectedString ?: return false
        val baseUri = resourceUtils.getString(R.string.item_barcode_scan_search_url).toUri()
        // If the helper cannot build a URI from the scanned value, the scan is reported as not
        // handled.
        val uri = scanConfirmationUtil.convertUri(baseUri, detectedString)
            ?: return false

        // App-scheme URIs skip the confirmation even when the base URI asks for it.
        return if (scanConfirmationUtil.shouldShowConfirmationDialog(baseUri) && !uri.isMGReAppScheme()) {
            (MGReViewUtils.getActivity(context) as? FragmentActivity)?.supportFragmentManager?.let {
                scanConfirmationUtil.createDialog(uri.toString()) {
                    openWebsite(context, uri)
                }.apply {
                    // Keeps the dialog from being dismissed by a back press or an outside touch.
                    isCancelable = false
                    showDialog(it, tag)
                }
            } ?: return false
            // Reached only after the dialog was shown; without a FragmentActivity the method has
            // already returned false.
            true
        } else {
            openWebsite(context, uri)
            true
        }
    }

    /**
     * return ScanAcceptResult.Cancel() -> 読み取りをキャンセルしたい場合
     * return ScanAcceptResult.Accept() -> 読み取りを続けたい場合
     */
    fun isAcceptBarcode(detectedString: String): ScanAcceptResult {
        return ScanAcceptResult.Accept()
    }

    /**
     * WebViewに遷移させる場合
     */
    fun openWebsite(context: Context, uri: Uri) {
        // Failures are logged as warnings and swallowed, so callers still report success.
        try {
            MGReWebHandler.openWebSite(context, uri, MGReWebViewNavigationType.NAVIGATION_BACK_CLOSE)
        } catch (e: Exception) {
            MGReLogger.w(e)
        }
    }

    /**
     * user codeの付与
     */
    private fun getUri(url: String): Uri {
        // Uses the prefs getter, so an override of prefs changes which user code is added.
        return url.toUri().replaceWithUserCode(prefs = prefs)
    }
}

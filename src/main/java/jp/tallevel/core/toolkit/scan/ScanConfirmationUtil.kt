/*
 * Maps a scanned value to a Uri, either through a search base or, when the base is blank, by
 * treating the value itself as a link. It also builds the OK/Cancel dialog that confirms opening
 * the page. One shared instance is exposed through getInstance.
 */
package jp.tallevel.core.toolkit.scan

import android.net.Uri
import java.net.URLEncoder
import jp.tallevel.core.R
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.toolkit.widget.AlertDialogFragment

/**
 * Turns a scanned value into the page to open. With a search URL as base, the value (URL
 * encoded) replaces its __SEARCH_TEXT__; with a blank base, a value that is itself a URI with a
 * scheme (a QR code holding a link) is opened as it is, after the user confirms it.
 */
class ScanConfirmationUtil {

    /**
     * Null when the value cannot be turned into a page: a base without the placeholder, or a
     * blank base and a value that is not a URI.
     */
    fun convertUri(baseUri: Uri, value: String): Uri? {
        val base = baseUri.toString()
        if (base.isBlank()) {
            val uri = Uri.parse(value.trim())
            // A value such as abc123 parses to a Uri with no scheme and is rejected; surrounding
            // spaces are trimmed first.
            return if (uri.scheme.isNullOrEmpty()) null else uri
        }
        if (!base.contains(PLACEHOLDER)) return null
        // Every occurrence of the placeholder is replaced, and the value is form-encoded, so "a
        // b&c" becomes "a+b%26c".
        return Uri.parse(base.replace(PLACEHOLDER, URLEncoder.encode(value, "utf-8")))
    }

    /**
     * Links read from a code are not the app's own search page, so they are confirmed first.
     */
    fun shouldShowConfirmationDialog(baseUri: Uri): Boolean = baseUri.toString().isBlank()

    /**
     * Asks whether to open [url]; [onOk] runs on the positive button.
     */
    fun createDialog(url: String, onOk: () -> Unit): AlertDialogFragment =
        AlertDialogFragment.newInstance(
            null,
            "$url\n$CONFIRMATION_MESSAGE",
            ResourceUtils.getString(R.string.dialog_ok),
            ResourceUtils.getString(R.string.dialog_cancel),
            object : AlertDialogFragment.DialogListener {
                // Only the positive button is overridden, so onOk never runs on cancel.
                override fun onPositiveButtonClick() {
                    onOk()
                }
            }
        )

    companion object {
        // Must appear in the base exactly as written; a base without it makes convertUri return
        // null.
        private const val PLACEHOLDER = "__SEARCH_TEXT__"
        private const val CONFIRMATION_MESSAGE = "このページを開きますか？"

        private val instance = ScanConfirmationUtil()

        fun getInstance(): ScanConfirmationUtil = instance
    }
}

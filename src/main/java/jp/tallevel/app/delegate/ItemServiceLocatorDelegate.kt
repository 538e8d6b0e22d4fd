/*
 * Implements the barcode scan and search hooks by forwarding every member to the interface's
 * default implementation, so scanning behaves exactly as those defaults do. Each override is a
 * place to change one step, such as which barcode types are accepted or how a detected value is
 * mapped, without touching the others.
 */
package jp.tallevel.app.delegate

import android.content.Context
import android.net.Uri

import jp.tallevel.core.toolkit.scan.ScanAcceptResult
import jp.tallevel.core.toolkit.scan.ScanBarcodeType
import jp.tallevel.core.toolkit.scan.ScanConfirmationUtil
import jp.tallevel.core.toolkit.sp.SharedPreferencesManager
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.servicelocator.ItemServiceLocator

object ItemServiceLocatorDelegate : ItemServiceLocator {
    /**
     * Custom getters call super on each access instead of caching the default value.
     */
    override val scanBarcodeType: List<ScanBarcodeType> get() {
        return super.scanBarcodeType
    }

    override fun onBarcodeDetected(context: Context, value: String?): Boolean {
        return super.onBarcodeDetected(context, value)
    }

    override fun mapDetectedBarcode(barcode: String?): String? {
        return super.mapDetectedBarcode(barcode)
    }

    override val scanConfirmationUtil: ScanConfirmationUtil get() {
        return super.scanConfirmationUtil
    }

    override fun openWebsite(context: Context, uri: Uri) {
        super.openWebsite(context, uri)
    }

    override fun isAcceptBarcode(barcode: String): ScanAcceptResult {
        return super.isAcceptBarcode(barcode)
    }

    override fun onQuerySubmitted(context: Context, value: String?): Boolean {
        return super.onQuerySubmitted(context, value)
    }

    override val prefs: SharedPreferencesManager get() {
        return super.prefs
    }

    override val resourceUtils: ResourceUtils get() {
        return super.resourceUtils
    }
}

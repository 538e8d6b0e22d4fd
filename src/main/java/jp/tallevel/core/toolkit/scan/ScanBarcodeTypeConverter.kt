/*
 * Turns a list of scan types into one Firebase ML Kit barcode format bitmask by mapping each type
 * to its format constant and OR-ing the results together.
 */
package jp.tallevel.core.toolkit.scan

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode

object ScanBarcodeTypeConverter {

    fun toFirebaseBarcodeFormatInt(list: List<ScanBarcodeType>): Int {
        // reduce throws on an empty list, so at least one type is required. Duplicates change
        // nothing because OR is idempotent, and [QR_CODE, AZTEC] gives FORMAT_QR_CODE or
        // FORMAT_AZTEC.
        return list.mapNotNull { toFirebaseBarcodeInt(it) }.reduce { acc, i -> acc or i }
    }

    private fun toFirebaseBarcodeInt(type: ScanBarcodeType): Int? {
        // The when is exhaustive over the enum, so a new ScanBarcodeType constant fails to compile
        // until it gets a mapping here.
        return when (type) {
            ScanBarcodeType.ALL_FORMATS -> FirebaseVisionBarcode.FORMAT_ALL_FORMATS
            ScanBarcodeType.AZTEC -> FirebaseVisionBarcode.FORMAT_AZTEC
            ScanBarcodeType.CODE_128 -> FirebaseVisionBarcode.FORMAT_CODE_128
            ScanBarcodeType.CODE_39 -> FirebaseVisionBarcode.FORMAT_CODE_39
            ScanBarcodeType.CODE_93 -> FirebaseVisionBarcode.FORMAT_CODE_93
            ScanBarcodeType.CODABAR -> FirebaseVisionBarcode.FORMAT_CODABAR
            ScanBarcodeType.DATA_MATRIX -> FirebaseVisionBarcode.FORMAT_DATA_MATRIX
            ScanBarcodeType.EAN_13 -> FirebaseVisionBarcode.FORMAT_EAN_13
            ScanBarcodeType.EAN_8 -> FirebaseVisionBarcode.FORMAT_EAN_8
            ScanBarcodeType.ITF -> FirebaseVisionBarcode.FORMAT_ITF
            ScanBarcodeType.PDF417 -> FirebaseVisionBarcode.FORMAT_PDF417
            ScanBarcodeType.QR_CODE -> FirebaseVisionBarcode.FORMAT_QR_CODE
            ScanBarcodeType.UPC_A -> FirebaseVisionBarcode.FORMAT_UPC_A
            ScanBarcodeType.UPC_E -> FirebaseVisionBarcode.FORMAT_UPC_E
        }
    }
}

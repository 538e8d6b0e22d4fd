/*
 * Scan formats a caller can request, made Parcelable so lists of them fit into Intent extras. Each
 * value is written as its name and rebuilt with valueOf. The companion presets group them into
 * all-formats, 1D barcode and 2D code lists.
 */
package jp.tallevel.core.toolkit.scan

import android.os.Parcel
import android.os.Parcelable

enum class ScanBarcodeType : Parcelable {
    ALL_FORMATS,
    AZTEC,
    CODE_128,
    CODE_39,
    CODE_93,
    CODABAR,
    DATA_MATRIX,
    EAN_13,
    EAN_8,
    ITF,
    PDF417,
    QR_CODE,
    UPC_A,
    UPC_E;

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        /**
         * Each getter builds a new list on every access.
         */
        val LIST_ALL: List<ScanBarcodeType>
            get() = listOf(ALL_FORMATS)
        val LIST_BARCODE: List<ScanBarcodeType>
            get() = listOf(CODE_128, CODE_39, CODABAR, EAN_13, EAN_8, ITF, UPC_A, UPC_E)
        val LIST_QR: List<ScanBarcodeType>
            get() = listOf(AZTEC, DATA_MATRIX, PDF417, QR_CODE)

        @JvmField
        val CREATOR: Parcelable.Creator<ScanBarcodeType> = Creator()
    }

    class Creator : Parcelable.Creator<ScanBarcodeType> {
        override fun createFromParcel(parcel: Parcel): ScanBarcodeType {
            // valueOf throws for a name not in this enum, so renaming a constant breaks reading
            // parcels written under the old name.
            return ScanBarcodeType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ScanBarcodeType?> =
            arrayOfNulls(size)
    }
}

// Stand-in for com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode of the retired
// firebase-ml-vision SDK (no longer served by any registry). Only the format constants the app
// reads (ScanBarcodeTypeConverter) are here; they carry the same bit values as
// com.google.android.gms.vision.barcode.Barcode, whose BarcodeDetector consumes them.
package com.google.firebase.ml.vision.barcode;

public class FirebaseVisionBarcode {
    public static final int FORMAT_ALL_FORMATS = 0;
    public static final int FORMAT_CODE_128 = 1;
    public static final int FORMAT_CODE_39 = 2;
    public static final int FORMAT_CODE_93 = 4;
    public static final int FORMAT_CODABAR = 8;
    public static final int FORMAT_DATA_MATRIX = 16;
    public static final int FORMAT_EAN_13 = 32;
    public static final int FORMAT_EAN_8 = 64;
    public static final int FORMAT_ITF = 128;
    public static final int FORMAT_QR_CODE = 256;
    public static final int FORMAT_UPC_A = 512;
    public static final int FORMAT_UPC_E = 1024;
    public static final int FORMAT_PDF417 = 2048;
    public static final int FORMAT_AZTEC = 4096;

    private FirebaseVisionBarcode() {
    }
}
